/*
 * Maps state color keys to ColorStateLists. StateFocusRingKey resolves the theme's dls_focus_ring
 * attribute for the focused state, with transparent as the fallback, and any other key throws
 * NoWhenBranchMatchedException.
 */
package app.states;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.valnetra.dontpad.R;

import app.color.key.KeyedColorProvider;
import app.color.key.StateColorKey;
import app.color.key.StateFocusRingKey;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Colors of the state keys: the focus ring, shown only while focused.
 */
public final class StateColorManager extends KeyedColorProvider<StateColorKey> {

    public StateColorManager(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ColorStateList getColorStateList(StateColorKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof StateFocusRingKey) {
            // In a ColorStateList the first matching state set wins and an empty set matches any
            // state, so the transparent fallback must come last.
            return buildStateList(new Pair[]{new Pair<>(resolveAttr(R.attr.dls_focus_ring), new int[]{android.R.attr.state_focused}), new Pair<>(Color.TRANSPARENT, new int[0])});
        }
        throw new NoWhenBranchMatchedException();
    }
}
