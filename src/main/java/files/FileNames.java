package files;

/**
 * File names for shared storage, where some characters are not allowed in a name.
 */
public final class FileNames {

    /**
     * Replaces each of \ / : * ? " < > | with '_', e.g. "2024-01-02 10:11:12_1.txt" gives
     * "2024-01-02 10_11_12_1.txt".
     */
    public static String normalize(String fileName) {
        // Four source backslashes give the regex one literal backslash; a null name throws.
        return fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
    }
}
