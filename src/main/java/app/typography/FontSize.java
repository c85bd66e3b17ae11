/*
 * Immutable pair of text size and line height, in pixels when FontFactory builds it, with value
 * equality over both fields. A shared default of 10 and 10 comes from DefaultSizeFactory through a
 * Lazy kept in a static field.
 */
package app.typography;

import kotlin.jvm.functions.Function0;
import app.serialization.AppUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/**
 * Class holding sizes.
 */
public final class FontSize {

    public static final FontSize Companion = null;

    public final int textSize;
    public final int lineHeight;

    public static final Lazy<FontSize> defaultSize = AppUtils.createLazyValue(DefaultSizeFactory.INSTANCE);

    public FontSize(int textSize, int lineHeight) {
        this.textSize = textSize;
        this.lineHeight = lineHeight;
    }

    /**
     * Goes through the Lazy each call rather than building a new FontSize.
     */
    public static final FontSize getDefault() {
        return (FontSize)(defaultSize.getValue());
    }

    /**
     * The name ModalView gives getDefault.
     */
    public static final FontSize createDefault() {
        return getDefault();
    }


    @Override
    public String toString() {
        return "FontSize(textSize=" + textSize + ", lineHeight=" + lineHeight + ')';
    }

    @Override
    public int hashCode() {
        // Combines both fields as textSize * 31 + lineHeight, e.g. (10, 12) hashes to 322,
        // matching equals comparing those same two fields.
        return textSize * 31 + lineHeight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FontSize)) return false;
        FontSize fontSize = (FontSize) obj;
        if (textSize != fontSize.textSize) return false;
        if (lineHeight != fontSize.lineHeight) return false;
        return true;
    }

    public static final class DefaultSizeFactory extends Lambda implements Function0 {
        public DefaultSizeFactory() {super(0);}
        public static final DefaultSizeFactory INSTANCE = new DefaultSizeFactory();
        @Override
        public Object invoke() {
            // Fixed integers, not dimension resources, so this default does not scale with display
            // density.
            return new FontSize(10, 10);
        }
    }
}
