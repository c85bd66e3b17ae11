package button.colors;

import android.content.Context;

import lambdas.Lambda;

import functions.ValueProvider;

/**
 * Provides the value for the secondary lazy slot; each get() call builds a new instance.
 */
public final class SecondaryColorsFactory extends Lambda implements ValueProvider {
    public final Context context;

    @Override
    public Object get() {
        return new SecondaryColorStates(context);
    }

    public SecondaryColorsFactory(Context context) {
        super(0);
        this.context = context;
    }
}
