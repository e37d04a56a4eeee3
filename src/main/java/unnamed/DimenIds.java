/*
 * Holds int constants for dimension ids of bottom sheets, compat buttons and notifications. No
 * code here reads them.
 */
package unnamed;

public final class DimenIds {

    /**
     * Each value is a compile-time constant, so any class that uses it has the number copied into
     * its own bytecode. A change here takes effect there only after that class is recompiled.
     */
    public static final int bottom_sheet_dialog_padding = 2131165296;

    public static final int bottom_sheet_dialog_padding_message = 2131165297;

    public static final int bottom_sheet_grid_icon_size = 2131165298;

    public static final int bottom_sheet_grid_padding = 2131165299;

    public static final int bottom_sheet_grid_spacing = 2131165300;

    public static final int bottom_sheet_list_icon_size = 2131165301;

    public static final int bottom_sheet_list_padding = 2131165302;

    public static final int bottom_sheet_text_size = 2131165303;

    public static final int bottom_sheet_width = 2131165304;

    /**
     * The numbering here does not carry on from the bottom sheet group, so a value cannot be
     * worked out from its neighbour. Each must be copied as written.
     */
    public static final int compat_button_inset_horizontal_material = 2131165309;

    public static final int compat_button_inset_vertical_material = 2131165310;

    public static final int compat_button_padding_horizontal_material = 2131165311;

    public static final int compat_button_padding_vertical_material = 2131165312;

    public static final int compat_control_corner_material = 2131165313;

    /**
     * Like the groups above, these values are literals. Changing or adding one affects no other
     * constant.
     */
    public static final int notification_action_icon_size = 2131165448;

    public static final int notification_action_text_size = 2131165449;

    public static final int notification_big_circle_margin = 2131165450;

    public static final int notification_content_margin_start = 2131165451;

    public static final int notification_large_icon_height = 2131165452;

    public static final int notification_large_icon_width = 2131165453;

    public static final int notification_main_column_padding_top = 2131165454;

    public static final int notification_media_narrow_margin = 2131165455;

    public static final int notification_right_icon_size = 2131165456;

    public static final int notification_right_side_padding_top = 2131165457;

    public static final int notification_small_icon_background_padding = 2131165458;

    public static final int notification_small_icon_size_as_large = 2131165459;

    public static final int notification_subtext_size = 2131165460;

    public static final int notification_top_pad = 2131165461;

    public static final int notification_top_pad_large_text = 2131165462;

}
