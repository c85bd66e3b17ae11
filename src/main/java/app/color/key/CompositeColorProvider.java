/*
 * Turns a color key into a ColorStateList by testing which of three key families it belongs to
 * (theme, shape or state) and passing it to that family's manager. Each manager comes from a small
 * factory that captures the constructor's Context. Each factory is wrapped in a Kotlin Lazy whose
 * value is requested only inside resolve. getColorStateList delegates straight to resolve, and a
 * key outside the three families ends in NoWhenBranchMatchedException.
 */
package app.color.key;

import android.content.Context;
import android.content.res.ColorStateList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.serialization.AppUtils;
import app.shapes.ShapeColorManager;
import app.states.StateColorManager;
import kotlin.Lazy;
import button.colors.ColorStateManager;

/**
 * Gabungan provider untuk ThemeColorKey, ShapeColorKey, dan StateColorKey.
 */
public final class CompositeColorProvider extends KeyedColorProvider<androidx.activity.result.c> {

    /**
     * Lazy over ThemeColorFactory; resolve casts its value to ColorStateManager, so the factory's
     * product and that cast must agree.
     */
    public final Lazy themeColors;
    public final Lazy shapeColors;
    public final Lazy stateColors;

    public CompositeColorProvider(Context context) {
        super(context);
        // A null context is rejected only here, after super(context) has already received it.
        Intrinsics.checkNotNullParameter(context, "context");
        // Inisialisasi manager secara lazy sesuai sub-tipe kunci.
        this.themeColors = AppUtils.createLazyValue(new ThemeColorFactory(context));
        this.shapeColors = AppUtils.createLazyValue(new ShapeColorFactory(context));
        this.stateColors = AppUtils.createLazyValue(new StateColorFactory(context));
    }

    /**
     * Dispatch is by instanceof on the family root; for example ThemeSurfaceLowKey.INSTANCE is a
     * ThemeSurfaceKey, hence a ThemeColorKey, and lands in the first branch.
     */
    @Override
    public ColorStateList resolve(final androidx.activity.result.c key) {
        Intrinsics.checkNotNullParameter(key, "key");

        final ColorStateList out;
        if (key instanceof ThemeColorKey) {
            out = ((ColorStateManager) themeColors.getValue()).resolve((ThemeColorKey) key);
        } else if (key instanceof ShapeColorKey) {
            out = ((ShapeColorManager) shapeColors.getValue()).resolve((ShapeColorKey) key);
        } else if (key instanceof StateColorKey) {
            out = ((StateColorManager) stateColors.getValue()).resolve((StateColorKey) key);
        } else {
            // Reached by any key whose class extends none of the three family roots; a new family
            // needs its own branch and manager here.
            throw new NoWhenBranchMatchedException();
        }
        return out;
    }

    /**
     * The same as resolve: this provider routes each key to the manager of its family.
     */
    @Override
    public ColorStateList getColorStateList(androidx.activity.result.c key) {
        return resolve(key);
    }

    /**
     * Zero-argument Kotlin function that builds a new ColorStateManager from the captured Context
     * each time invoke runs.
     */
    private static final class ThemeColorFactory extends Lambda implements Function0 {
        private final Context context;

        private ThemeColorFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object invoke() {
            return new ColorStateManager(this.context);
        }
    }

    private static final class ShapeColorFactory extends Lambda implements Function0 {
        private final Context context;

        private ShapeColorFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object invoke() {
            return new ShapeColorManager(this.context);
        }
    }

    private static final class StateColorFactory extends Lambda implements Function0 {
        private final Context context;

        private StateColorFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object invoke() {
            return new StateColorManager(this.context);
        }
    }
}
