package app.color.key;

import android.content.Context;

/**
 * The name the form color providers (app.colors) give the color provider base.
 */
public abstract class ColorProviderBase<K extends androidx.activity.result.c> extends KeyedColorProvider<K> {
    /**
     * Adds nothing; all resolving happens in KeyedColorProvider against this context.
     */
    public ColorProviderBase(Context context) {
        super(context);
    }
}
