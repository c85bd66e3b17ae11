/*
 * Abstract AppCompat activity base; requestCounter is a single static int shared by every subclass
 * and instance.
 */
package app.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ActivityBase extends AppCompatActivity {

    public static int requestCounter;
}
