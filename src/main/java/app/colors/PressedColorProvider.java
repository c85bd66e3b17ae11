package app.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import app.color.key.ColorProviderBase;
import app.color.key.ShapePressedBaseKey;
import app.coroutines2.t_2;
import o2.l8_2;

public final class PressedColorProvider extends ColorProviderBase {
    public PressedColorProvider(Context context) {
        super(context);
        t_2.l(context, "context");
    }

    /**
     * Returns no colors: other key types fail the cast, and every accepted key ends in l8_2.
     */
    @Override
    public ColorStateList getColorStateList(androidx.activity.result.c key) {
        t_2.l((ShapePressedBaseKey) key, "key");
        throw new l8_2();
    }

}
