package button.colors;

import android.content.Context;

import lambdas.Lambda;

import functions.ValueProvider;

/**
 * Provides the value for the button lazy slot; each get() call builds a new instance.
 */
public final class ButtonColorsFactory extends Lambda implements ValueProvider {
    public final Context context;

    @Override
    public Object get() {
        return new ButtonColorStates(context);
    }

    public ButtonColorsFactory(Context context) {
        super(0);
        this.context = context;
    }
}
