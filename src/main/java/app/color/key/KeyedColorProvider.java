package app.color.key;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import kotlin.Pair;

/**
 * Base of the color providers: turns a color key into a ColorStateList, built from pairs of a
 * color resolved from a theme attribute and the drawable states it applies to.
 */
public abstract class KeyedColorProvider<K extends androidx.activity.result.c> {
    /**
     * The theme of this context decides every color resolveAttr returns.
     */
    public final Context context;

    public KeyedColorProvider(Context context) {
        this.context = context;
    }

    /**
     * The colors of one key; each provider handles its own key family.
     */
    public abstract ColorStateList getColorStateList(K key);

    /**
     * Delegates to the key family's own getColorStateList.
     */
    public ColorStateList resolve(K key) {
        return getColorStateList(key);
    }

    /**
     * A state list from (color, states) pairs; the first pair whose states match wins.
     */
    @SafeVarargs
    public final ColorStateList resolve(Pair<Integer, int[]>... pairs) {
        return buildStateList(pairs);
    }

    /**
     * The color a theme attribute of this provider's context points at.
     */
    public final Integer resolveAttr(int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed, so value ends as a color literal or a
        // color resource id.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            // An unset attribute fails here rather than yielding some default color.
            throw new IllegalArgumentException("Theme attribute not set: " + context.getResources().getResourceName(attr));
        }
        // Inline colors carry their ARGB in data; anything else is read as a color resource.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(context, value.resourceId);
    }

    public final Integer resolveColor(int attr) {
        return resolveAttr(attr);
    }

    /**
     * Pair order is kept, and ColorStateList picks the first matching entry, so a pair with an
     * empty state array belongs last as the default.
     */
    public final ColorStateList buildStateList(Pair<Integer, int[]>[] pairs) {
        int[][] states = new int[pairs.length][];
        int[] colors = new int[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            colors[i] = pairs[i].getFirst();
            states[i] = pairs[i].getSecond();
        }
        return new ColorStateList(states, colors);
    }

    public final ColorStateList createColorStateList(Pair<Integer, int[]>[] pairs) {
        return buildStateList(pairs);
    }
}
