package app.base;

import compat.CompatActivity;

/**
 * Abstract base for activities; its only addition is a static counter.
 */
public abstract class ActivityBase extends CompatActivity {

    /**
     * Static, so one value is shared by every activity in the process.
     */
    public static int requestCounter;
}
