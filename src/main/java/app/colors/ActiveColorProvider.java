/*
 * Color provider for ShapeActiveBaseKey keys, created by ErrorColorsFactory for FormColorProvider;
 * the constructor and getColorStateList each reject a null argument.
 */
package app.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import app.color.key.ColorProviderBase;
import app.color.key.ShapeActiveBaseKey;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class ActiveColorProvider extends ColorProviderBase {
    public ActiveColorProvider(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ColorStateList getColorStateList(androidx.activity.result.c key) {
        // A key of any other type fails this cast with ClassCastException before the null check
        // runs.
        Intrinsics.checkNotNullParameter((ShapeActiveBaseKey) key, "key");
        throw new NoWhenBranchMatchedException();
    }

}
