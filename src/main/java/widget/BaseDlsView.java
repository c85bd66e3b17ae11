package widget;

import android.content.Context;
import android.util.AttributeSet;

import config.ConfigHelper;

/**
 * The name Label gives ConfigurableFrameLayout.
 */
public abstract class BaseDlsView<CH extends ConfigHelper> extends ConfigurableFrameLayout<CH> {
    public BaseDlsView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
