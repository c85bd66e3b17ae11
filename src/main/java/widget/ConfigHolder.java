/*
 * Lets a view supply its ConfigHelper through createRenderer; ConfigurableFrameLayout calls it
 * lazily on the first getConfigHelper.
 */
package widget;

import config.ConfigHelper;

public interface ConfigHolder<CH extends ConfigHelper> extends ContextThemeWrapperHolder {
    ConfigHelper createRenderer();
}
