package resources;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;

import com.valnetra.dontpad.R;

/**
 * The ButtonGroup and Label styleables, under the names their code reads them by (R.styleable.DLSButtonGroup,
 * R.styleable.Label), and Label's span helpers.
 */
public final class DlsResources {
    public static final int[] BUTTON_GROUP_ATTRS = R.styleable.DLSButtonGroup;
    public static final int[] LABEL_ATTRS = R.styleable.Label;

    private DlsResources() {
    }

    /**
     * Draws text[from, to) in the typeface (a span of its own: TypefaceSpan(Typeface) needs API 28).
     */
    public static void setTypefaceSpan(SpannableStringBuilder text, Typeface typeface, int from, int to) {
        // The typeface is set for measuring and for drawing, so the measured widths match the
        // drawn glyphs.
        text.setSpan(new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint paint) {
                paint.setTypeface(typeface);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setTypeface(typeface);
            }
        }, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Draws text[from, to) in the list's default color; a null list leaves the text's color.
     */
    public static void setColorSpan(SpannableStringBuilder text, ColorStateList color, int from, int to) {
        // Only the list's default color is used, so pressed or disabled states do not change the
        // span.
        if (color != null) {
            // EXCLUSIVE_EXCLUSIVE: text inserted at either end of the range stays outside the
            // span.
            text.setSpan(new ForegroundColorSpan(color.getDefaultColor()), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
