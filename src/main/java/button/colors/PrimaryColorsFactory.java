/*
 * A Function0 whose invoke returns a new PrimaryColorStates bound to the stored context; nothing
 * is cached here, so repeated calls give distinct builders.
 */
package button.colors;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PrimaryColorsFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        return new PrimaryColorStates(context);
    }

    public PrimaryColorsFactory(Context context) {
        super(0);
        this.context = context;
    }
}
