/*
 * Zero-argument Kotlin function that creates a fresh FontFactory from the stored context each time
 * invoke runs. Wrapping it in a Lazy makes that happen only once.
 */
package widget;

import android.content.Context;

import app.typography.FontFactory;

public final class FontUtilsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        return new FontFactory(context);
    }

    public FontUtilsProvider(Context context) {
        super(0);
        this.context = context;
    }
}
