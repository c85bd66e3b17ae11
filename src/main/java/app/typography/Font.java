/*
 * Wraps a possibly null Typeface with equality and hash taken from it, so two Fonts over equal
 * typefaces compare equal; a null typeface hashes to 0.
 */
package app.typography;

import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a typeface.
 */
public final class Font {
    public final Typeface typeface;

    public Font(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public String toString() {
        return "Font(typeface=" + typeface + ')';
    }

    @Override
    public int hashCode() {
        return typeface == null ? 0 : typeface.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Font)) return false;
        Font font = (Font) obj;
        if (!Intrinsics.areEqual(typeface, font.typeface)) return false;
        return true;
    }
}
