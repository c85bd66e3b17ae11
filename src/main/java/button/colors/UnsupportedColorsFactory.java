package button.colors;

import android.content.Context;

import lambdas.Lambda;

import functions.ValueProvider;

/**
 * Provides the value for the unsupported lazy slot; each get() call builds a new instance.
 */
public final class UnsupportedColorsFactory extends Lambda implements ValueProvider {
    public final Context context;

    @Override
    public Object get() {
        // Yields a color class that throws for every key.
        return new UnsupportedColorStates(context);
    }

    public UnsupportedColorsFactory(Context context) {
        super(0);
        this.context = context;
    }
}
