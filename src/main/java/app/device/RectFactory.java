/*
 * A shared function object that returns a new empty Rect on each invoke. It serves as the
 * initializer for a lazy value.
 */
package app.device;

import android.graphics.Rect;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RectFactory extends Lambda<Object> implements Function0<Object> {
    public static final RectFactory instance = new RectFactory();

    @Override
    public Object invoke() {
        return new Rect();
    }

    public RectFactory() {
        // The 0 passed to Lambda is the function's arity: it takes no arguments.
        super(0);
    }
}
