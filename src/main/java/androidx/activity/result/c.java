package androidx.activity.result;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Root of the app's color keys (the sealed ThemeColorKey, ShapeColorKey and StateColorKey families).
 * This is the app's own class under the name the shrinker gave it, not an AndroidX class; the keys
 * and the color providers name it so.
 */
public abstract class c {
    protected c(DefaultConstructorMarker marker) {
    }
}
