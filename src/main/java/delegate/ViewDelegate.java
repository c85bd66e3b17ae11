package delegate;

import android.view.View;

import config.ConfigHelper;

/**
 * Config helper of a view that needs nothing beyond the shared fonts and shadows.
 */
public class ViewDelegate extends ConfigHelper {
    /**
     * Only passes the view on; every config comes from ConfigHelper.
     */
    public ViewDelegate(View view) {
        super(view);
    }
}
