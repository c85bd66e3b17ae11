/*
 * Zero-argument Kotlin function that builds an appcompat ContextThemeWrapper from a context and a
 * theme resource fixed at construction. ConfigurableLinearLayout passes its defStyleRes and wraps
 * the function in lazy, so the wrapper is made once, on the first getContextThemeWrapper call.
 */
package widget;

import android.content.Context;

public final class ThemedContextProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final int themeRes;

    @Override
    public Object invoke() {
        return new androidx.appcompat.view.ContextThemeWrapper(context, themeRes);
    }

    public ThemedContextProvider(Context context, int themeRes) {
        super(0);
        this.context = context;
        this.themeRes = themeRes;
    }
}
