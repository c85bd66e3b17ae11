package component;

import android.view.View;

import config.ColorConfig;
import config.ConfigHelper;
import config.LayoutConfig;

/**
 * Config helper of a component: one layout config and one color config.
 */
public abstract class BaseConfigHelper extends ConfigHelper {
    public BaseConfigHelper(View view) {
        super(view);
    }

    public abstract LayoutConfig layoutConfig();

    public abstract ColorConfig colorConfig();

    /**
     * The names TextInput gives layoutConfig and colorConfig.
     */
    public final LayoutConfig resolveConfigs() {
        // Final and only forwarding, so TextInput's names always give the same configs as
        // layoutConfig and colorConfig.
        return layoutConfig();
    }

    public final ColorConfig resolveColors() {
        return colorConfig();
    }
}
