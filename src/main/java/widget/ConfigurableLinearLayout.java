/*
 * Base linear layout with the same lazy themed context, ConfigHelper, font and shadow helpers, and
 * click dispatch as the frame variant. Here the themed context uses defStyleRes captured at
 * construction. The ConfigHelper is always a ViewWrapper around this layout cast to ButtonGroup,
 * so getConfigHelper, and with it fonts and shadows, throws ClassCastException unless this layout
 * is a ButtonGroup. The click wrapper is installed or cleared only inside setOnClickListener.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import click.ClickListenerWrapper;
import config.ConfigHelper;
import app.serialization.AppUtils;
import shadow.ShadowUtils;
import app.typography.FontFactory;
import app.view.ViewWrapper;
import vn.lanralix.android.dls.widget.button_group.ButtonGroup;

public abstract class ConfigurableLinearLayout<CH extends ConfigHelper> extends LinearLayout implements ContextThemeWrapperHolder, ConfigHolder<CH> {

    /**
     * Runs after onClickListener on each click. Changes to the list take effect only after
     * setOnClickListener is called. For example, adding a listener and then calling
     * setOnClickListener(null) installs the wrapper, and only the list runs.
     */
    public final List<View.OnClickListener> clickListeners = new ArrayList<>();

    private final kotlin.Lazy contextThemeWrapper;
    private final kotlin.Lazy configHelper;
    private final kotlin.Lazy fontUtils;
    private final kotlin.Lazy shadowUtils;

    public View.OnClickListener onClickListener;

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        AppUtils.setEnabledRecursive(this, enabled);
    }

    public ConfigurableLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // defStyleRes is copied into the provider now and used as the theme resource of the
        // wrapper.
        this.contextThemeWrapper = kotlin.LazyKt.lazy(new ThemedContextProvider(context, defStyleRes));
        // Builds a ViewWrapper around this layout on first access instead of calling
        // createRenderer.
        this.configHelper = kotlin.LazyKt.lazy(new ViewWrapperProvider());
        this.fontUtils = kotlin.LazyKt.lazy(new FontProvider());
        this.shadowUtils = kotlin.LazyKt.lazy(new ShadowProvider());
    }

    public CH getConfigHelper() {
        // The first call constructs the ViewWrapper, which needs this layout to be a ButtonGroup;
        // later calls return the cached one.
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

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        // Same decision as the frame variant. With no own listener and an empty list, the view's
        // listener is cleared; otherwise a new wrapper is installed on each call.
        if (onClickListener == null && clickListeners.isEmpty()) {
            super.setOnClickListener(null);
        } else {
            super.setOnClickListener(new ClickListenerWrapper(view -> dispatchClick()));
        }
    }

    /**
     * The own listener runs first, then each listener in the list, always with this layout as the
     * view.
     */
    private void dispatchClick() {
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
        for (View.OnClickListener listener : clickListeners) {
            listener.onClick(this);
        }
    }

    private final class ViewWrapperProvider extends kotlin.jvm.internal.Lambda<CH> implements kotlin.jvm.functions.Function0<CH> {
        @Override
        public CH invoke() {
            // The cast requires the runtime class to be a ButtonGroup, and the wrapper result is
            // cast unchecked to CH.
            return (CH) new ViewWrapper((ButtonGroup) ConfigurableLinearLayout.this);
        }

        public ViewWrapperProvider() {
            super(0);
        }
    }

    private final class FontProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            // Builds or reuses the ViewWrapper helper and asks it for fonts.
            return ConfigurableLinearLayout.this.getConfigHelper().createFontUtils();
        }

        public FontProvider() {
            super(0);
        }
    }

    private final class ShadowProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            // Builds or reuses the ViewWrapper helper and asks it for the shadow helper.
            return ConfigurableLinearLayout.this.getConfigHelper().createShadowUtils();
        }

        public ShadowProvider() {
            super(0);
        }
    }

    public static final int DEFAULT = 0;
}
