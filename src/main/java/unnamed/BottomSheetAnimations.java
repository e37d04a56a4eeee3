/*
 * Holds two integer constants named for hiding and showing a bottom sheet.
 */
package unnamed;

public final class BottomSheetAnimations {
    public static final int bottom_sheet_hide = 2130771980;
    public static final int bottom_sheet_show = 2130771981;
}
