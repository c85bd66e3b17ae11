/*
 * Base frame layout whose themed context, ConfigHelper, font factory and shadow helper are each
 * built lazily on first access and then reused. The themed context uses the constructor context
 * and defStyleRes. The ConfigHelper comes from the subclass's createRenderer. Fonts and shadows
 * are created by that ConfigHelper, so asking for either first also builds the helper. Clicks go
 * through one wrapper installed on the view, which runs the layout's own listener and then the
 * extra listeners list.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import click.ClickListenerWrapper;
import config.ConfigHelper;
import app.serialization.AppUtils;
import shadow.ShadowUtils;
import app.typography.FontFactory;

public abstract class ConfigurableFrameLayout<CH extends ConfigHelper> extends FrameLayout implements ContextThemeWrapperHolder, ConfigHolder<CH> {

    public final AttributeSet attributeSet;

    public final int defStyleAttr;

    public final int defStyleRes;

    /**
     * Built by ContextThemeWrapperProvider, which reads defStyleRes back from this layout when
     * first invoked; the constructor sets that field before any access can happen.
     */
    private final kotlin.Lazy contextThemeWrapper;

    /**
     * Holds the createRenderer result after the first getConfigHelper; kotlin's default lazy
     * computes it once even when several threads race.
     */
    private final kotlin.Lazy configHelper;

    private final kotlin.Lazy fontUtils;

    private final kotlin.Lazy shadowUtils;

    /**
     * Extra listeners run after onClickListener. Adding to this list installs nothing by itself:
     * if both are empty, the view has no listener until updateClickListener is called.
     */
    public final List<View.OnClickListener> clickListeners = new ArrayList<>();

    public View.OnClickListener onClickListener;

    public final AttributeSet getAttributeSet() {
        return attributeSet;
    }

    public final int getDefStyleAttr() {
        return defStyleAttr;
    }

    public final int getDefStyleRes() {
        return defStyleRes;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        AppUtils.setEnabledRecursive(this, enabled);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Stored here, not given to super, so dispatchClick can run it together with the list.
        this.onClickListener = onClickListener;
        updateClickListener();
    }

    public final void updateClickListener() {
        // With nothing to run, the view's own listener is cleared. Otherwise a fresh wrapper is
        // installed that ignores the clicked view and calls dispatchClick.
        if (onClickListener == null && clickListeners.isEmpty()) {
            super.setOnClickListener(null);
        } else {
            super.setOnClickListener(new ClickListenerWrapper(view -> dispatchClick()));
        }
    }

    /**
     * The own listener runs first, then every listener in the list, each receiving this layout
     * rather than the clicked view.
     */
    private void dispatchClick() {
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
        for (View.OnClickListener listener : clickListeners) {
            listener.onClick(this);
        }
    }

    public ConfigurableFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Every helper below is wrapped in a Lazy, so none runs during construction. This means
        // createRenderer is not called before a subclass's own fields are set.
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.attributeSet = attributeSet;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
        // Passes this layout so the provider reads defStyleRes at first access.
        this.contextThemeWrapper = kotlin.LazyKt.lazy(new ContextThemeWrapperProvider(context, this));
        this.configHelper = kotlin.LazyKt.lazy(new ConfigHelperProvider());
        this.fontUtils = kotlin.LazyKt.lazy(new FontProvider());
        this.shadowUtils = kotlin.LazyKt.lazy(new ShadowProvider());
    }

    public CH getConfigHelper() {
        // The first call runs ConfigHelperProvider and later calls return the same object; the
        // cast to CH is unchecked.
        return (CH) configHelper.getValue();
    }

    @Override
    public androidx.appcompat.view.ContextThemeWrapper getContextThemeWrapper() {
        return (androidx.appcompat.view.ContextThemeWrapper) contextThemeWrapper.getValue();
    }

    public FontFactory getFontUtils() {
        return (FontFactory) fontUtils.getValue();
    }

    public ShadowUtils getShadowUtils() {
        return (ShadowUtils) shadowUtils.getValue();
    }

    private final class ConfigHelperProvider extends kotlin.jvm.internal.Lambda<CH> implements kotlin.jvm.functions.Function0<CH> {
        @Override
        public CH invoke() {
            // Delegates to the subclass's createRenderer; the result is cached by the configHelper
            // Lazy.
            return (CH) ConfigurableFrameLayout.this.createRenderer();
        }

        public ConfigHelperProvider() {
            super(0);
        }
    }

    private final class FontProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            // Goes through getConfigHelper, so the helper is created first if needed and fonts
            // always come from the cached helper.
            return ConfigurableFrameLayout.this.getConfigHelper().createFontUtils();
        }

        public FontProvider() {
            super(0);
        }
    }

    private final class ShadowProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            // Like FontProvider, this builds the ConfigHelper first if needed and asks it for the
            // shadow helper.
            return ConfigurableFrameLayout.this.getConfigHelper().createShadowUtils();
        }

        public ShadowProvider() {
            super(0);
        }
    }

    public static final int DEFAULT = 0;
}
