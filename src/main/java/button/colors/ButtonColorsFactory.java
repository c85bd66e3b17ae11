/*
 * A zero-argument function whose invoke builds a fresh ButtonColorStates from the stored context
 * on every call; ColorStateManager wraps it in a Lazy so that one instance is kept.
 */
package button.colors;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ButtonColorsFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        return new ButtonColorStates(context);
    }

    public ButtonColorsFactory(Context context) {
        super(0);
        this.context = context;
    }
}
