/*
 * Routes any theme color key to one of six per-family state builders, choosing by the key's
 * interface type. The constructor wraps one factory per family in a kotlin Lazy obtained from
 * AppUtils.createLazyValue. getColorStateList then casts that Lazy's value to the matching class
 * and hands on the narrowed key. No builder exists until a key of its family is first asked for.
 */
package button.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import colorkeys.ColorStateBase;
import app.color.key.ThemeBrandBaseKey;
import app.color.key.ThemeColorKey;
import app.color.key.ThemeContentBaseKey;
import app.color.key.ThemeOutlineBaseKey;
import app.color.key.ThemeStatusBaseKey;
import app.color.key.ThemeSurfaceBaseKey;
import app.color.key.ThemeSurfaceKey;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import app.serialization.AppUtils;

import kotlin.Lazy;

public final class ColorStateManager extends ColorStateBase<ThemeColorKey> {
    /**
     * Each Lazy holds the builder made by the factory it is given in the constructor. Its value is
     * untyped, so the casts in getColorStateList must match that factory.
     */
    public final Lazy primaryColors;
    public final Lazy secondaryColors;
    public final Lazy tertiaryColors;
    public final Lazy buttonColors;
    public final Lazy unsupportedColors;
    public final Lazy ghostColors;

    @Override
    public ColorStateList getColorStateList(ThemeColorKey key) {
        Intrinsics.checkNotNull(key, "key");
        // The first instanceof that matches wins, so a key implementing more than one of these
        // interfaces goes to the earliest branch; reordering the branches would change its colors.
        if (key instanceof ThemeStatusBaseKey) {
            return ((PrimaryColorStates) primaryColors.getValue()).getColorStateList(
                    (ThemeStatusBaseKey) key);
        } else if (key instanceof ThemeSurfaceKey) {
            return ((SecondaryColorStates) secondaryColors.getValue()).getColorStateList(
                    (ThemeSurfaceKey) key);
        } else if (key instanceof ThemeContentBaseKey) {
            return ((TertiaryColorStates) tertiaryColors.getValue()).getColorStateList(
                    (ThemeContentBaseKey) key);
        } else if (key instanceof ThemeBrandBaseKey) {
            return ((ButtonColorStates) buttonColors.getValue()).getColorStateList(
                    (ThemeBrandBaseKey) key);
        } else if (key instanceof ThemeSurfaceBaseKey) {
            // Surface base keys reach UnsupportedColorStates, whose lookup throws for every
            // non-null key.
            return ((UnsupportedColorStates) unsupportedColors.getValue()).getColorStateList(
                    (ThemeSurfaceBaseKey) key);
        } else if (key instanceof ThemeOutlineBaseKey) {
            return ((GhostColorStates) ghostColors.getValue()).getColorStateList(
                    (ThemeOutlineBaseKey) key);
        } else {
            // Thrown for a ThemeColorKey that implements none of the six family interfaces.
            throw new NoWhenBranchMatchedException();
        }
    }

    public ColorStateManager(Context context) {
        super(context);
        Intrinsics.checkNotNull(context, "context");
        primaryColors = AppUtils.createLazyValue(
                new PrimaryColorsFactory(context)
        );
        secondaryColors = AppUtils.createLazyValue(
                new SecondaryColorsFactory(context)
        );
        tertiaryColors = AppUtils.createLazyValue(
                new TertiaryColorsFactory(context)
        );
        buttonColors = AppUtils.createLazyValue(
                new ButtonColorsFactory(context)
        );
        unsupportedColors = AppUtils.createLazyValue(
                new UnsupportedColorsFactory(context)
        );
        ghostColors = AppUtils.createLazyValue(
                new GhostColorsFactory(context)
        );
    }
}
