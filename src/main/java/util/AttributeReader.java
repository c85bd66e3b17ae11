package util;

/**
 * Name of a library row's type code, as LibraryItem.toString prints it.
 */
public final class AttributeReader {

    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "FOLDER";
            case 2:
                return "PAGE";
            // Any other code gives the text "null", not a null reference.
            default:
                return "null";
        }
    }
}
