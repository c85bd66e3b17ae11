package app.device;

import android.graphics.Rect;

import app.functions.Producer;

import lambdas.BaseLambda;

/**
 * A shared producer that returns a new Rect on every call.
 */
public final class RectFactory extends BaseLambda implements Producer<Object> {
    public static final RectFactory instance = new RectFactory();

    @Override
    public Object invoke() {
        return new Rect();
    }

    public RectFactory() {
        super(0);
    }
}
