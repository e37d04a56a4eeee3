/*
 * Public int ids of views, one field per name, read by code that looks views up by id. Most of the
 * fields are constant variables whose values the compiler copies into every class that reads them;
 * the last four are not.
 */
package unnamed;

public final class ViewIds2 {
    /**
     * Because these have constant initializers, a changed value here only reaches other classes
     * after those classes are recompiled.
     */
    public static final int action_container = 2131361850;
    public static final int action_divider = 2131361852;
    public static final int action_image = 2131361857;
    public static final int action_text = 2131361868;
    public static final int actions = 2131361870;
    public static final int async = 2131361892;
    public static final int blocking = 2131361903;
    public static final int chronometer = 2131361980;
    public static final int forever = 2131362174;
    public static final int icon = 2131362202;
    public static final int icon_group = 2131362204;
    public static final int info = 2131362223;
    public static final int italic = 2131362231;
    public static final int line1 = 2131362417;
    public static final int line3 = 2131362418;
    public static final int normal = 2131362613;
    public static final int notification_background = 2131362614;
    public static final int notification_main_column = 2131362615;
    public static final int notification_main_column_container = 2131362616;
    public static final int right_icon = 2131362727;
    public static final int right_side = 2131362728;
    public static final int status_bar_latest_event_content = 2131362928;
    public static final int tag_transition_group = 2131362953;
    public static final int tag_unhandled_key_event_manager = 2131362954;
    public static final int tag_unhandled_key_listeners = 2131362955;
    public static final int text = 2131362962;
    public static final int text2 = 2131362964;
    public static final int time = 2131362987;
    public static final int title = 2131362988;
    /**
     * As blank finals set in the static block, these four cannot serve as switch case labels, and
     * readers pick up their values at run time once this class is loaded.
     */
    public static final int action0;
    public static final int cancel_action;
    public static final int end_padder;
    public static final int media_actions;

    // Assigned here so these ids are not compile-time constants.
    static {
        action0 = 2131361839;
        cancel_action = 2131361939;
        end_padder = 2131362100;
        media_actions = 2131362522;
    }
}
