package shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws a drop shadow: a rounded rectangle of the shadow's color over the whole bounds, which the
 * layer above it covers except for the shadow's size at each side.
 */
public final class ShadowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private DropShadow shadow = DropShadow.createDefault();
    private int cornerRadius;

    public void setShadow(DropShadow shadow) {
        this.shadow = shadow;
        invalidateSelf();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // A size of 0 or less draws nothing, the default shadow included.
        if (shadow.size <= 0) return;
        paint.setColor(shadow.color);
        rect.set(getBounds());
        // The radius grows by the shadow size so the corners stay concentric with the layer above,
        // e.g. 8 + 4 = 12.
        float radius = cornerRadius + shadow.size;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The rounded corners leave pixels uncovered, so the drawable is never opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
