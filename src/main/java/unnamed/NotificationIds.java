/*
 * Holds int constants named after notification layouts. Most take their values in their
 * declarations. The four blank finals get theirs in the static block, so they are not constant
 * variables, and other classes read them when this class is initialized instead of having the
 * values copied into their own code.
 */
package unnamed;

public final class NotificationIds {
  public static final int notification_action = 2131558654;
  public static final int notification_action_tombstone = 2131558655;
  public static final int notification_media_action;
  public static final int notification_media_cancel_action = 2131558657;
  public static final int notification_template_big_media;
  public static final int notification_template_big_media_custom = 2131558659;
  public static final int notification_template_big_media_narrow;
  public static final int notification_template_big_media_narrow_custom = 2131558661;
  public static final int notification_template_custom_big = 2131558662;
  public static final int notification_template_icon_group = 2131558663;
  public static final int notification_template_lines_media = 2131558664;
  public static final int notification_template_media;
  public static final int notification_template_media_custom = 2131558666;
  public static final int notification_template_part_chronometer = 2131558667;
  public static final int notification_template_part_time = 2131558668;

  static {
    // Assigned here in the same ascending run as their neighbours, for example 2131558656 between
    // 2131558655 and 2131558657.
    notification_media_action = 2131558656;
    notification_template_big_media = 2131558658;
    notification_template_big_media_narrow = 2131558660;
    notification_template_media = 2131558665;
  }
}
