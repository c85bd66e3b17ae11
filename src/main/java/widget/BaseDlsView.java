package widget;

import android.content.Context;
import android.util.AttributeSet;

import config.ConfigHelper;
import config.Configurable;

/**
 * The name Label gives ConfigurableFrameLayout; it takes its look from one Configs (config.Configurable).
 */
public abstract class BaseDlsView<CH extends ConfigHelper> extends ConfigurableFrameLayout<CH> implements Configurable {
    /**
     * All four arguments go unchanged to ConfigurableFrameLayout. Subclasses choose the style
     * attribute and resource.
     */
    public BaseDlsView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
