/*
 * Immutable value holding the toast's pixel sizes, corner radius and message font, compared across
 * all seven fields. equals and hashCode use the same fields, so equal configs hash alike.
 */
package app.toast;

import app.dls.config.SpecConfig;
import app.typography.FontSize;
import app.typography.FontWeight;
import text.AttributeReader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toast configuration specifications
 */
public final class ToastSpecConfig implements SpecConfig {
    /**
     * Corner radius in pixels, which ToastRenderer reads from a dimension resource.
     */
    public final int borderRadius;
    public final int paddingVertical;
    public final int paddingHorizontal;
    public final int paddingIcon;
    public final int iconSize;
    public final FontSize messageFontSize;
    public final FontWeight messageFontWeight;

    public ToastSpecConfig(int borderRadius, int paddingVertical, int paddingHorizontal, int paddingIcon,
                           int iconSize, FontSize messageFontSize, FontWeight messageFontWeight) {
        this.borderRadius = borderRadius;
        this.paddingVertical = paddingVertical;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingIcon = paddingIcon;
        this.iconSize = iconSize;
        this.messageFontSize = messageFontSize;
        this.messageFontWeight = messageFontWeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToastSpecConfig)) {
            return false;
        }
        ToastSpecConfig other = (ToastSpecConfig) o;
        if (borderRadius != other.borderRadius) {
            return false;
        }
        if (paddingVertical != other.paddingVertical) {
            return false;
        }
        if (paddingHorizontal != other.paddingHorizontal) {
            return false;
        }
        if (paddingIcon != other.paddingIcon) {
            return false;
        }
        if (iconSize != other.iconSize) {
            return false;
        }
        // areEqual tolerates a null font size on either side, unlike hashCode below.
        if (!Intrinsics.areEqual(messageFontSize, other.messageFontSize)) {
            return false;
        }
        return messageFontWeight == other.messageFontWeight;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 and wraps silently on overflow. For radius 1,
        // paddings 2, 3 and 4 and icon size 5, the steps give 33, 1026, 31810 and 986115, then
        // 30569565 before the font size is added.
        int result = ((((borderRadius * 31 + paddingVertical) * 31 + paddingHorizontal) * 31 + paddingIcon) * 31
                + iconSize) * 31;
        // Dereferences both font fields, so a config with a null font size or weight throws
        // NullPointerException here.
        int withFontSize = (messageFontSize.hashCode() + result) * 31;
        return messageFontWeight.hashCode() + withFontSize;
    }

    @Override
    public String toString() {
        // Lists each field in constructor order inside ToastSpecConfig(...).
        return AttributeReader.newBuilder("ToastSpecConfig(borderRadius=").append(borderRadius)
                .append(", paddingVertical=").append(paddingVertical)
                .append(", paddingHorizontal=").append(paddingHorizontal).append(", paddingIcon=").append(paddingIcon)
                .append(", iconSize=").append(iconSize).append(", messageFontSize=").append(messageFontSize)
                .append(", messageFontWeight=").append(messageFontWeight).append(')')
                .toString();
    }
}
