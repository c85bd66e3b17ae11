/*
 * Fills the surface-base slot of ColorStateManager with a builder that yields no colors. A null
 * key fails the check with NullPointerException and any other key throws
 * NoWhenBranchMatchedException, so every key that ColorStateManager sends here ends in an
 * exception.
 */
package button.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import colorkeys.ColorStateBase;
import app.color.key.ThemeSurfaceBaseKey;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * Serves no key at all: every non-null key ends in NoWhenBranchMatchedException.
 */
public final class UnsupportedColorStates extends ColorStateBase<ThemeSurfaceBaseKey> {

    @Override
    public ColorStateList getColorStateList(ThemeSurfaceBaseKey key) {
        Intrinsics.checkNotNull(key, "key");
        throw new NoWhenBranchMatchedException();
    }

    public UnsupportedColorStates(Context context) {
        super(context);
        Intrinsics.checkNotNull(context, "context");
    }
}
