/*
 * Collects the resource IDs of the default dimensions for the circle, line and title indicators,
 * copied from R.dimen so other code can reach them through one holder.
 */
package unnamed;

public final class IndicatorDefaults {
    /**
     * Each value is a resource ID, not a size; it has to be resolved through a Resources object,
     * for example with getDimension or getDimensionPixelSize, to get an actual measurement.
     */
    public static final int default_circle_indicator_radius = R.dimen.default_circle_indicator_radius;
    public static final int default_circle_indicator_stroke_width = R.dimen.default_circle_indicator_stroke_width;
    /**
     * Line indicator defaults: the gap, line and stroke widths.
     */
    public static final int default_line_indicator_gap_width = R.dimen.default_line_indicator_gap_width;
    public static final int default_line_indicator_line_width = R.dimen.default_line_indicator_line_width;
    public static final int default_line_indicator_stroke_width = R.dimen.default_line_indicator_stroke_width;
    /**
     * Title indicator defaults from here on: paddings, footer line and indicator heights, and text
     * size.
     */
    public static final int default_title_indicator_clip_padding = R.dimen.default_title_indicator_clip_padding;
    public static final int default_title_indicator_footer_indicator_height = R.dimen.default_title_indicator_footer_indicator_height;
    public static final int default_title_indicator_footer_indicator_underline_padding = R.dimen.default_title_indicator_footer_indicator_underline_padding;
    public static final int default_title_indicator_footer_line_height = R.dimen.default_title_indicator_footer_line_height;
    public static final int default_title_indicator_footer_padding = R.dimen.default_title_indicator_footer_padding;
    public static final int default_title_indicator_text_size = R.dimen.default_title_indicator_text_size;
    public static final int default_title_indicator_title_padding = R.dimen.default_title_indicator_title_padding;
    public static final int default_title_indicator_top_padding = R.dimen.default_title_indicator_top_padding;
}
