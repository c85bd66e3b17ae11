package text;

/**
 * String-building helper that R8 outlined from the app's string concatenations.
 */
public final class AttributeReader {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
