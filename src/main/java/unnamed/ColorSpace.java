/*
 * Two color spaces: standard sRGB and the wider Display P3.
 */
package unnamed;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3
}
