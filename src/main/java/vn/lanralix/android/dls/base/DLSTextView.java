/*
 * A text view that sets no font padding and keeps the wanted line height in a field of its own,
 * because resizing text or changing typeface would otherwise lose it. Each such change reapplies
 * the field through TextViewCompat. At construction, a non-negative scale attribute is matched
 * against FontScale values, with MEDIUM used when nothing matches. The FontSize for that scale,
 * from a lazily made FontFactory, then fixes text size and line height together. Otherwise only
 * the line height is set, from a dimension attribute or else the text size.
 */
package vn.lanralix.android.dls.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import widget.ContextThemeWrapperFactory;
import widget.ValueEnum;

import app.typography.FontScale;
import app.typography.FontSize;
import app.typography.FontFactory;

import androidx.core.widget.TextViewCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;

import resources.DlsStyleable;

import kotlin.math.MathKt;

public class DLSTextView extends AppCompatTextView {

    @NotNull
    public final Lazy fontUtilsLazy;
    /**
     * Initial value is the rounded text size, for example 20.4 px becoming 20.
     */
    public int lineHeight = MathKt.roundToInt(getTextSize());

    @NotNull
    private final FontFactory getFontUtils() {
        // The lazy holder builds the factory once, on the first call here.
        return (FontFactory) fontUtilsLazy.getValue();
    }

    @Override
    public int getLineHeight() {
        return lineHeight;
    }

    public DLSTextView(@NotNull final Context context, @Nullable final AttributeSet attributeSet) {
        // The default style attribute passed here is passed again when reading attributes below,
        // so both lookups agree.
        super(context, attributeSet, 16842884);
        this.fontUtilsLazy = kotlin.LazyKt.lazy(new ContextThemeWrapperFactory(context));
        this.setIncludeFontPadding(false);
        final TypedArray arr = context.obtainStyledAttributes(attributeSet, DlsStyleable.DLSTextView, 16842884, 0);
        // Absent attributes read as -1, so any value from 0 up selects a scale.
        final int weight = arr.getInt(1, -1);
        if (weight >= 0) {
            // Pick the scale whose value matches the attribute, falling back to MEDIUM
            final Iterator iterator = java.util.Arrays.asList(FontScale.values()).iterator();
            Object element;
            do {
                // Running out of scales yields null, which is replaced by MEDIUM below.
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
            } while(!Intrinsics.areEqual(((ValueEnum)element).getValue(), weight));

            Enum match = (Enum)element;
            if (match == null) {
                match = FontScale.MEDIUM;
            }

            final FontScale weightEnum = (FontScale)match;
            this.setFontSize(this.getFontUtils().getFontSize(weightEnum));
        } else {
            // With no dimension given, the line height falls back to the text size in pixels.
            this.setLineHeight(MathKt.roundToInt(arr.getDimension(2, this.getTextSize())));
        }

        // Recycled once both attribute reads are done.
        arr.recycle();
    }

    @Override
    public void setTypeface(@Nullable final Typeface tf) {
        super.setTypeface(tf);
        // Spacing depends on the typeface's metrics, so the stored height is pushed again after
        // the font changes.
        TextViewCompat.setLineHeight(this, getLineHeight());
    }

    @Override
    public void setTextColor(@Nullable final ColorStateList colors) {
        // Passing null keeps whatever colour is already set.
        if (colors != null) {
            super.setTextColor(colors);
        }
    }

    @Override
    public void setTextSize(final int unit, final float size) {
        super.setTextSize(unit, size);
        TextViewCompat.setLineHeight(this, getLineHeight());
    }

    @Override
    public void setLineHeight(final int lineHeight) {
        // Stored before applying, since getLineHeight returns this field.
        this.lineHeight = lineHeight;
        TextViewCompat.setLineHeight(this, getLineHeight());
    }

    public final void setFontSize(@NotNull final FontSize fontSize) {
        // Size is set first in pixels (unit 0). The line height applied afterwards overrides the
        // stale one that setTextSize reapplies.
        this.setTextSize(0, fontSize.textSize);
        this.setLineHeight(fontSize.lineHeight);
    }

}
