package config;

import android.content.Context;
import android.view.View;

import app.typography.FontFactory;
import shadow.ShadowUtils;
import widget.ContextThemeWrapperHolder;

/**
 * Base of the helpers a DLS view builds its look from. It is bound to one view and resolves fonts,
 * shadows and colors in that view's themed context.
 */
public abstract class ConfigHelper {
    public final View view;

    public ConfigHelper(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * The view's own themed context when it builds one (the DLS base views do), else its context.
     */
    public Context getContext() {
        View view = getView();
        // Checked first so fonts and shadows resolve in the view's themed context rather than its
        // plain one.
        if (view instanceof ContextThemeWrapperHolder) {
            return ((ContextThemeWrapperHolder) view).getContextThemeWrapper();
        }
        return view.getContext();
    }

    public FontFactory createFontUtils() {
        // A new FontFactory on each call; a caller that needs it more than once keeps its own.
        return new FontFactory(getContext());
    }

    public ShadowUtils createShadowUtils() {
        // A new ShadowUtils on each call, in the same themed context as createFontUtils.
        return new ShadowUtils(getContext());
    }
}
