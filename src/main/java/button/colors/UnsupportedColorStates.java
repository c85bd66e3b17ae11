package button.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import colorkeys.ColorStateBase;
import app.color.key.ThemeSurfaceBaseKey;

import checks.ParamChecks;

import errors.UnexpectedKeyException;

/**
 * Serves no key at all: every non-null key ends in UnexpectedKeyException.
 */
public final class UnsupportedColorStates extends ColorStateBase<ThemeSurfaceBaseKey> {

    @Override
    public ColorStateList getColorStateList(ThemeSurfaceBaseKey key) {
        // A null key fails this check before the key exception is reached.
        ParamChecks.checkNotNull(key, "key");
        throw new UnexpectedKeyException();
    }

    public UnsupportedColorStates(Context context) {
        super(context);
        ParamChecks.checkNotNull(context, "context");
    }
}
