package unnamed;

/**
 * Generated id values for views.
 */
public final class ViewIds {

  /**
   * These are compile-time constants, so classes that use them compile in their own copy of the
   * value. Changing a value here means rebuilding every user.
   */
  public static final int action_container = 2131361850;

  public static final int action_divider = 2131361852;

  public static final int action_image = 2131361857;

  public static final int action_text = 2131361868;

  public static final int actions = 2131361870;

  public static final int async = 2131361892;

  public static final int blocking = 2131361903;

  public static final int bottom = 2131361904;

  public static final int buttonContainer = 2131361935;

  public static final int cancel_action = 2131361939;

  public static final int chronometer = 2131361980;

  public static final int end = 2131362099;

  public static final int end_padder = 2131362100;

  public static final int forever = 2131362174;

  public static final int icon_group = 2131362204;

  public static final int info = 2131362223;

  public static final int italic = 2131362231;

  public static final int left = 2131362415;

  public static final int line1 = 2131362417;

  public static final int line3 = 2131362418;

  public static final int media_actions = 2131362522;

  public static final int none = 2131362612;

  public static final int normal = 2131362613;

  public static final int notification_background = 2131362614;

  public static final int notification_main_column = 2131362615;

  public static final int notification_main_column_container = 2131362616;

  public static final int right = 2131362726;

  public static final int right_icon = 2131362727;

  public static final int right_side = 2131362728;

  public static final int start = 2131362923;

  public static final int status_bar_latest_event_content = 2131362928;

  public static final int tag_transition_group = 2131362953;

  public static final int text = 2131362962;

  public static final int text2 = 2131362964;

  public static final int time = 2131362987;

  public static final int top = 2131362994;

  public static final int action0 = 2131361839;

  /**
   * Unlike the fields above, these get their values in the static block. So they are not
   * compile-time constants, users read them at run time, and they cannot serve as switch case
   * labels.
   */
  public static final int positive;

  public static final int negative;

  public static final int neutral;

  public static final int container;

  public static final int message;

  public static final int title;

  public static final int grid;

  public static final int icon;

  static {
    // Each blank final must be assigned exactly once here or the class does not compile.
    positive = 2131362675;
    negative = 2131362609;
    neutral = 2131362610;
    container = 2131362025;
    message = 2131362593;
    title = 2131362988;
    grid = 2131362187;
    icon = 2131362202;
  }
}
