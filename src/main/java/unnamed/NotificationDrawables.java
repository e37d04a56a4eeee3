/*
 * Holds twelve int constants, one per notification drawable name, so other code can refer to them
 * by name.
 */
package unnamed;

public final class NotificationDrawables {

	/**
	 * Static final primitives set from literals are compile-time constants that get copied into
	 * each class reading them, so changing a value means recompiling those classes.
	 */
	public static final int notification_action_background = 2131231113;
	public static final int notification_bg = 2131231117;
	public static final int notification_bg_low = 2131231118;
	public static final int notification_bg_low_normal = 2131231119;
	public static final int notification_bg_low_pressed = 2131231120;
	public static final int notification_bg_normal = 2131231121;
	public static final int notification_bg_normal_pressed = 2131231122;
	public static final int notification_icon_background = 2131231123;
	public static final int notification_template_icon_bg = 2131231124;
	public static final int notification_template_icon_low_bg = 2131231125;
	public static final int notification_tile_bg = 2131231126;
	public static final int notify_panel_notification_icon_bg = 2131231130;

}
