/*
 * Zero-argument Kotlin function whose invoke builds a new FontFactory from the stored context on
 * every call. It keeps no result itself, so any caching is left to a wrapper such as a Lazy.
 */
package widget;

import android.content.Context;

import app.typography.FontFactory;

public final class ContextThemeWrapperFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        return new FontFactory(context);
    }

    public ContextThemeWrapperFactory(Context context) {
        super(0);
        this.context = context;
    }
}
