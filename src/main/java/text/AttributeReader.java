package text;

/**
 * Starts a StringBuilder with a text, for the app's toString methods.
 */
public final class AttributeReader {

    /**
     * A null start throws; the capacity is start's length plus 16.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
