package colorkeys;

import android.content.Context;

import app.color.key.KeyedColorProvider;

/**
 * The name the button color states (button.colors) give the color provider base.
 */
public abstract class ColorStateBase<K extends androidx.activity.result.c> extends KeyedColorProvider<K> {
    /**
     * The context goes unchanged to KeyedColorProvider; this class adds nothing else.
     */
    public ColorStateBase(Context context) {
        super(context);
    }
}
