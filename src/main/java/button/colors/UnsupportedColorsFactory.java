/*
 * Creates an UnsupportedColorStates on the held context each time invoke is called; the Lazy in
 * ColorStateManager triggers this on the first surface-base lookup.
 */
package button.colors;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class UnsupportedColorsFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        return new UnsupportedColorStates(context);
    }

    public UnsupportedColorsFactory(Context context) {
        super(0);
        this.context = context;
    }
}
