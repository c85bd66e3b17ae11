/*
 * Custom view that paints consecutive line numbers, starting at 1, down its canvas with a single
 * Paint whose size and color come from XML attributes or the setters. What to draw is read from
 * the public Metrics fields: onDraw starts at metrics.baseline and moves down by
 * metrics.lineHeight for metrics.lineCount lines. Metrics starts with every field at zero, so
 * nothing is drawn until those fields are set from outside and the view is redrawn.
 */
package com.valnetra.dontpad.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import res.StyleableAttrs;

import strings.AttributeReader;

public final class LineNumber extends View {
    public final Paint paint;
    public final int textLeft;
    public final int textTopOffset;
    public float textSize;
    public int textColor;
    /**
     * Mask 15 sets all four bits, so every argument is replaced by zero and the explicit values
     * passed here are ignored.
     */
    public final Metrics metrics = new Metrics(0, 0, 0.0f, 0, 15);

    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public static final int DEFAULT_BASE = 0;

    public LineNumber(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_BASE);
        Intrinsics.checkNotNullParameter(context, "context");

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
        // Horizontal gap in pixels that is added to getLeft() to get each number's x position.
        this.textLeft = 10;
        this.textTopOffset = 20;
        this.textSize = 40.0f;
        this.textColor = ViewCompat.MEASURED_STATE_MASK;

        // Attribute index 1 is read as the text size dimension and index 0 as the text color;
        // their defaults match the field values set just above.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.LINE_NUMBER, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026\n            0,\n        )");
        setTextSize(obtainStyledAttributes.getDimension(1, 40.0f));
        setTextColor(obtainStyledAttributes.getColor(0, ViewCompat.MEASURED_STATE_MASK));
        // Hands the TypedArray back to the framework; nothing reads from it after this point.
        obtainStyledAttributes.recycle();
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final void setTextColor(int i) {
        this.textColor = i;
        // The Paint is shared by every drawText call, so the new color applies to all numbers on
        // the next draw, which invalidate schedules.
        this.paint.setColor(i);
        invalidate();
    }

    public final void setTextSize(float f) {
        this.textSize = f;
        this.paint.setTextSize(f);
        invalidate();
    }

    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Metrics metrics = this.metrics;
        int y = metrics.baseline;
        int lineCount = metrics.lineCount;
        // The guard keeps a zero or negative lineCount from drawing anything. Example: baseline
        // 40, lineHeight 50 and lineCount 3 draw "1" at y 40, "2" at 90 and "3" at 140.
        if (lineCount > 0) {
            int lineNumber = 0;
            do {
                lineNumber++;
                // The Paint keeps its default left alignment, so x marks where each number's text
                // begins.
                canvas.drawText(String.valueOf(lineNumber), ((float) getLeft()) + this.textLeft, (float) y, this.paint);
                y += metrics.lineHeight;
            } while (lineNumber < lineCount);
        }
    }

    public static final class Metrics {
        public int baseline;
        public int lineCount;
        public float textSize;
        public int lineHeight;

        // Bits of defaultMask select which arguments fall back to zero.
        public Metrics(int baseline, int lineCount, float textSize, int lineHeight, int defaultMask) {
            // Example: mask 5 (bits 1 and 4) zeroes baseline and textSize but keeps lineCount and
            // lineHeight.
            baseline = (defaultMask & 1) != 0 ? 0 : baseline;
            lineCount = (defaultMask & 2) != 0 ? 0 : lineCount;
            textSize = (defaultMask & 4) != 0 ? 0.0f : textSize;
            lineHeight = (defaultMask & 8) != 0 ? 0 : lineHeight;
            this.baseline = baseline;
            this.lineCount = lineCount;
            this.textSize = textSize;
            this.lineHeight = lineHeight;
        }

        public Metrics() {
            this(0, 0, 0.0f, 0, 15);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Metrics)) {
                return false;
            }
            Metrics metrics = (Metrics) obj;
            if (this.baseline != metrics.baseline) {
                return false;
            }
            if (this.lineCount != metrics.lineCount) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
            // matches floatToIntBits in hashCode, so equal objects hash alike.
            if (Float.compare(this.textSize, metrics.textSize) != 0) {
                return false;
            }
            return this.lineHeight == metrics.lineHeight;
        }

        public int hashCode() {
            // Combines the four fields with multiplier 31 in declaration order.
            int i = ((this.baseline * 31) + this.lineCount) * 31;
            float f = this.textSize;
            int height = this.lineHeight;
            return (Float.floatToIntBits(f) + i) * 31 + height;
        }

        public String toString() {
            StringBuilder sb = AttributeReader.startBuilder("Metrics(baseline=");
            sb.append(this.baseline);
            sb.append(", lineCount=");
            sb.append(this.lineCount);
            sb.append(", textSize=");
            sb.append(this.textSize);
            sb.append(", lineHeight=");
            sb.append(this.lineHeight);
            sb.append(')');
            return sb.toString();
        }
    }
}
