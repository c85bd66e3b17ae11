/*
 * Zero-argument Kotlin function that builds an appcompat ContextThemeWrapper from the stored
 * context. It uses the layout's defStyleRes read at invoke time, not at construction.
 * ConfigurableFrameLayout wraps it in lazy, so it runs once, on the first getContextThemeWrapper
 * call.
 */
package widget;

import android.content.Context;

public final class ContextThemeWrapperProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final ConfigurableFrameLayout layout;

    @Override
    public Object invoke() {
        return new androidx.appcompat.view.ContextThemeWrapper(context, layout.getDefStyleRes());
    }

    public ContextThemeWrapperProvider(Context context, ConfigurableFrameLayout layout) {
        super(0);
        this.context = context;
        this.layout = layout;
    }
}
