package shadow;

/**
 * A shadow of the given size in pixels around a view, drawn in the given color.
 */
public final class DropShadow {
    public final int size;
    public final int color;

    public DropShadow(int size, int color) {
        this.size = size;
        this.color = color;
    }

    public int getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    /**
     * No shadow.
     */
    public static DropShadow createDefault() {
        // Size 0 is the case ShadowDrawable skips drawing.
        return new DropShadow(0, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DropShadow)) return false;
        DropShadow other = (DropShadow) o;
        return size == other.size && color == other.color;
    }

    @Override
    public int hashCode() {
        // Equal shadows give equal hashes, as equals needs; e.g. size 4 and color 0 give 124.
        return size * 31 + color;
    }

    @Override
    public String toString() {
        return "DropShadow(size=" + size + ", color=" + color + ')';
    }
}
