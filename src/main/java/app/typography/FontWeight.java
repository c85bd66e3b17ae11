package app.typography;

/**
 * Types of font weight.
 */
public enum FontWeight {
    /**
     * FontFactory maps each of these constants to its own font resource.
     */
    LIGHT(300), REGULAR(400), MEDIUM(500), SEMI_BOLD(600), BOLD(700);

    // the numeric weight is not stored
    FontWeight(int fontWeight) {
    }
}
