package app.shapes;

import android.content.Context;

import app.colors.FormColorProvider;

/**
 * The name CompositeColorProvider gives FormColorProvider, the manager of the shape keys.
 */
public final class ShapeColorManager extends FormColorProvider {
    /**
     * Adds nothing to FormColorProvider; the constructor only passes the context on.
     */
    public ShapeColorManager(Context context) {
        super(context);
    }
}
