package strings;

/**
 * Starts the text of a toString, as LineNumber.Metrics builds it.
 */
public final class AttributeReader {

    /**
     * A null start throws; the capacity is start's length plus 16.
     */
    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }
}
