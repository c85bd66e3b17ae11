/*
 * Holds whether the device's SDK level is 27 or later.
 */
package app.listscroll;

import android.os.Build;

public interface SdkCompat {

    boolean HAS_API_27 = Build.VERSION.SDK_INT >= 27;
}
