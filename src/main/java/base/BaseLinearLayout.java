/*
 * Adds no behavior of its own: it forwards the four constructor arguments to
 * ConfigurableLinearLayout and keeps the config-helper type CH for its subclasses.
 */
package base;

import android.content.Context;
import android.util.AttributeSet;

import config.ConfigHelper;
import widget.ConfigurableLinearLayout;

/**
 * The name ButtonGroup gives ConfigurableLinearLayout.
 */
public abstract class BaseLinearLayout<CH extends ConfigHelper> extends ConfigurableLinearLayout<CH> {
    public BaseLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
