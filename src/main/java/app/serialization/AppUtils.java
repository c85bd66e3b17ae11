/*
 * Static helpers for equality, geometry, strings, maps, Android views and a field-tagged Parcel
 * format, plus an instance logger and style-attribute arrays. The Parcel writers share one layout:
 * each non-null field is written between startWriteHeader and finishWriteHeader. The first
 * reserves a size slot and the second back-fills it, so the two calls must bracket the payload on
 * the same parcel with no other repositioning in between. Null fields are either skipped or
 * written as a bare header, depending on writeNull. The logging methods run on an instance and
 * filter by Android log level under one fixed tag.
 */
package app.serialization;

import android.content.res.Resources;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.math.MathKt;

import click.ClickListenerWrapper;

import com.valnetra.dontpad.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public class AppUtils {

    public static final AppUtils INSTANCE = new AppUtils();
    /**
     * Each STATE_*_ATTRS array wraps one custom state attribute in a single-element array.
     */
    public static final int[] STATE_ERROR_ATTRS = {R.attr.dls_state_error};
    public static final int[] STATE_CHECKED_ATTRS = {R.attr.dls_state_checked};
    public static final int[] STATE_SELECTED_ATTRS = {R.attr.dls_state_selected};
    public static final int[] STATE_ON_ATTRS = {R.attr.dls_state_on};
    /**
     * Logger instance; the logging methods below use a fixed tag regardless of the string passed
     * here.
     */
    public static final AppUtils LOGGER = new AppUtils("FirebaseCrashlytics");

    /**
     * The identity check comes first, so two nulls or the same reference are equal without calling
     * equals. A null first with a non-null second is false, and a non-null first defers to its own
     * equals, which then decides the null-second case.
     */
    public static boolean areEqualOrBothNull(Object first, Object second) {
        boolean equal;
        if (first == second) {
            equal = true;
        } else {
            if (first == null) {
                return false;
            }

            equal = first.equals(second);
        }

        return equal;
    }

    public static final AppUtils DEFAULT_INSTANCE = new AppUtils();
    public static final int[] COORDINATOR_ATTRS = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] COORDINATOR_LAYOUT_ATTRS = {android.R.attr.layout_gravity, R.attr.layout_anchor,
            R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge, R.attr.layout_keyline};

    public AppUtils() {
    }

    public AppUtils(String tag) {
    }

    /**
     * Same rule as areEqualOrBothNull: reference equality, then false for a null first argument,
     * else first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        boolean equal;
        if (first == second) {
            equal = true;
        } else {
            if (first == null) {
                return false;
            }

            equal = first.equals(second);
        }

        return equal;
    }

    /**
     * Linear interpolation: fraction 0 gives start and 1 gives end, while 0.25 between 10 and 20
     * gives 12.5. Fractions outside 0..1 extrapolate.
     */
    public static float lerp(float start, float end, float fraction) {
        return (1.0F - fraction) * start + end * fraction;
    }

    /**
     * Euclidean distance via hypot, which avoids overflow from squaring the deltas. The parameters
     * are reused to hold the deltas, so (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        x1 = x2 - x1;
        y1 = y2 - y1;
        return (float) Math.hypot(x1, y1);
    }

    /**
     * Alternates characters with the first string leading, and requires first to be equal in
     * length to second or exactly one longer; anything else throws IllegalArgumentException.
     * Example: "ace" and "bd" give "abcde", "ab" and "cd" give "acbd", and two empty strings give
     * "".
     */
    public static String interleaveStrings(String first, String second) {
        int count = first.length();
        int secondLength = second.length();
        int difference = count - secondLength;
        int index;
        if (difference >= 0) {
            index = difference;
            if (difference <= 1) {
                StringBuilder builder = new StringBuilder(secondLength + count);
                index = 0;

                while (true) {
                    count = first.length();
                    if (index >= count) {
                        break;
                    }

                    // count is reused here as the next index. The second string's char is appended
                    // only while it still has one at this index, so it drops out on the last step
                    // when first is longer.
                    count = index + 1;
                    char firstChar = first.charAt(index);
                    builder.append(firstChar);
                    if (second.length() > index) {
                        char secondChar = second.charAt(index);
                        builder.append(secondChar);
                    }

                    index = count;
                }

                return builder.toString();
            }
        }

        throw new IllegalArgumentException("Invalid input received");
    }

    /**
     * Copies the first entry, in the map's iteration order, into an immutable single-entry map; an
     * empty map throws NoSuchElementException from next().
     */
    public static final Map firstEntryMap(Map map) {
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        map = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(map, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return map;
    }

    /**
     * Scales by the system display density rather than a context's, then rounds to the nearest
     * int; for example, 8 at density 2.75 gives 22.
     */
    public static final int dpToPx(Number number) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        return MathKt.roundToInt(number.floatValue() * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Skips attaching an exception to itself, which Throwable.addSuppressed rejects with
     * IllegalArgumentException.
     */
    public static final void addSuppressedException(Throwable target, Throwable exception) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (target != exception) {
            ExceptionsKt.addSuppressed(target, exception);
        }

    }

    /**
     * Kotlin's default lazy synchronizes first access, so the initializer's successful result is
     * computed once and then cached.
     */
    public static final Lazy createLazyValue(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * Here 8 and 0 are View.GONE and View.VISIBLE; GONE also drops the view from layout, unlike
     * INVISIBLE.
     */
    public static final void setGone(View view) {
        view.setVisibility(8);
    }

    public static final void setVisible(View view) {
        view.setVisibility(0);
    }

    /**
     * Recurses depth-first through every descendant, while the group passed in keeps its own
     * enabled state.
     */
    public static final void setEnabledRecursive(ViewGroup group, boolean enabled) {
        int childCount = group.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = group.getChildAt(index);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setEnabledRecursive((ViewGroup) child, enabled);
            }
        }
    }

    // Each set bit in defaultsMask (1 left, 2 top, 4 right, 8 bottom) keeps that side's current margin.
    public static void updateMargins(View view, int left, int top, int right, int bottom, int defaultsMask) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams margins;
        // Views whose params carry no margins are treated as having all-zero margins, so any side
        // kept by the mask resolves to 0.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            margins = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            margins = null;
        }
        if ((defaultsMask & 1) != 0) {
            left = margins == null ? 0 : margins.leftMargin;
        }
        if ((defaultsMask & 2) != 0) {
            top = margins == null ? 0 : margins.topMargin;
        }
        if ((defaultsMask & 4) != 0) {
            right = margins == null ? 0 : margins.rightMargin;
        }
        if ((defaultsMask & 8) != 0) {
            bottom = margins == null ? 0 : margins.bottomMargin;
        }
        // Returns early when the resolved values equal the current margins, which avoids a
        // setLayoutParams call and the layout pass it requests. Example: mask 5 with top 16 and
        // bottom 16 keeps left and right and changes only top and bottom.
        if ((margins == null ? 0 : margins.leftMargin) == left
                && (margins == null ? 0 : margins.topMargin) == top
                && (margins == null ? 0 : margins.rightMargin) == right
                && (margins == null ? 0 : margins.bottomMargin) == bottom) {
            return;
        }
        ViewGroup.MarginLayoutParams params = null;
        if (margins != null) {
            margins.setMargins(left, top, right, bottom);
            params = margins;
        }
        view.setLayoutParams(params);
    }

    /**
     * Sizes a hash map so the expected count fits under a 0.75 load factor: 12 gives 12/0.75+1 =
     * 17. Below 3 the count just gains one, 2^30 and above gives Integer.MAX_VALUE, and a negative
     * value is returned unchanged.
     */
    public static final int mapCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * A null listener clears the view's click listener. Otherwise the listener is wrapped in
     * ClickListenerWrapper, unless the view is a d8.c, which receives it as given.
     */
    public static final void setClickListenerSafe(View view, View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (listener == null) {
            listener = null;
        } else if (!(view instanceof d8.c)) {
            listener = new ClickListenerWrapper(listener);
        }

        view.setOnClickListener((View.OnClickListener) listener);
    }

    /**
     * A null binder writes nothing, or with writeNull a lone header int whose upper 16 bits are
     * zero. Otherwise the binder is written between a header pair so that its byte size gets
     * recorded.
     */
    public static void writeBinder(Parcel parcel, int fieldId, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }

        } else {
            int headerEnd = startWriteHeader(parcel, fieldId);
            parcel.writeStrongBinder(binder);
            finishWriteHeader(parcel, headerEnd);
        }
    }

    /**
     * Same null and header handling as writeBinder, with a Bundle as the payload.
     */
    public static void writeBundle(Parcel parcel, int fieldId, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }

        } else {
            int headerEnd = startWriteHeader(parcel, fieldId);
            parcel.writeBundle(bundle);
            finishWriteHeader(parcel, headerEnd);
        }
    }

    /**
     * The payload is the element count, then for each element either 0 for null or a byte size
     * followed by that element's own data.
     */
    public static void writeParcelableArray(Parcel parcel, int fieldId, Parcelable[] values, int flags, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }

        } else {
            int headerEnd = startWriteHeader(parcel, fieldId);
            int length = values.length;
            parcel.writeInt(length);

            for (int index = 0; index < length; ++index) {
                Parcelable item = values[index];
                if (item == null) {
                    parcel.writeInt(0);
                } else {
                    // The 1 is a placeholder at sizePosition. After the item is written the code
                    // seeks back, overwrites it with the item's byte length, and returns to
                    // itemEnd so the next item follows; an item writing 24 bytes leaves 24 in the
                    // slot.
                    int sizePosition = parcel.dataPosition();
                    parcel.writeInt(1);
                    int itemStart = parcel.dataPosition();
                    item.writeToParcel(parcel, flags);
                    int itemEnd = parcel.dataPosition();
                    parcel.setDataPosition(sizePosition);
                    parcel.writeInt(itemEnd - itemStart);
                    parcel.setDataPosition(itemEnd);
                }
            }

            finishWriteHeader(parcel, headerEnd);
        }
    }

    /**
     * Same null and header handling as writeBinder, with the value's own writeToParcel output as
     * the payload.
     */
    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }

        } else {
            int headerEnd = startWriteHeader(parcel, fieldId);
            value.writeToParcel(parcel, flags);
            finishWriteHeader(parcel, headerEnd);
        }
    }

    /**
     * Same null and header handling as writeBinder, with the string as the payload.
     */
    public static void writeString(Parcel parcel, int fieldId, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }

        } else {
            int headerEnd = startWriteHeader(parcel, fieldId);
            parcel.writeString(value);
            finishWriteHeader(parcel, headerEnd);
        }
    }

    /**
     * Writes fieldId OR'd with 0xFFFF0000 and then a zero size placeholder, and returns the
     * position right after it. fieldId must fit in the low 16 bits or it mixes with the upper
     * bits.
     */
    public static int startWriteHeader(Parcel parcel, int fieldId) {
        parcel.writeInt(fieldId | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Seeks 4 bytes back from headerEnd to the placeholder, stores the payload length there, then
     * restores the write position. Example: headerEnd 8 and final position 20 store 12 at offset
     * 4.
     */
    public static void finishWriteHeader(Parcel parcel, int headerEnd) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(headerEnd - 4);
        parcel.writeInt(end - headerEnd);
        parcel.setDataPosition(end);
    }

    /**
     * Levels 4 (INFO) and above always pass. Lower levels pass only if Log.isLoggable enables them
     * for the fixed tag, so logWarning (5) always logs while debug (3) and verbose (2) are off
     * unless the tag's level is lowered.
     */
    public boolean isLoggable(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String message) {
        if (this.isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void logVerbose(String message) {
        if (this.isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message) {
        if (this.isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, null);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
