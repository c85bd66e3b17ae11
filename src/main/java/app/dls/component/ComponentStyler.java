package app.dls.component;

import android.view.View;

import app.dls.config.SpecConfig;
import app.dls.config.StyleConfig;
import component.BaseConfigHelper;
import config.ColorConfig;
import config.LayoutConfig;
import shadow.ShadowUtils;

/**
 * Config helper of a component whose layout and color configs are a spec and a style.
 */
public abstract class ComponentStyler extends BaseConfigHelper {
    public ComponentStyler(View view) {
        super(view);
    }

    public abstract SpecConfig createSpecConfig();

    public abstract StyleConfig createStyleConfig();

    /**
     * Final, so a subclass gives its configs only through createSpecConfig and createStyleConfig;
     * the base class's requests are routed there.
     */
    @Override
    public final LayoutConfig layoutConfig() {
        return createSpecConfig();
    }

    @Override
    public final ColorConfig colorConfig() {
        return createStyleConfig();
    }

    public ShadowUtils getShadows() {
        return createShadowUtils();
    }
}
