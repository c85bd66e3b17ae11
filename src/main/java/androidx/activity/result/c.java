package androidx.activity.result;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Root of the app's color keys (the sealed ThemeColorKey, ShapeColorKey and StateColorKey families).
 * This is the app's own class, not an AndroidX class, though it sits in an AndroidX package; the
 * keys and the color providers name it so.
 */
public abstract class c {
    /**
     * Protected, so keys are made only through subclasses; the marker argument is never read.
     */
    protected c(DefaultConstructorMarker marker) {
    }
}
