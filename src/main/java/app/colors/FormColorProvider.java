/*
 * Front door for color lookups on form shapes: getColorStateList tests the key against ten key
 * families in a fixed order and forwards it, cast to that family, to a provider of the matching
 * type. The providers sit behind kotlin.Lazy values set up in the constructor, so each is built
 * from the same context only on its first lookup and then reused, and families never asked for
 * cost nothing.
 */
package app.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import app.color.key.ColorProviderBase;
import app.color.key.ShapeBaseKey;
import app.color.key.ShapeColorKey;
import app.color.key.ShapeDisabledBaseKey;
import app.color.key.ShapeFocusBaseKey;
import app.color.key.ShapeHoverBaseKey;
import app.color.key.ShapeMarkerBaseKey;
import app.color.key.ShapePressedBaseKey;
import app.color.key.ShapeSurfaceKey;
import app.color.key.ShapeStateBaseKey;
import app.color.key.ShapeActiveBaseKey;
import app.color.key.ShapeSelectedBaseKey;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public class FormColorProvider extends ColorProviderBase<ShapeColorKey> {
    /**
     * The field names do not match the providers they hold: the constructor pairs them, for
     * example formTextColors yields a MarkerColorProvider and errorColors an ActiveColorProvider,
     * and getColorStateList casts each getValue result to that type.
     */
    public final kotlin.Lazy counterColors;
    public final kotlin.Lazy errorColors;
    public final kotlin.Lazy formTextColors;
    public final kotlin.Lazy helperColors;
    public final kotlin.Lazy leadingColors;
    public final kotlin.Lazy prefixColors;
    public final kotlin.Lazy solidColors;
    public final kotlin.Lazy startIconColors;
    public final kotlin.Lazy suffixColors;
    public final kotlin.Lazy trailingColors;

    public FormColorProvider(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the factories are created here; no provider exists until getValue is first called
        // on its Lazy.
        this.formTextColors = kotlin.LazyKt.lazy(new FormTextColorsFactory(context));
        this.prefixColors = kotlin.LazyKt.lazy(new PrefixColorsFactory(context));
        this.solidColors = kotlin.LazyKt.lazy(new SolidColorsFactory(context));
        this.startIconColors = kotlin.LazyKt.lazy(new StartIconColorsFactory(context));
        this.helperColors = kotlin.LazyKt.lazy(new HelperColorsFactory(context));
        this.counterColors = kotlin.LazyKt.lazy(new CounterColorsFactory(context));
        this.trailingColors = kotlin.LazyKt.lazy(new TrailingColorsFactory(context));
        this.leadingColors = kotlin.LazyKt.lazy(new LeadingColorsFactory(context));
        this.suffixColors = kotlin.LazyKt.lazy(new SuffixColorsFactory(context));
        this.errorColors = kotlin.LazyKt.lazy(new ErrorColorsFactory(context));
    }

    @Override
    public ColorStateList getColorStateList(ShapeColorKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
         // Branches are checked top to bottom and the first instanceof match wins, so a key that
         // is an instance of more than one family goes to the earlier branch; reordering these
         // checks can change which provider answers.
         if (key instanceof ShapeMarkerBaseKey) {
            return ((MarkerColorProvider) this.formTextColors.getValue()).getColorStateList((ShapeMarkerBaseKey) key);
         }
         if (key instanceof ShapePressedBaseKey) {
            return ((PressedColorProvider) this.prefixColors.getValue()).getColorStateList((ShapePressedBaseKey) key);
         }
         if (key instanceof ShapeBaseKey) {
            // ShapeBaseKey lookups go to BaseColorProvider, which maps its seven key subtypes to
            // theme colors.
            return ((BaseColorProvider) this.solidColors.getValue()).getColorStateList((ShapeBaseKey) key);
         }
         if (key instanceof ShapeSurfaceKey) {
            return ((SurfaceColorProvider) this.startIconColors.getValue()).getColorStateList((ShapeSurfaceKey) key);
         }
         if (key instanceof ShapeFocusBaseKey) {
            return ((FocusColorProvider) this.helperColors.getValue()).getColorStateList((ShapeFocusBaseKey) key);
         }
         if (key instanceof ShapeDisabledBaseKey) {
            return ((DisabledColorProvider) this.counterColors.getValue()).getColorStateList((ShapeDisabledBaseKey) key);
         }
         if (key instanceof ShapeHoverBaseKey) {
            return ((HoverColorProvider) this.trailingColors.getValue()).getColorStateList((ShapeHoverBaseKey) key);
         }
         if (key instanceof ShapeStateBaseKey) {
            return ((StateColorProvider) this.leadingColors.getValue()).getColorStateList((ShapeStateBaseKey) key);
         }
         if (key instanceof ShapeSelectedBaseKey) {
            return ((SelectedColorProvider) this.suffixColors.getValue()).getColorStateList((ShapeSelectedBaseKey) key);
         }
         if (key instanceof ShapeActiveBaseKey) {
            return ((ActiveColorProvider) this.errorColors.getValue()).getColorStateList((ShapeActiveBaseKey) key);
         }
         // A ShapeColorKey outside all ten families is rejected with NoWhenBranchMatchedException.
         throw new NoWhenBranchMatchedException();
    }


}
