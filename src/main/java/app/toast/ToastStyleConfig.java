/*
 * Immutable value holding the toast's resolved colors as color ints, its icon drawable and its
 * drop shadow. equals compares these six fields one by one, and hashCode is built from the same
 * six.
 */
package app.toast;

import android.graphics.drawable.Drawable;

import app.dls.config.StyleConfig;
import shadow.DropShadow;
import text.AttributeReader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toast visual style configuration
 */
public final class ToastStyleConfig implements StyleConfig {
    public final int messageColor;
    public final int iconColor;
    public final int backgroundColor;
    public final int dividerColor;
    /**
     * May be null, since ContextCompat.getDrawable can return null; equals and hashCode both allow
     * for that.
     */
    public final Drawable icon;
    public final DropShadow dropShadow;

    public ToastStyleConfig(int messageColor, int iconColor, int backgroundColor, int dividerColor,
                            Drawable icon, DropShadow dropShadow) {
        this.messageColor = messageColor;
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
        this.dividerColor = dividerColor;
        this.icon = icon;
        this.dropShadow = dropShadow;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToastStyleConfig)) {
            return false;
        }
        ToastStyleConfig other = (ToastStyleConfig) o;
        if (messageColor != other.messageColor) {
            return false;
        }
        if (iconColor != other.iconColor) {
            return false;
        }
        if (backgroundColor != other.backgroundColor) {
            return false;
        }
        if (dividerColor != other.dividerColor) {
            return false;
        }
        // icon and dropShadow are compared with areEqual, which treats two nulls as equal and
        // otherwise calls equals.
        if (!Intrinsics.areEqual(icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(dropShadow, other.dropShadow)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same multiplier-31 fold as ToastSpecConfig: colors 1, 2, 3 and 4 give 33, 1026 and
        // 31810, then 986110 after the final multiply.
        int result = (((messageColor * 31 + iconColor) * 31 + backgroundColor) * 31 + dividerColor) * 31;
        Drawable icon = this.icon;
        // A null icon contributes 0, but dropShadow has no such guard, so a null shadow throws
        // NullPointerException on the next line.
        int withIcon = (result + (icon == null ? 0 : icon.hashCode())) * 31;
        return dropShadow.hashCode() + withIcon;
    }

    @Override
    public String toString() {
        // Lists the six fields in constructor order.
        return AttributeReader.newBuilder("ToastStyleConfig(messageColor=").append(messageColor)
                .append(", iconColor=").append(iconColor)
                .append(", backgroundColor=").append(backgroundColor).append(", dividerColor=").append(dividerColor)
                .append(", icon=").append(icon)
                .append(", dropShadow=").append(dropShadow).append(')').toString();
    }
}
