package unnamed;

/**
 * Reordering or inserting constants changes their ordinal values.
 */
public enum st {
    Linear,
    Radial
}
