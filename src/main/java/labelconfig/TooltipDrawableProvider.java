package labelconfig;

import androidx.core.content.ContextCompat;

import com.valnetra.dontpad.R;

import vn.lanralix.android.dls.widget.form.label.Label;

/**
 * Gives a Label's tooltip icon, a drawable of its own that the label sizes.
 */
public final class TooltipDrawableProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Label label;

    @Override
    public Object invoke() {
        // mutate gives this drawable its own state, so sizing it leaves other uses of the resource
        // unchanged.
        return ContextCompat.getDrawable(label.getContext(), R.drawable.dls_ic_tooltip).mutate();
    }

    public TooltipDrawableProvider(Label label) {
        // Arity 0, matching Function0's no-argument invoke.
        super(0);
        this.label = label;
    }
}
