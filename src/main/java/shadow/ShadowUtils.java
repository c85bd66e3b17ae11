package shadow;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.valnetra.dontpad.R;

/**
 * The shadows of the elevation levels: each level adds one shadow step.
 */
public final class ShadowUtils {
    public final Context context;

    public ShadowUtils(Context context) {
        this.context = context;
    }

    /**
     * Linear in level: e.g. a 2 px step at level 3 gives 6 px; level 0 gives no shadow.
     */
    public DropShadow forLevel(int level) {
        int step = context.getResources().getDimensionPixelSize(R.dimen.dls_shadow_step);
        return new DropShadow(step * level, ContextCompat.getColor(context, R.color.dls_black_o_20));
    }
}
