package enums;

/**
 * Hash of a library row's type code (1 folder, 2 page), as LibraryItem.hashCode takes it.
 */
public final class TypeCodes {

    /**
     * Gives the type itself, since Integer.hashCode returns its argument.
     */
    public static int hashOf(int type) {
        return Integer.hashCode(type);
    }
}
