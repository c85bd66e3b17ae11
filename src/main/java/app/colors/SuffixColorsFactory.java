/*
 * Function0 whose invoke builds a new SelectedColorProvider from the captured context;
 * FormColorProvider wraps it in a kotlin.Lazy for suffixColors.
 */
package app.colors;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuffixColorsFactory extends Lambda implements Function0 {
    public final Context context;


    public SuffixColorsFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return new SelectedColorProvider(this.context);
    }
}
