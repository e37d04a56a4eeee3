/*
 * Holds five int constants named after indicator defaults, each set once in the static
 * initializer.
 */
package unnamed;

public final class IndicatorIntegerDefaults {
    public static final int default_circle_indicator_orientation;
    public static final int default_title_indicator_footer_indicator_style;
    public static final int default_title_indicator_line_position;
    public static final int default_underline_indicator_fade_delay;
    public static final int default_underline_indicator_fade_length;

    static {
        // They are assigned in a static block rather than at declaration, so they are not
        // compile-time constants and are read at runtime instead of being inlined into callers.
        default_circle_indicator_orientation = 2131427334;
        default_title_indicator_footer_indicator_style = 2131427335;
        default_title_indicator_line_position = 2131427336;
        default_underline_indicator_fade_delay = 2131427337;
        default_underline_indicator_fade_length = 2131427338;
    }
}
