/*
 * Maps 1467 view id names to int values that rise by exactly one per declaration, from ALT at
 * 2131361792 to zoom at 2131363258, so no two names share a value. Any constant equals ALT plus
 * its zero-based position; for example, zoom is ALT + 1466. Names that differ only in case,
 * underscores or digits, such as recyclerView, recycler_view and recyclerview, are separate
 * constants with separate values and cannot stand in for one another.
 */
package unnamed;

/**
 * Generated id values for views.
 *
 * Every constant here is a compile-time int, so it can serve as a switch case label. Code compiled
 * against this class copies the value into its own bytecode, so changing a value here has no
 * effect on those callers until they are recompiled. Reading one of these constants does not
 * trigger initialisation of the class.
 */
public final class ViewIds {
  /**
   * Position zero: every other constant here equals this value plus its position, and upper-case
   * names such as this one come before all lower-case ones.
   */
  public static final int ALT = 2131361792;
  
  public static final int CTRL = 2131361793;
  
  /**
   * CropOverlayView (ALT + 2) and CropProgressBar (ALT + 3) first differ at O against P, which
   * fixes their order.
   */
  public static final int CropOverlayView = 2131361794;
  
  public static final int CropProgressBar = 2131361795;
  
  public static final int FUNCTION = 2131361796;
  
  /**
   * This mixed-case name falls among the upper-case names by its leading I, between FUNCTION and
   * META, at ALT + 5.
   */
  public static final int ImageView_image = 2131361797;
  
  public static final int META = 2131361798;
  
  public static final int NO_DEBUG = 2131361799;
  
  public static final int SHIFT = 2131361800;
  
  public static final int SHOW_ALL = 2131361801;
  
  public static final int SHOW_PATH = 2131361802;
  
  public static final int SHOW_PROGRESS = 2131361803;
  
  /**
   * SYM is the last upper-case name, at ALT + 12; accelerate begins the lower-case names at ALT +
   * 13.
   */
  public static final int SYM = 2131361804;
  
  public static final int accelerate = 2131361805;
  
  /**
   * At ALT + 14, this precedes the custom-action names because action_ sorts before custom_ at
   * their first differing letter.
   */
  public static final int accessibility_action_clickable_span = 2131361806;
  
  /**
   * The 32 accessibility_custom_action_ constants, with suffixes 0 to 31, fill ALT + 15 to ALT +
   * 46 in text order, not numeric order.
   */
  public static final int accessibility_custom_action_0 = 2131361807;
  
  public static final int accessibility_custom_action_1 = 2131361808;
  
  /**
   * Suffix 10 sorts right after 1 as text, so _0 + 2 gives _10 (ALT + 17), not _2; adding an index
   * to _0 picks the wrong id in this family.
   */
  public static final int accessibility_custom_action_10 = 2131361809;
  
  public static final int accessibility_custom_action_11 = 2131361810;
  
  public static final int accessibility_custom_action_12 = 2131361811;
  
  public static final int accessibility_custom_action_13 = 2131361812;
  
  public static final int accessibility_custom_action_14 = 2131361813;
  
  public static final int accessibility_custom_action_15 = 2131361814;
  
  public static final int accessibility_custom_action_16 = 2131361815;
  
  public static final int accessibility_custom_action_17 = 2131361816;
  
  public static final int accessibility_custom_action_18 = 2131361817;
  
  public static final int accessibility_custom_action_19 = 2131361818;
  
  /**
   * _2 lands at ALT + 27, twelve above _0, after all ten suffixes from 10 to 19.
   */
  public static final int accessibility_custom_action_2 = 2131361819;
  
  public static final int accessibility_custom_action_20 = 2131361820;
  
  public static final int accessibility_custom_action_21 = 2131361821;
  
  public static final int accessibility_custom_action_22 = 2131361822;
  
  public static final int accessibility_custom_action_23 = 2131361823;
  
  public static final int accessibility_custom_action_24 = 2131361824;
  
  public static final int accessibility_custom_action_25 = 2131361825;
  
  public static final int accessibility_custom_action_26 = 2131361826;
  
  public static final int accessibility_custom_action_27 = 2131361827;
  
  public static final int accessibility_custom_action_28 = 2131361828;
  
  public static final int accessibility_custom_action_29 = 2131361829;
  
  /**
   * _3 (ALT + 38) follows _29, and _30 and _31 then sit between _3 and _4.
   */
  public static final int accessibility_custom_action_3 = 2131361830;
  
  public static final int accessibility_custom_action_30 = 2131361831;
  
  public static final int accessibility_custom_action_31 = 2131361832;
  
  public static final int accessibility_custom_action_4 = 2131361833;
  
  public static final int accessibility_custom_action_5 = 2131361834;
  
  public static final int accessibility_custom_action_6 = 2131361835;
  
  public static final int accessibility_custom_action_7 = 2131361836;
  
  public static final int accessibility_custom_action_8 = 2131361837;
  
  /**
   * _9 closes the family at ALT + 46, after every two-digit suffix.
   */
  public static final int accessibility_custom_action_9 = 2131361838;
  
  /**
   * action0 (ALT + 47) precedes action_bar because the digit 0 sorts before the underscore.
   */
  public static final int action0 = 2131361839;
  
  public static final int action_bar = 2131361840;
  
  public static final int action_bar_activity_content = 2131361841;
  
  public static final int action_bar_container = 2131361842;
  
  public static final int action_bar_root = 2131361843;
  
  public static final int action_bar_spinner = 2131361844;
  
  public static final int action_bar_subtitle = 2131361845;
  
  public static final int action_bar_title = 2131361846;
  
  public static final int action_blockquote = 2131361847;
  
  public static final int action_bold = 2131361848;
  
  public static final int action_close = 2131361849;
  
  public static final int action_container = 2131361850;
  
  public static final int action_context_bar = 2131361851;
  
  public static final int action_divider = 2131361852;
  
  public static final int action_done = 2131361853;
  
  public static final int action_heading1 = 2131361854;
  
  public static final int action_heading2 = 2131361855;
  
  public static final int action_heading3 = 2131361856;
  
  public static final int action_image = 2131361857;
  
  public static final int action_insert_bullets = 2131361858;
  
  public static final int action_insert_numbers = 2131361859;
  
  public static final int action_italic = 2131361860;
  
  public static final int action_menu_divider = 2131361861;
  
  public static final int action_menu_presenter = 2131361862;
  
  public static final int action_mode_bar = 2131361863;
  
  public static final int action_mode_bar_stub = 2131361864;
  
  public static final int action_mode_close_button = 2131361865;
  
  public static final int action_search = 2131361866;
  
  public static final int action_select = 2131361867;
  
  public static final int action_text = 2131361868;
  
  public static final int action_underline = 2131361869;
  
  /**
   * actions (ALT + 78) comes after the whole action_ block because the underscore sorts before s;
   * lly_actions, lyt_actions and media_actions are separate values.
   */
  public static final int actions = 2131361870;
  
  public static final int activity_channel_task_content_layout = 2131361871;
  
  public static final int activity_chooser_view_content = 2131361872;
  
  /**
   * add is ALT + 81; cv_add (ALT + 253), fab_add (ALT + 360) and tv_add (ALT + 1223) are separate
   * values.
   */
  public static final int add = 2131361873;
  
  public static final int adjust_height = 2131361874;
  
  public static final int adjust_width = 2131361875;
  
  public static final int alertTitle = 2131361876;
  
  public static final int aligned = 2131361877;
  
  public static final int all = 2131361878;
  
  public static final int alphabet_separator_top = 2131361879;
  
  /**
   * all (ALT + 86) and always (ALT + 88) have alphabet_separator_top between them, since l
   * precedes p and p precedes w at the third letter.
   */
  public static final int always = 2131361880;
  
  public static final int animateToEnd = 2131361881;
  
  public static final int animateToStart = 2131361882;
  
  /**
   * animation_view and its _content, _content_users and _followers forms take ALT + 91 to ALT +
   * 94; the shortest name comes first because it is a prefix of the others.
   */
  public static final int animation_view = 2131361883;
  
  public static final int animation_view_content = 2131361884;
  
  public static final int animation_view_content_users = 2131361885;
  
  public static final int animation_view_followers = 2131361886;
  
  public static final int appLogo = 2131361887;
  
  public static final int app_bar_layout = 2131361888;
  
  public static final int appbar = 2131361889;
  
  public static final int appbar_layout = 2131361890;
  
  public static final int asConfigured = 2131361891;
  
  public static final int async = 2131361892;
  
  /**
   * attachment_audio_fragment (ALT + 101) and attachment_video_fragment (ALT + 102) are adjacent;
   * attachments_recycler_view follows at ALT + 103 because the underscore sorts before s.
   */
  public static final int attachment_audio_fragment = 2131361893;
  
  public static final int attachment_video_fragment = 2131361894;
  
  public static final int attachments_recycler_view = 2131361895;
  
  /**
   * auto (ALT + 104) is a prefix of autoComplete, autoCompleteToEnd and autoCompleteToStart, which
   * follow at ALT + 105 to ALT + 107.
   */
  public static final int auto = 2131361896;
  
  public static final int autoComplete = 2131361897;
  
  public static final int autoCompleteToEnd = 2131361898;
  
  public static final int autoCompleteToStart = 2131361899;
  
  public static final int barrier = 2131361900;
  
  public static final int baseline = 2131361901;
  
  public static final int beginning = 2131361902;
  
  public static final int blocking = 2131361903;
  
  /**
   * bottom (ALT + 112) precedes bottomLinearLayout and bottomOverlay, which precede bottom_bar
   * (ALT + 115), because upper-case letters sort before the underscore.
   */
  public static final int bottom = 2131361904;
  
  public static final int bottomLinearLayout = 2131361905;
  
  public static final int bottomOverlay = 2131361906;
  
  public static final int bottom_bar = 2131361907;
  
  /**
   * The eight bottom_navigation names fill ALT + 116 to ALT + 123; the plain name comes first as a
   * prefix of the rest.
   */
  public static final int bottom_navigation = 2131361908;
  
  public static final int bottom_navigation_container = 2131361909;
  
  public static final int bottom_navigation_item_icon = 2131361910;
  
  public static final int bottom_navigation_item_title = 2131361911;
  
  public static final int bottom_navigation_notification = 2131361912;
  
  public static final int bottom_navigation_small_container = 2131361913;
  
  public static final int bottom_navigation_small_item_icon = 2131361914;
  
  public static final int bottom_navigation_small_item_title = 2131361915;
  
  public static final int bounce = 2131361916;
  
  /**
   * The btn_ names fill ALT + 125 to ALT + 141, seventeen values from btn_accept to
   * btn_workspace_continue.
   */
  public static final int btn_accept = 2131361917;
  
  public static final int btn_cancel = 2131361918;
  
  public static final int btn_cancel_token = 2131361919;
  
  public static final int btn_decline = 2131361920;
  
  public static final int btn_empty_action = 2131361921;
  
  public static final int btn_export_chats = 2131361922;
  
  public static final int btn_follow = 2131361923;
  
  public static final int btn_join_workspace = 2131361924;
  
  public static final int btn_record = 2131361925;
  
  public static final int btn_registration_call = 2131361926;
  
  public static final int btn_registration_continue = 2131361927;
  
  public static final int btn_registration_required = 2131361928;
  
  public static final int btn_send = 2131361929;
  
  public static final int btn_submit_token = 2131361930;
  
  public static final int btn_update = 2131361931;
  
  public static final int btn_user_invite = 2131361932;
  
  public static final int btn_workspace_continue = 2131361933;
  
  public static final int bubbles = 2131361934;
  
  public static final int buttonContainer = 2131361935;
  
  public static final int buttonContinue = 2131361936;
  
  public static final int buttonLinearLayout = 2131361937;
  
  public static final int buttonPanel = 2131361938;
  
  public static final int cancel_action = 2131361939;
  
  public static final int cb_edit = 2131361940;
  
  public static final int cbx_user = 2131361941;
  
  /**
   * center (ALT + 150), centerCrop, centerInside, center_horizontal and center_vertical are five
   * distinct values up to ALT + 154; the camel-case forms come before the underscore forms.
   */
  public static final int center = 2131361942;
  
  public static final int centerCrop = 2131361943;
  
  public static final int centerInside = 2131361944;
  
  public static final int center_horizontal = 2131361945;
  
  public static final int center_vertical = 2131361946;
  
  public static final int chain = 2131361947;
  
  public static final int chains = 2131361948;
  
  public static final int channel_header = 2131361949;
  
  /**
   * The 28 chat_item_type_ names fill ALT + 158 to ALT + 185; in each receive and send pair, the
   * receive name is one lower, for example audio receive at ALT + 158 and send at ALT + 159.
   */
  public static final int chat_item_type_audio_receive = 2131361950;
  
  public static final int chat_item_type_audio_send = 2131361951;
  
  public static final int chat_item_type_channel_content_receive = 2131361952;
  
  public static final int chat_item_type_channel_content_send = 2131361953;
  
  public static final int chat_item_type_channel_share_receive = 2131361954;
  
  public static final int chat_item_type_channel_share_send = 2131361955;
  
  public static final int chat_item_type_contact_receive = 2131361956;
  
  public static final int chat_item_type_contact_send = 2131361957;
  
  /**
   * chat_item_type_deleting (ALT + 166) stands alone without a partner; before it each receive
   * value is even, and after it each is odd, for example file receive at ALT + 167.
   */
  public static final int chat_item_type_deleting = 2131361958;
  
  public static final int chat_item_type_file_receive = 2131361959;
  
  public static final int chat_item_type_file_send = 2131361960;
  
  public static final int chat_item_type_image_receive = 2131361961;
  
  public static final int chat_item_type_image_send = 2131361962;
  
  public static final int chat_item_type_link_receive = 2131361963;
  
  public static final int chat_item_type_link_send = 2131361964;
  
  public static final int chat_item_type_location_receive = 2131361965;
  
  public static final int chat_item_type_location_send = 2131361966;
  
  public static final int chat_item_type_places_receive = 2131361967;
  
  public static final int chat_item_type_places_send = 2131361968;
  
  public static final int chat_item_type_sos_receive = 2131361969;
  
  public static final int chat_item_type_sos_send = 2131361970;
  
  /**
   * chat_item_type_system (ALT + 179) is the other name without a partner; after it, receive
   * values are even again, for example tag receive at ALT + 180.
   */
  public static final int chat_item_type_system = 2131361971;
  
  public static final int chat_item_type_tag_receive = 2131361972;
  
  public static final int chat_item_type_tag_send = 2131361973;
  
  public static final int chat_item_type_text_receive = 2131361974;
  
  public static final int chat_item_type_text_send = 2131361975;
  
  public static final int chat_item_type_video_receive = 2131361976;
  
  public static final int chat_item_type_video_send = 2131361977;
  
  public static final int checkbox = 2131361978;
  
  /**
   * checked (ALT + 187) and unchecked (ALT + 1427) are far apart, so neither can be derived from
   * the other.
   */
  public static final int checked = 2131361979;
  
  public static final int chronometer = 2131361980;
  
  /**
   * The 32 cl_ names fill ALT + 189 to ALT + 220, from cl_account_delete to
   * cl_workspace_details_outer.
   */
  public static final int cl_account_delete = 2131361981;
  
  public static final int cl_account_info = 2131361982;
  
  public static final int cl_account_info_request = 2131361983;
  
  public static final int cl_account_sign_out = 2131361984;
  
  /**
   * cl_add_uder_outer (ALT + 193) sorts before cl_add_user (ALT + 194) because d precedes s.
   */
  public static final int cl_add_uder_outer = 2131361985;
  
  public static final int cl_add_user = 2131361986;
  
  public static final int cl_analytics = 2131361987;
  
  public static final int cl_behavior = 2131361988;
  
  public static final int cl_calls_notifications = 2131361989;
  
  public static final int cl_channels_notifications = 2131361990;
  
  public static final int cl_chats = 2131361991;
  
  public static final int cl_clear_all = 2131361992;
  
  public static final int cl_files = 2131361993;
  
  public static final int cl_group = 2131361994;
  
  public static final int cl_groups = 2131361995;
  
  public static final int cl_images = 2131361996;
  
  public static final int cl_master_enable_notifications = 2131361997;
  
  public static final int cl_multiple_user = 2131361998;
  
  public static final int cl_photos = 2131361999;
  
  public static final int cl_report_result = 2131362000;
  
  public static final int cl_request_result = 2131362001;
  
  public static final int cl_reset = 2131362002;
  
  public static final int cl_room_detail_fragment = 2131362003;
  
  public static final int cl_single_user = 2131362004;
  
  public static final int cl_storage = 2131362005;
  
  public static final int cl_storage_outer = 2131362006;
  
  public static final int cl_themes = 2131362007;
  
  public static final int cl_user_roles = 2131362008;
  
  public static final int cl_videos = 2131362009;
  
  public static final int cl_wallpapers = 2131362010;
  
  public static final int cl_workspace_details = 2131362011;
  
  public static final int cl_workspace_details_outer = 2131362012;
  
  /**
   * clamp (ALT + 221) follows every cl_ name because the underscore sorts before a.
   */
  public static final int clamp = 2131362013;
  
  public static final int clip_horizontal = 2131362014;
  
  public static final int clip_vertical = 2131362015;
  
  public static final int collapseActionView = 2131362016;
  
  public static final int collapsing_toolbar = 2131362017;
  
  public static final int column_3 = 2131362018;
  
  public static final int constraint = 2131362019;
  
  public static final int constraint_layout_main = 2131362020;
  
  public static final int contact = 2131362021;
  
  public static final int contactIV = 2131362022;
  
  public static final int contactIV_contacts = 2131362023;
  
  public static final int contact_list_horizontal = 2131362024;
  
  public static final int container = 2131362025;
  
  public static final int content = 2131362026;
  
  public static final int contentPanel = 2131362027;
  
  public static final int content_contact_avatar = 2131362028;
  
  public static final int content_contact_avatar_layout = 2131362029;
  
  /**
   * coordinator (ALT + 238) and coordinator_layout (ALT + 239) are adjacent but distinct.
   */
  public static final int coordinator = 2131362030;
  
  public static final int coordinator_layout = 2131362031;
  
  public static final int cos = 2131362032;
  
  public static final int country_flag = 2131362033;
  
  public static final int country_recycler_view = 2131362034;
  
  /**
   * cropImageView (ALT + 243) and CropOverlayView (ALT + 2) differ in the case of their first
   * letter, which puts them 241 apart.
   */
  public static final int cropImageView = 2131362035;
  
  /**
   * Six crop_image_menu_ names fill ALT + 244 to ALT + 249; flip comes before flip_horizontally
   * and flip_vertically as their prefix.
   */
  public static final int crop_image_menu_crop = 2131362036;
  
  public static final int crop_image_menu_flip = 2131362037;
  
  public static final int crop_image_menu_flip_horizontally = 2131362038;
  
  public static final int crop_image_menu_flip_vertically = 2131362039;
  
  public static final int crop_image_menu_rotate_left = 2131362040;
  
  public static final int crop_image_menu_rotate_right = 2131362041;
  
  public static final int custom = 2131362042;
  
  public static final int customButtonLayout02 = 2131362043;
  
  public static final int customPanel = 2131362044;
  
  /**
   * The cv_ names run from ALT + 253 to ALT + 259, and cv_message_info_delivered, _read and _sent
   * are the last three.
   */
  public static final int cv_add = 2131362045;
  
  public static final int cv_attachment = 2131362046;
  
  public static final int cv_channel_post = 2131362047;
  
  public static final int cv_channel_type = 2131362048;
  
  public static final int cv_message_info_delivered = 2131362049;
  
  public static final int cv_message_info_read = 2131362050;
  
  public static final int cv_message_info_sent = 2131362051;
  
  /**
   * The four cyt_ names take ALT + 260 to ALT + 263.
   */
  public static final int cyt_banner = 2131362052;
  
  public static final int cyt_content_actions = 2131362053;
  
  public static final int cyt_counts = 2131362054;
  
  public static final int cyt_reactions_disabled = 2131362055;
  
  public static final int dark = 2131362056;
  
  public static final int dataBinding = 2131362057;
  
  public static final int date = 2131362058;
  
  public static final int decelerate = 2131362059;
  
  public static final int decelerateAndComplete = 2131362060;
  
  public static final int decor_content_parent = 2131362061;
  
  public static final int default_activity_button = 2131362062;
  
  public static final int deltaRelative = 2131362063;
  
  public static final int demote_common_words = 2131362064;
  
  public static final int demote_rfc822_hostnames = 2131362065;
  
  /**
   * Five design_ names take ALT + 274 to ALT + 278; design_menu_item_action_area precedes its
   * _stub form as a prefix.
   */
  public static final int design_bottom_sheet = 2131362066;
  
  public static final int design_menu_item_action_area = 2131362067;
  
  public static final int design_menu_item_action_area_stub = 2131362068;
  
  public static final int design_menu_item_text = 2131362069;
  
  public static final int design_navigation_view = 2131362070;
  
  public static final int dialogIcon = 2131362071;
  
  public static final int dialog_button = 2131362072;
  
  public static final int dimensions = 2131362073;
  
  public static final int direct = 2131362074;
  
  public static final int disableHome = 2131362075;
  
  /**
   * down (ALT + 284) and dragDown (ALT + 285) are separate; the four drag names end with dragUp at
   * ALT + 288.
   */
  public static final int down = 2131362076;
  
  public static final int dragDown = 2131362077;
  
  public static final int dragLeft = 2131362078;
  
  public static final int dragRight = 2131362079;
  
  public static final int dragUp = 2131362080;
  
  /**
   * easeIn, easeInOut and easeOut take ALT + 289 to ALT + 291, with easeIn first as a prefix of
   * easeInOut.
   */
  public static final int easeIn = 2131362081;
  
  public static final int easeInOut = 2131362082;
  
  public static final int easeOut = 2131362083;
  
  /**
   * editTextGroupDescription and editTextGroupName (ALT + 292 and 293) precede edit_query and
   * editor (ALT + 294 and 295), because T sorts before the underscore and the underscore before o.
   */
  public static final int editTextGroupDescription = 2131362084;
  
  public static final int editTextGroupName = 2131362085;
  
  public static final int edit_query = 2131362086;
  
  public static final int editor = 2131362087;
  
  public static final int edt_caption = 2131362088;
  
  public static final int edt_email = 2131362089;
  
  public static final int edt_onboarding_firstname = 2131362090;
  
  public static final int edt_onboarding_lastname = 2131362091;
  
  public static final int edt_registration_code = 2131362092;
  
  public static final int edt_registration_number = 2131362093;
  
  public static final int edt_registration_number_start = 2131362094;
  
  public static final int edt_token = 2131362095;
  
  /**
   * email (ALT + 304) is distinct from edt_email (ALT + 297), et_email (ALT + 317), iv_email (ALT
   * + 501), lyt_email (ALT + 678), ryt_email (ALT + 1011) and tv_email (ALT + 1289).
   */
  public static final int email = 2131362096;
  
  public static final int empty_screen = 2131362097;
  
  public static final int empty_view = 2131362098;
  
  /**
   * end (ALT + 307) and end_padder (ALT + 308) are adjacent; lyt_end (ALT + 682) and rly_end (ALT
   * + 948) are separate values.
   */
  public static final int end = 2131362099;
  
  public static final int end_padder = 2131362100;
  
  public static final int enterAlways = 2131362101;
  
  public static final int enterAlwaysCollapsed = 2131362102;
  
  /**
   * The 21 et_ names fill ALT + 311 to ALT + 331, from et_case_materiality to et_workspace_name.
   */
  public static final int et_case_materiality = 2131362103;
  
  public static final int et_case_number = 2131362104;
  
  public static final int et_channel_description = 2131362105;
  
  public static final int et_channel_name = 2131362106;
  
  public static final int et_court_name = 2131362107;
  
  public static final int et_description = 2131362108;
  
  public static final int et_email = 2131362109;
  
  public static final int et_email_option = 2131362110;
  
  public static final int et_event_title = 2131362111;
  
  public static final int et_first_name = 2131362112;
  
  public static final int et_last_name = 2131362113;
  
  public static final int et_link_name = 2131362114;
  
  public static final int et_number = 2131362115;
  
  public static final int et_party_one = 2131362116;
  
  public static final int et_party_two = 2131362117;
  
  public static final int et_phone_number = 2131362118;
  
  public static final int et_task_description = 2131362119;
  
  public static final int et_task_title = 2131362120;
  
  /**
   * et_task_title (ALT + 328) precedes this one (ALT + 329) as its prefix; et_title follows at ALT
   * + 330.
   */
  public static final int et_task_title_create_post = 2131362121;
  
  public static final int et_title = 2131362122;
  
  public static final int et_workspace_name = 2131362123;
  
  public static final int exitUntilCollapsed = 2131362124;
  
  /**
   * The 24 exo_ names fill ALT + 333 to ALT + 356; exo_controller and exo_progress each precede
   * their _placeholder forms as prefixes.
   */
  public static final int exo_ad_overlay = 2131362125;
  
  public static final int exo_artwork = 2131362126;
  
  public static final int exo_buffering = 2131362127;
  
  public static final int exo_content_frame = 2131362128;
  
  public static final int exo_controller = 2131362129;
  
  public static final int exo_controller_placeholder = 2131362130;
  
  public static final int exo_duration = 2131362131;
  
  public static final int exo_error_message = 2131362132;
  
  public static final int exo_ffwd = 2131362133;
  
  public static final int exo_next = 2131362134;
  
  public static final int exo_overlay = 2131362135;
  
  public static final int exo_pause = 2131362136;
  
  public static final int exo_play = 2131362137;
  
  public static final int exo_position = 2131362138;
  
  public static final int exo_prev = 2131362139;
  
  public static final int exo_progress = 2131362140;
  
  public static final int exo_progress_placeholder = 2131362141;
  
  public static final int exo_repeat_toggle = 2131362142;
  
  public static final int exo_rew = 2131362143;
  
  public static final int exo_shuffle = 2131362144;
  
  public static final int exo_shutter = 2131362145;
  
  public static final int exo_subtitles = 2131362146;
  
  public static final int exo_track_selection_view = 2131362147;
  
  public static final int exo_vr = 2131362148;
  
  public static final int expand_activities_button = 2131362149;
  
  public static final int expanded_menu = 2131362150;
  
  /**
   * fab (ALT + 359) is followed by fab_add, fab_compose and fab_label up to ALT + 362.
   */
  public static final int fab = 2131362151;
  
  public static final int fab_add = 2131362152;
  
  public static final int fab_compose = 2131362153;
  
  public static final int fab_label = 2131362154;
  
  public static final int favicon = 2131362155;
  
  /**
   * The four file_ names take ALT + 364 to ALT + 367 and are unrelated to the iv_ values.
   */
  public static final int file_iv = 2131362156;
  
  public static final int file_name_tv = 2131362157;
  
  public static final int file_size_tv = 2131362158;
  
  public static final int file_type_tv = 2131362159;
  
  /**
   * fill (ALT + 368) and its _horizontal and _vertical forms come before filled (ALT + 371)
   * because the underscore sorts before e.
   */
  public static final int fill = 2131362160;
  
  public static final int fill_horizontal = 2131362161;
  
  public static final int fill_vertical = 2131362162;
  
  public static final int filled = 2131362163;
  
  /**
   * fit (ALT + 372) and fitCenter (ALT + 373) are adjacent; fixed follows at ALT + 374.
   */
  public static final int fit = 2131362164;
  
  public static final int fitCenter = 2131362165;
  
  public static final int fixed = 2131362166;
  
  public static final int fixed_height = 2131362167;
  
  public static final int fixed_width = 2131362168;
  
  public static final int fl_avatar = 2131362169;
  
  public static final int fl_price = 2131362170;
  
  public static final int flip = 2131362171;
  
  public static final int folder_count = 2131362172;
  
  public static final int folder_title = 2131362173;
  
  public static final int forever = 2131362174;
  
  /**
   * fragment_container (ALT + 383) is a prefix of its _edit, _settings, _user_select and _view_tag
   * forms, which follow up to ALT + 387.
   */
  public static final int fragment_container = 2131362175;
  
  public static final int fragment_container_edit = 2131362176;
  
  public static final int fragment_container_settings = 2131362177;
  
  public static final int fragment_container_user_select = 2131362178;
  
  public static final int fragment_container_view_tag = 2131362179;
  
  public static final int frame_layout_left_icon = 2131362180;
  
  public static final int geolocation_loader = 2131362181;
  
  public static final int ghost_view = 2131362182;
  
  public static final int glide_custom_view_target_tag = 2131362183;
  
  /**
   * gone (ALT + 392), invisible (ALT + 438) and visible (ALT + 1455) are three unrelated values,
   * not consecutive ones.
   */
  public static final int gone = 2131362184;
  
  public static final int graph = 2131362185;
  
  public static final int graph_wrap = 2131362186;
  
  public static final int grid = 2131362187;
  
  public static final int group_divider = 2131362188;
  
  public static final int groups = 2131362189;
  
  /**
   * guidelineL, guidelineR and guidelineT take ALT + 398 to ALT + 400 in that order.
   */
  public static final int guidelineL = 2131362190;
  
  public static final int guidelineR = 2131362191;
  
  public static final int guidelineT = 2131362192;
  
  public static final int gv_items = 2131362193;
  
  public static final int hairline = 2131362194;
  
  /**
   * home (ALT + 403) and homeAsUp (ALT + 404) are adjacent; showHome is far away at ALT + 1107.
   */
  public static final int home = 2131362195;
  
  public static final int homeAsUp = 2131362196;
  
  public static final int honorRequest = 2131362197;
  
  public static final int hsv_attachment_scroll = 2131362198;
  
  public static final int hsv_attachments = 2131362199;
  
  public static final int html = 2131362200;
  
  public static final int hybrid = 2131362201;
  
  /**
   * icon (ALT + 410), icon_frame, icon_group, icon_only and icon_uri run to ALT + 414;
   * large_icon_uri is separate at ALT + 602.
   */
  public static final int icon = 2131362202;
  
  public static final int icon_frame = 2131362203;
  
  public static final int icon_group = 2131362204;
  
  public static final int icon_only = 2131362205;
  
  public static final int icon_uri = 2131362206;
  
  public static final int id_chat_fragment_chat = 2131362207;
  
  public static final int ifRoom = 2131362208;
  
  public static final int ignore = 2131362209;
  
  public static final int ignoreRequest = 2131362210;
  
  /**
   * image (ALT + 419) precedes the four imageView names (ALT + 420 to 423), which precede
   * image_view_arrow_down (ALT + 424); ImageView_image, with a capital I, is ALT + 5.
   */
  public static final int image = 2131362211;
  
  public static final int imageViewChannel = 2131362212;
  
  public static final int imageViewLeft = 2131362213;
  
  public static final int imageViewLinkedIndicator = 2131362214;
  
  public static final int imageViewRight = 2131362215;
  
  public static final int image_view_arrow_down = 2131362216;
  
  public static final int image_view_avatar = 2131362217;
  
  public static final int image_view_flag = 2131362218;
  
  public static final int image_view_left = 2131362219;
  
  public static final int img_face_icon = 2131362220;
  
  public static final int img_icon = 2131362221;
  
  public static final int index_entity_types = 2131362222;
  
  public static final int info = 2131362223;
  
  public static final int instant_message = 2131362224;
  
  public static final int intent_action = 2131362225;
  
  public static final int intent_activity = 2131362226;
  
  public static final int intent_data = 2131362227;
  
  public static final int intent_data_id = 2131362228;
  
  public static final int intent_extra_data = 2131362229;
  
  public static final int invisible = 2131362230;
  
  public static final int italic = 2131362231;
  
  public static final int item_touch_helper_previous_elevation = 2131362232;
  
  /**
   * iv (ALT + 441) and ivLogo (ALT + 442) precede the 154 iv_ names, which fill ALT + 443 to ALT +
   * 596, because L sorts before the underscore.
   */
  public static final int iv = 2131362233;
  
  public static final int ivLogo = 2131362234;
  
  public static final int iv_add_attachment = 2131362235;
  
  public static final int iv_add_party = 2131362236;
  
  public static final int iv_add_responsible = 2131362237;
  
  public static final int iv_add_workspace = 2131362238;
  
  public static final int iv_arrow = 2131362239;
  
  public static final int iv_arrow_files = 2131362240;
  
  public static final int iv_arrow_images = 2131362241;
  
  public static final int iv_arrow_videos = 2131362242;
  
  public static final int iv_attachment = 2131362243;
  
  /**
   * iv_attachment (ALT + 451) precedes iv_attachment_1 (ALT + 452) as its prefix.
   */
  public static final int iv_attachment_1 = 2131362244;
  
  public static final int iv_attachment_viewer_base_image = 2131362245;
  
  public static final int iv_attachment_viewer_play = 2131362246;
  
  public static final int iv_avatar = 2131362247;
  
  public static final int iv_avatar_selector = 2131362248;
  
  public static final int iv_back = 2131362249;
  
  public static final int iv_background = 2131362250;
  
  public static final int iv_banner = 2131362251;
  
  public static final int iv_banner_card = 2131362252;
  
  public static final int iv_call_back = 2131362253;
  
  public static final int iv_camera = 2131362254;
  
  public static final int iv_channel = 2131362255;
  
  public static final int iv_channel_icon = 2131362256;
  
  public static final int iv_channel_status = 2131362257;
  
  public static final int iv_chat = 2131362258;
  
  public static final int iv_close = 2131362259;
  
  public static final int iv_comment = 2131362260;
  
  public static final int iv_contact_detail = 2131362261;
  
  public static final int iv_contact_image = 2131362262;
  
  /**
   * iv_contacts_1 to iv_contacts_9 take ALT + 471 to ALT + 479 in numeric order because every
   * suffix is one digit, so iv_contacts_1 + (n - 1) gives iv_contacts_n for n from 1 to 9.
   */
  public static final int iv_contacts_1 = 2131362263;
  
  public static final int iv_contacts_2 = 2131362264;
  
  public static final int iv_contacts_3 = 2131362265;
  
  public static final int iv_contacts_4 = 2131362266;
  
  public static final int iv_contacts_5 = 2131362267;
  
  public static final int iv_contacts_6 = 2131362268;
  
  public static final int iv_contacts_7 = 2131362269;
  
  public static final int iv_contacts_8 = 2131362270;
  
  public static final int iv_contacts_9 = 2131362271;
  
  /**
   * This follows iv_contacts_9 at ALT + 480 because digits sort before letters.
   */
  public static final int iv_contacts_enumerate = 2131362272;
  
  public static final int iv_country_flag = 2131362273;
  
  public static final int iv_cover = 2131362274;
  
  public static final int iv_cover_camera = 2131362275;
  
  public static final int iv_cover_card = 2131362276;
  
  public static final int iv_currently_selected = 2131362277;
  
  public static final int iv_delete = 2131362278;
  
  public static final int iv_divider = 2131362279;
  
  /**
   * iv_divider2 (ALT + 488) and iv_divider_2 (ALT + 491) are different values; iv_divider3 and
   * iv_dividerDelete sit between them because digits and upper-case letters sort before the
   * underscore.
   */
  public static final int iv_divider2 = 2131362280;
  
  public static final int iv_divider3 = 2131362281;
  
  public static final int iv_dividerDelete = 2131362282;
  
  public static final int iv_divider_2 = 2131362283;
  
  public static final int iv_divider_3 = 2131362284;
  
  public static final int iv_document = 2131362285;
  
  public static final int iv_download = 2131362286;
  
  public static final int iv_download_icon = 2131362287;
  
  public static final int iv_download_media = 2131362288;
  
  public static final int iv_drop_down_arrow = 2131362289;
  
  public static final int iv_drop_up_arrow = 2131362290;
  
  public static final int iv_edit_banner = 2131362291;
  
  public static final int iv_edit_icon = 2131362292;
  
  public static final int iv_email = 2131362293;
  
  public static final int iv_empty = 2131362294;
  
  public static final int iv_empty_icon = 2131362295;
  
  public static final int iv_expand = 2131362296;
  
  public static final int iv_forward = 2131362297;
  
  public static final int iv_gallery = 2131362298;
  
  public static final int iv_hard_update = 2131362299;
  
  public static final int iv_header = 2131362300;
  
  public static final int iv_hold = 2131362301;
  
  public static final int iv_icon = 2131362302;
  
  public static final int iv_icon_card = 2131362303;
  
  public static final int iv_image = 2131362304;
  
  public static final int iv_leave_workspace_divider = 2131362305;
  
  public static final int iv_left_document = 2131362306;
  
  public static final int iv_left_icon = 2131362307;
  
  public static final int iv_left_link = 2131362308;
  
  public static final int iv_left_location = 2131362309;
  
  public static final int iv_like = 2131362310;
  
  public static final int iv_link = 2131362311;
  
  public static final int iv_location = 2131362312;
  
  public static final int iv_location_close = 2131362313;
  
  public static final int iv_main = 2131362314;
  
  public static final int iv_message_info_sent_delivered = 2131362315;
  
  public static final int iv_message_info_sent_icon = 2131362316;
  
  public static final int iv_message_info_sent_read = 2131362317;
  
  public static final int iv_message_status = 2131362318;
  
  public static final int iv_minimize = 2131362319;
  
  public static final int iv_multiple_user = 2131362320;
  
  public static final int iv_multiple_users_example = 2131362321;
  
  public static final int iv_mute = 2131362322;
  
  public static final int iv_network_state = 2131362323;
  
  public static final int iv_overflow_menu = 2131362324;
  
  public static final int iv_overlay = 2131362325;
  
  public static final int iv_persona_icon = 2131362326;
  
  public static final int iv_photo = 2131362327;
  
  public static final int iv_play = 2131362328;
  
  public static final int iv_play_media = 2131362329;
  
  public static final int iv_plus = 2131362330;
  
  public static final int iv_post_following_indicator = 2131362331;
  
  public static final int iv_posting_as_right_image = 2131362332;
  
  public static final int iv_posting_in_right_image = 2131362333;
  
  public static final int iv_private = 2131362334;
  
  public static final int iv_private_message = 2131362335;
  
  public static final int iv_profile_camera = 2131362336;
  
  public static final int iv_profile_picture = 2131362337;
  
  public static final int iv_profile_selector = 2131362338;
  
  public static final int iv_reaction = 2131362339;
  
  /**
   * The five iv_reaction_ names take ALT + 548 to ALT + 552, after the bare iv_reaction at ALT +
   * 547.
   */
  public static final int iv_reaction_congrats = 2131362340;
  
  public static final int iv_reaction_hands_clap = 2131362341;
  
  public static final int iv_reaction_like = 2131362342;
  
  public static final int iv_reaction_love = 2131362343;
  
  public static final int iv_reaction_thumb_down = 2131362344;
  
  public static final int iv_remove = 2131362345;
  
  public static final int iv_retry = 2131362346;
  
  public static final int iv_right_date = 2131362347;
  
  public static final int iv_right_location = 2131362348;
  
  public static final int iv_right_responsible_person = 2131362349;
  
  public static final int iv_right_time = 2131362350;
  
  public static final int iv_role = 2131362351;
  
  public static final int iv_selected_state = 2131362352;
  
  public static final int iv_send = 2131362353;
  
  public static final int iv_separator = 2131362354;
  
  /**
   * The numbered iv_separator names sort as text: 10, 11 and 12 fall between 1 and 2, so
   * iv_separator2 is ALT + 568, five above iv_separator0 at ALT + 563.
   */
  public static final int iv_separator0 = 2131362355;
  
  public static final int iv_separator1 = 2131362356;
  
  public static final int iv_separator10 = 2131362357;
  
  public static final int iv_separator11 = 2131362358;
  
  public static final int iv_separator12 = 2131362359;
  
  public static final int iv_separator2 = 2131362360;
  
  /**
   * iv_separator2 and iv_separator4 are adjacent values, ALT + 568 and ALT + 569.
   */
  public static final int iv_separator4 = 2131362361;
  
  public static final int iv_separator5 = 2131362362;
  
  public static final int iv_separator6 = 2131362363;
  
  public static final int iv_separator7 = 2131362364;
  
  public static final int iv_separator8 = 2131362365;
  
  public static final int iv_separator9 = 2131362366;
  
  public static final int iv_separator_settings = 2131362367;
  
  /**
   * This one (ALT + 576) follows iv_separator_settings (ALT + 575) because the two names first
   * differ at a against e.
   */
  public static final int iv_seperator_developer = 2131362368;
  
  public static final int iv_settings_appearance = 2131362369;
  
  public static final int iv_settings_chats = 2131362370;
  
  public static final int iv_settings_data_storage = 2131362371;
  
  public static final int iv_share = 2131362372;
  
  public static final int iv_singe_user = 2131362373;
  
  public static final int iv_speaker = 2131362374;
  
  public static final int iv_state = 2131362375;
  
  public static final int iv_task = 2131362376;
  
  /**
   * iv_theme1 to iv_theme3 take ALT + 585 to ALT + 587 in order.
   */
  public static final int iv_theme1 = 2131362377;
  
  public static final int iv_theme2 = 2131362378;
  
  public static final int iv_theme3 = 2131362379;
  
  public static final int iv_thumbnail = 2131362380;
  
  public static final int iv_tutorial_image = 2131362381;
  
  public static final int iv_user_icon = 2131362382;
  
  public static final int iv_user_icon_place_holder = 2131362383;
  
  public static final int iv_user_placeholder = 2131362384;
  
  public static final int iv_video = 2131362385;
  
  public static final int iv_video_icon = 2131362386;
  
  public static final int iv_webimage = 2131362387;
  
  public static final int iv_workspace_avatar = 2131362388;
  
  public static final int jumpToEnd = 2131362389;
  
  public static final int jumpToStart = 2131362390;
  
  public static final int labeled = 2131362391;
  
  public static final int languageName = 2131362392;
  
  public static final int largeLabel = 2131362393;
  
  public static final int large_icon_uri = 2131362394;
  
  public static final int layout = 2131362395;
  
  public static final int layout_seekbar = 2131362396;
  
  /**
   * The 18 lbl_ names fill ALT + 605 to ALT + 622, from lbl_author to lbl_title.
   */
  public static final int lbl_author = 2131362397;
  
  public static final int lbl_badge = 2131362398;
  
  public static final int lbl_comment = 2131362399;
  
  public static final int lbl_comment_count = 2131362400;
  
  public static final int lbl_content = 2131362401;
  
  public static final int lbl_country_isd = 2131362402;
  
  public static final int lbl_country_name = 2131362403;
  
  public static final int lbl_geo = 2131362404;
  
  public static final int lbl_letters = 2131362405;
  
  public static final int lbl_like = 2131362406;
  
  public static final int lbl_like_count = 2131362407;
  
  public static final int lbl_name = 2131362408;
  
  public static final int lbl_number = 2131362409;
  
  public static final int lbl_reactions_disabled = 2131362410;
  
  public static final int lbl_registration_sms = 2131362411;
  
  public static final int lbl_share = 2131362412;
  
  public static final int lbl_time = 2131362413;
  
  public static final int lbl_title = 2131362414;
  
  /**
   * left is ALT + 623 and right is ALT + 934, while start is ALT + 1131 and end is ALT + 307; each
   * is a separate value.
   */
  public static final int left = 2131362415;
  
  public static final int light = 2131362416;
  
  public static final int line1 = 2131362417;
  
  public static final int line3 = 2131362418;
  
  public static final int linear = 2131362419;
  
  public static final int linearLayout1 = 2131362420;
  
  public static final int listMode = 2131362421;
  
  public static final int list_item = 2131362422;
  
  /**
   * ll_bottom_bar (ALT + 631), bottom_bar (ALT + 115) and ryt_bottom_bar (ALT + 981) are three
   * separate values.
   */
  public static final int ll_bottom_bar = 2131362423;
  
  public static final int ll_composer = 2131362424;
  
  public static final int ll_contact_us = 2131362425;
  
  public static final int ll_create_post = 2131362426;
  
  public static final int ll_documents_attachments = 2131362427;
  
  public static final int ll_download_template = 2131362428;
  
  public static final int ll_get_started = 2131362429;
  
  public static final int ll_main = 2131362430;
  
  public static final int ll_media_attachments = 2131362431;
  
  public static final int ll_progress_view = 2131362432;
  
  public static final int ll_time = 2131362433;
  
  public static final int llv = 2131362434;
  
  public static final int lly_actions = 2131362435;
  
  public static final int lly_comment = 2131362436;
  
  public static final int lly_cover = 2131362437;
  
  public static final int lly_like = 2131362438;
  
  public static final int lly_share = 2131362439;
  
  public static final int lly_state = 2131362440;
  
  public static final int lly_wrap = 2131362441;
  
  public static final int llytlikes = 2131362442;
  
  /**
   * load_more_lottie (ALT + 651) and lyt_load_more (ALT + 688) are separate values.
   */
  public static final int load_more_lottie = 2131362443;
  
  public static final int location_toolbar = 2131362444;
  
  public static final int logo_only = 2131362445;
  
  public static final int lottie_layer_name = 2131362446;
  
  public static final int lottie_loader = 2131362447;
  
  public static final int lv = 2131362448;
  
  public static final int lv_activechats = 2131362449;
  
  public static final int lv_images = 2131362450;
  
  public static final int lv_settings = 2131362451;
  
  public static final int lyl_display_name = 2131362452;
  
  /**
   * The 61 lyt_ names fill ALT + 661 to ALT + 721; lyt_action (ALT + 661) and lyt_actions (ALT +
   * 662) are adjacent but distinct.
   */
  public static final int lyt_action = 2131362453;
  
  public static final int lyt_actions = 2131362454;
  
  public static final int lyt_answer = 2131362455;
  
  public static final int lyt_attachments = 2131362456;
  
  public static final int lyt_background_color = 2131362457;
  
  public static final int lyt_bottom_action_sheet = 2131362458;
  
  public static final int lyt_channel = 2131362459;
  
  public static final int lyt_channel_info = 2131362460;
  
  public static final int lyt_channel_view = 2131362461;
  
  public static final int lyt_code = 2131362462;
  
  public static final int lyt_composer_bar = 2131362463;
  
  public static final int lyt_contact = 2131362464;
  
  public static final int lyt_contact_info = 2131362465;
  
  public static final int lyt_content = 2131362466;
  
  public static final int lyt_content_limit = 2131362467;
  
  public static final int lyt_currencies_drop_down = 2131362468;
  
  public static final int lyt_decline = 2131362469;
  
  public static final int lyt_email = 2131362470;
  
  public static final int lyt_empty = 2131362471;
  
  public static final int lyt_empty_list = 2131362472;
  
  public static final int lyt_empty_screen = 2131362473;
  
  public static final int lyt_end = 2131362474;
  
  public static final int lyt_firstname = 2131362475;
  
  public static final int lyt_hold = 2131362476;
  
  public static final int lyt_im_options = 2131362477;
  
  public static final int lyt_images = 2131362478;
  
  public static final int lyt_lastname = 2131362479;
  
  public static final int lyt_load_more = 2131362480;
  
  public static final int lyt_loader = 2131362481;
  
  public static final int lyt_location = 2131362482;
  
  public static final int lyt_main_back = 2131362483;
  
  public static final int lyt_map_more = 2131362484;
  
  public static final int lyt_message_create_post = 2131362485;
  
  public static final int lyt_message_limit = 2131362486;
  
  public static final int lyt_msg_below = 2131362487;
  
  public static final int lyt_mute = 2131362488;
  
  public static final int lyt_name_time = 2131362489;
  
  public static final int lyt_number = 2131362490;
  
  public static final int lyt_number_description = 2131362491;
  
  public static final int lyt_number_posting_as = 2131362492;
  
  public static final int lyt_number_title = 2131362493;
  
  public static final int lyt_options = 2131362494;
  
  public static final int lyt_parent_layout = 2131362495;
  
  public static final int lyt_place = 2131362496;
  
  public static final int lyt_place_info = 2131362497;
  
  public static final int lyt_progress = 2131362498;
  
  public static final int lyt_reaction_icons = 2131362499;
  
  public static final int lyt_retry = 2131362500;
  
  /**
   * lyt_rich_text_toolbar (ALT + 709) and rich_text_toolbar (ALT + 933) are distinct values.
   */
  public static final int lyt_rich_text_toolbar = 2131362501;
  
  public static final int lyt_role = 2131362502;
  
  public static final int lyt_root = 2131362503;
  
  public static final int lyt_seekbar = 2131362504;
  
  public static final int lyt_send_contents = 2131362505;
  
  public static final int lyt_settings = 2131362506;
  
  public static final int lyt_slogan = 2131362507;
  
  public static final int lyt_speaker = 2131362508;
  
  public static final int lyt_task = 2131362509;
  
  public static final int lyt_time = 2131362510;
  
  public static final int lyt_title = 2131362511;
  
  public static final int lyt_title_create_post = 2131362512;
  
  public static final int lyt_version_build = 2131362513;
  
  public static final int main = 2131362514;
  
  public static final int main_parent_view = 2131362515;
  
  public static final int map = 2131362516;
  
  /**
   * markwon_drawables_scheduler (ALT + 725) precedes
   * markwon_drawables_scheduler_last_text_hashcode (ALT + 726) as its prefix.
   */
  public static final int markwon_drawables_scheduler = 2131362517;
  
  public static final int markwon_drawables_scheduler_last_text_hashcode = 2131362518;
  
  public static final int marquee = 2131362519;
  
  public static final int masked = 2131362520;
  
  public static final int match_global_nicknames = 2131362521;
  
  public static final int media_actions = 2131362522;
  
  public static final int media_recycler_view = 2131362523;
  
  /**
   * The 69 menu_ names fill ALT + 732 to ALT + 800, from menu_about to menu_view_profile.
   */
  public static final int menu_about = 2131362524;
  
  public static final int menu_add_channel = 2131362525;
  
  public static final int menu_add_contact = 2131362526;
  
  public static final int menu_add_group = 2131362527;
  
  public static final int menu_camera = 2131362528;
  
  public static final int menu_clear_all_notifications = 2131362529;
  
  public static final int menu_completed = 2131362530;
  
  public static final int menu_contact_add = 2131362531;
  
  public static final int menu_contact_info = 2131362532;
  
  /**
   * menu_contact_mute (ALT + 741) and menu_contact_unmute (ALT + 742) are adjacent because m
   * precedes u.
   */
  public static final int menu_contact_mute = 2131362533;
  
  public static final int menu_contact_unmute = 2131362534;
  
  public static final int menu_copy_email = 2131362535;
  
  public static final int menu_copy_name = 2131362536;
  
  public static final int menu_copy_number = 2131362537;
  
  public static final int menu_correspondence = 2131362538;
  
  public static final int menu_create = 2131362539;
  
  public static final int menu_create_group = 2131362540;
  
  public static final int menu_create_persona = 2131362541;
  
  public static final int menu_crop = 2131362542;
  
  public static final int menu_delete = 2131362543;
  
  public static final int menu_delete_persona = 2131362544;
  
  public static final int menu_done = 2131362545;
  
  public static final int menu_edit = 2131362546;
  
  public static final int menu_file = 2131362547;
  
  public static final int menu_filing_date = 2131362548;
  
  public static final int menu_filter = 2131362549;
  
  public static final int menu_filter_groups = 2131362550;
  
  public static final int menu_free_call = 2131362551;
  
  public static final int menu_group_info = 2131362552;
  
  public static final int menu_image_view_collection_layout = 2131362553;
  
  public static final int menu_image_view_grid_layout = 2131362554;
  
  public static final int menu_image_view_share = 2131362555;
  
  public static final int menu_in_progress = 2131362556;
  
  public static final int menu_invite = 2131362557;
  
  public static final int menu_judgement = 2131362558;
  
  public static final int menu_link = 2131362559;
  
  public static final int menu_location = 2131362560;
  
  public static final int menu_make_admin = 2131362561;
  
  public static final int menu_media = 2131362562;
  
  /**
   * The five menu_message_ names take ALT + 771 to ALT + 775: copy, delete, forward, info and
   * share, in that order.
   */
  public static final int menu_message_copy = 2131362563;
  
  public static final int menu_message_delete = 2131362564;
  
  public static final int menu_message_forward = 2131362565;
  
  public static final int menu_message_info = 2131362566;
  
  public static final int menu_message_share = 2131362567;
  
  public static final int menu_next = 2131362568;
  
  public static final int menu_notifications = 2131362569;
  
  public static final int menu_obstacle = 2131362570;
  
  public static final int menu_pleadings = 2131362571;
  
  public static final int menu_post = 2131362572;
  
  public static final int menu_private_chat = 2131362573;
  
  /**
   * menu_redo (ALT + 782) and menu_undo (ALT + 794) are separate values.
   */
  public static final int menu_redo = 2131362574;
  
  public static final int menu_remove = 2131362575;
  
  public static final int menu_remove_admin = 2131362576;
  
  public static final int menu_report = 2131362577;
  
  public static final int menu_select_all = 2131362578;
  
  public static final int menu_settlement_proposal = 2131362579;
  
  public static final int menu_share = 2131362580;
  
  public static final int menu_share_link = 2131362581;
  
  public static final int menu_share_to_link = 2131362582;
  
  public static final int menu_start_navigation = 2131362583;
  
  public static final int menu_summons = 2131362584;
  
  public static final int menu_to_do = 2131362585;
  
  public static final int menu_undo = 2131362586;
  
  public static final int menu_unselect_all = 2131362587;
  
  public static final int menu_update = 2131362588;
  
  public static final int menu_update_group = 2131362589;
  
  public static final int menu_update_profile = 2131362590;
  
  public static final int menu_update_workspace_role = 2131362591;
  
  public static final int menu_view_profile = 2131362592;
  
  public static final int message = 2131362593;
  
  public static final int message_incoming_bubble = 2131362594;
  
  public static final int message_outgoing_bubble = 2131362595;
  
  public static final int middle = 2131362596;
  
  public static final int mini = 2131362597;
  
  public static final int mirror = 2131362598;
  
  public static final int mobile_number_text = 2131362599;
  
  public static final int more_loader = 2131362600;
  
  public static final int motion_base = 2131362601;
  
  public static final int msg_name = 2131362602;
  
  public static final int msg_time = 2131362603;
  
  public static final int mtrl_child_content_container = 2131362604;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362605;
  
  public static final int multiply = 2131362606;
  
  public static final int mute_icon = 2131362607;
  
  public static final int navigation_header_container = 2131362608;
  
  public static final int negative = 2131362609;
  
  public static final int neutral = 2131362610;
  
  public static final int never = 2131362611;
  
  public static final int none = 2131362612;
  
  public static final int normal = 2131362613;
  
  public static final int notification_background = 2131362614;
  
  public static final int notification_main_column = 2131362615;
  
  public static final int notification_main_column_container = 2131362616;
  
  public static final int nsv_channel_content = 2131362617;
  
  public static final int nsv_scroll_view = 2131362618;
  
  public static final int nsv_single_user_invite = 2131362619;
  
  public static final int numberPicker = 2131362620;
  
  /**
   * off (ALT + 829), on (ALT + 836) and one (ALT + 840) are separate values; the og_ and omnibox_
   * names sit between off and on, and on precedes one as its prefix.
   */
  public static final int off = 2131362621;
  
  public static final int og_description = 2131362622;
  
  public static final int og_image = 2131362623;
  
  public static final int og_title = 2131362624;
  
  public static final int og_url = 2131362625;
  
  public static final int omnibox_title_section = 2131362626;
  
  public static final int omnibox_url_section = 2131362627;
  
  public static final int on = 2131362628;
  
  public static final int onAttachStateChangeListener = 2131362629;
  
  public static final int onDateChanged = 2131362630;
  
  public static final int onTouch = 2131362631;
  
  public static final int one = 2131362632;
  
  /**
   * outer_boarder (ALT + 841) and its 20 suffixed forms fill ALT + 841 to ALT + 861;
   * outer_mobile_number follows at ALT + 862.
   */
  public static final int outer_boarder = 2131362633;
  
  public static final int outer_boarder_cover_image = 2131362634;
  
  public static final int outer_boarder_description = 2131362635;
  
  public static final int outer_boarder_display_name = 2131362636;
  
  public static final int outer_boarder_email = 2131362637;
  
  public static final int outer_boarder_first_name = 2131362638;
  
  public static final int outer_boarder_last_name = 2131362639;
  
  public static final int outer_boarder_materiality = 2131362640;
  
  public static final int outer_boarder_message = 2131362641;
  
  public static final int outer_boarder_number = 2131362642;
  
  public static final int outer_boarder_posting_as = 2131362643;
  
  public static final int outer_boarder_posting_in = 2131362644;
  
  public static final int outer_boarder_responsible = 2131362645;
  
  public static final int outer_boarder_role = 2131362646;
  
  public static final int outer_boarder_title = 2131362647;
  
  public static final int outer_boarder_title_1 = 2131362648;
  
  public static final int outer_boarder_title_2 = 2131362649;
  
  public static final int outer_boarder_title_add_party = 2131362650;
  
  public static final int outer_boarder_title_case = 2131362651;
  
  public static final int outer_boarder_title_court = 2131362652;
  
  public static final int outer_boarder_workspace_name = 2131362653;
  
  public static final int outer_mobile_number = 2131362654;
  
  public static final int outline = 2131362655;
  
  public static final int oval = 2131362656;
  
  public static final int packed = 2131362657;
  
  public static final int parallax = 2131362658;
  
  /**
   * parent (ALT + 867), parentPanel, parentRelative and parent_1 run to ALT + 870; parent_matrix
   * follows at ALT + 871 because digits sort before letters.
   */
  public static final int parent = 2131362659;
  
  public static final int parentPanel = 2131362660;
  
  public static final int parentRelative = 2131362661;
  
  public static final int parent_1 = 2131362662;
  
  public static final int parent_matrix = 2131362663;
  
  public static final int path = 2131362664;
  
  public static final int pathRelative = 2131362665;
  
  public static final int pb_import = 2131362666;
  
  public static final int pb_memory_usage = 2131362667;
  
  public static final int pdfView = 2131362668;
  
  public static final int percent = 2131362669;
  
  public static final int photo_view = 2131362670;
  
  public static final int pin = 2131362671;
  
  public static final int plain = 2131362672;
  
  public static final int player_view = 2131362673;
  
  public static final int position = 2131362674;
  
  public static final int positive = 2131362675;
  
  public static final int postLayout = 2131362676;
  
  public static final int post_switch = 2131362677;
  
  public static final int profile_icon = 2131362678;
  
  /**
   * progress_bar (ALT + 887) precedes progress_bar_layout and progress_bar_parent, and the
   * progress_ names end with progress_wheel at ALT + 894; progressbar_registration_countries
   * follows at ALT + 895 because the underscore sorts before b.
   */
  public static final int progress_bar = 2131362679;
  
  public static final int progress_bar_layout = 2131362680;
  
  public static final int progress_bar_parent = 2131362681;
  
  public static final int progress_circular = 2131362682;
  
  public static final int progress_horizontal = 2131362683;
  
  public static final int progress_view = 2131362684;
  
  public static final int progress_ward = 2131362685;
  
  public static final int progress_wheel = 2131362686;
  
  public static final int progressbar_registration_countries = 2131362687;
  
  public static final int radial = 2131362688;
  
  public static final int radio = 2131362689;
  
  public static final int radio_group = 2131362690;
  
  public static final int ratio = 2131362691;
  
  public static final int rb_deal = 2131362692;
  
  public static final int rb_litigation = 2131362693;
  
  public static final int rb_private = 2131362694;
  
  public static final int rb_public = 2131362695;
  
  public static final int read_overlay = 2131362696;
  
  public static final int recorder = 2131362697;
  
  public static final int rectangle = 2131362698;
  
  public static final int rectangles = 2131362699;
  
  /**
   * recyclerView (ALT + 908), recycler_view (ALT + 910) and recyclerview (ALT + 920) are three
   * different values despite their similar names.
   */
  public static final int recyclerView = 2131362700;
  
  public static final int recyclerViewChips = 2131362701;
  
  public static final int recycler_view = 2131362702;
  
  /**
   * Nine suffixed recycler_view_ names fill ALT + 911 to ALT + 919.
   */
  public static final int recycler_view_category = 2131362703;
  
  public static final int recycler_view_channels = 2131362704;
  
  public static final int recycler_view_currencies = 2131362705;
  
  public static final int recycler_view_documents = 2131362706;
  
  public static final int recycler_view_links = 2131362707;
  
  public static final int recycler_view_media = 2131362708;
  
  public static final int recycler_view_parties = 2131362709;
  
  public static final int recycler_view_publisher = 2131362710;
  
  public static final int recycler_view_workspaces = 2131362711;
  
  public static final int recyclerview = 2131362712;
  
  public static final int relativeLayout = 2131362713;
  
  public static final int relativeLayout1 = 2131362714;
  
  public static final int relativeLayout2 = 2131362715;
  
  public static final int relative_layout_channels_notifications = 2131362716;
  
  public static final int relative_layout_main = 2131362717;
  
  public static final int relative_layout_personas = 2131362718;
  
  public static final int repeat = 2131362719;
  
  public static final int restart = 2131362720;
  
  public static final int reverse = 2131362721;
  
  public static final int reverseSawtooth = 2131362722;
  
  public static final int rfc822 = 2131362723;
  
  public static final int rich_text_layout = 2131362724;
  
  public static final int rich_text_toolbar = 2131362725;
  
  public static final int right = 2131362726;
  
  public static final int right_icon = 2131362727;
  
  public static final int right_side = 2131362728;
  
  public static final int riv_avatar = 2131362729;
  
  public static final int rl_call_back = 2131362730;
  
  public static final int rl_shade = 2131362731;
  
  public static final int rl_workspae = 2131362732;
  
  /**
   * rly (ALT + 941), rly0 and rly1 come before the rly_ names, which end with rly_user_number at
   * ALT + 957, because digits sort before the underscore.
   */
  public static final int rly = 2131362733;
  
  public static final int rly0 = 2131362734;
  
  public static final int rly1 = 2131362735;
  
  public static final int rly_attachment = 2131362736;
  
  public static final int rly_content = 2131362737;
  
  public static final int rly_counts = 2131362738;
  
  public static final int rly_empty_main = 2131362739;
  
  public static final int rly_end = 2131362740;
  
  public static final int rly_icons = 2131362741;
  
  public static final int rly_image_content = 2131362742;
  
  public static final int rly_images = 2131362743;
  
  public static final int rly_images_row2 = 2131362744;
  
  public static final int rly_profile = 2131362745;
  
  public static final int rly_spinner = 2131362746;
  
  public static final int rly_text = 2131362747;
  
  public static final int rly_top_level = 2131362748;
  
  public static final int rly_user_number = 2131362749;
  
  /**
   * The eleven rv_ names fill ALT + 958 to ALT + 968.
   */
  public static final int rv_attachment_viewer = 2131362750;
  
  public static final int rv_calls = 2131362751;
  
  public static final int rv_channels = 2131362752;
  
  public static final int rv_comments = 2131362753;
  
  public static final int rv_group_users = 2131362754;
  
  public static final int rv_groups = 2131362755;
  
  public static final int rv_message_info_delivered = 2131362756;
  
  public static final int rv_message_info_read = 2131362757;
  
  public static final int rv_roles = 2131362758;
  
  public static final int rv_user_groups = 2131362759;
  
  public static final int rv_users = 2131362760;
  
  /**
   * The 101 ryt_ names fill ALT + 969 to ALT + 1069, from ryt_add_channel to ryt_user_icon.
   */
  public static final int ryt_add_channel = 2131362761;
  
  public static final int ryt_add_members = 2131362762;
  
  public static final int ryt_add_party = 2131362763;
  
  public static final int ryt_attachment = 2131362764;
  
  public static final int ryt_attachment_other = 2131362765;
  
  public static final int ryt_attachments = 2131362766;
  
  public static final int ryt_attachments_files = 2131362767;
  
  public static final int ryt_attachments_links = 2131362768;
  
  public static final int ryt_attachments_locations = 2131362769;
  
  public static final int ryt_attachments_media = 2131362770;
  
  public static final int ryt_avatar_selector = 2131362771;
  
  public static final int ryt_block_contact = 2131362772;
  
  public static final int ryt_bottom_bar = 2131362773;
  
  public static final int ryt_channel_card_content = 2131362774;
  
  public static final int ryt_channel_icon = 2131362775;
  
  public static final int ryt_channel_type = 2131362776;
  
  public static final int ryt_chat = 2131362777;
  
  public static final int ryt_chat_item = 2131362778;
  
  public static final int ryt_clickable_content = 2131362779;
  
  public static final int ryt_comments_reactions = 2131362780;
  
  public static final int ryt_contact_icon = 2131362781;
  
  public static final int ryt_contact_options = 2131362782;
  
  public static final int ryt_contacts = 2131362783;
  
  public static final int ryt_contacts_text = 2131362784;
  
  public static final int ryt_content = 2131362785;
  
  public static final int ryt_country_code = 2131362786;
  
  public static final int ryt_country_code_description = 2131362787;
  
  public static final int ryt_country_code_title = 2131362788;
  
  public static final int ryt_cover_image_content = 2131362789;
  
  public static final int ryt_create_channel = 2131362790;
  
  public static final int ryt_create_task = 2131362791;
  
  public static final int ryt_create_workspace = 2131362792;
  
  public static final int ryt_currency = 2131362793;
  
  public static final int ryt_currency_selected = 2131362794;
  
  /**
   * ryt_currently_selected (ALT + 1003), iv_currently_selected (ALT + 485) and
   * tv_currently_selected (ALT + 1269) are distinct values.
   */
  public static final int ryt_currently_selected = 2131362795;
  
  public static final int ryt_date = 2131362796;
  
  public static final int ryt_date_click = 2131362797;
  
  public static final int ryt_delete_chat = 2131362798;
  
  public static final int ryt_delete_group = 2131362799;
  
  public static final int ryt_description_content = 2131362800;
  
  public static final int ryt_due_date = 2131362801;
  
  public static final int ryt_edit_profile = 2131362802;
  
  public static final int ryt_email = 2131362803;
  
  public static final int ryt_files = 2131362804;
  
  public static final int ryt_geolocation = 2131362805;
  
  public static final int ryt_go_pro = 2131362806;
  
  public static final int ryt_grey_space = 2131362807;
  
  public static final int ryt_help_support = 2131362808;
  
  public static final int ryt_icon = 2131362809;
  
  public static final int ryt_icon_card = 2131362810;
  
  public static final int ryt_info = 2131362811;
  
  public static final int ryt_invite = 2131362812;
  
  public static final int ryt_leave_channel = 2131362813;
  
  public static final int ryt_leave_group = 2131362814;
  
  public static final int ryt_links = 2131362815;
  
  public static final int ryt_location = 2131362816;
  
  public static final int ryt_location_hint = 2131362817;
  
  public static final int ryt_locations = 2131362818;
  
  public static final int ryt_lottie_loader_background = 2131362819;
  
  public static final int ryt_message_status = 2131362820;
  
  public static final int ryt_new_indicator = 2131362821;
  
  public static final int ryt_notifications = 2131362822;
  
  public static final int ryt_number_content = 2131362823;
  
  public static final int ryt_persona = 2131362824;
  
  public static final int ryt_place_icon = 2131362825;
  
  public static final int ryt_post_visibility = 2131362826;
  
  public static final int ryt_posting_as_content = 2131362827;
  
  /**
   * ryt_postinng_as (ALT + 1036) sorts after ryt_posting_as_content (ALT + 1035) because the names
   * first differ at g against n.
   */
  public static final int ryt_postinng_as = 2131362828;
  
  public static final int ryt_profile_image = 2131362829;
  
  public static final int ryt_profile_image_content = 2131362830;
  
  public static final int ryt_profile_settings = 2131362831;
  
  public static final int ryt_progress_bar = 2131362832;
  
  public static final int ryt_reactions_enable = 2131362833;
  
  public static final int ryt_remove = 2131362834;
  
  public static final int ryt_responsible = 2131362835;
  
  public static final int ryt_responsible_person = 2131362836;
  
  public static final int ryt_role = 2131362837;
  
  public static final int ryt_root = 2131362838;
  
  public static final int ryt_select_currency = 2131362839;
  
  /**
   * The eight ryt_settings_ names take ALT + 1048 to ALT + 1055.
   */
  public static final int ryt_settings_account = 2131362840;
  
  public static final int ryt_settings_appearance = 2131362841;
  
  public static final int ryt_settings_chats = 2131362842;
  
  public static final int ryt_settings_data_storage = 2131362843;
  
  public static final int ryt_settings_help_support = 2131362844;
  
  public static final int ryt_settings_latch = 2131362845;
  
  public static final int ryt_settings_notifications = 2131362846;
  
  public static final int ryt_settings_workspace = 2131362847;
  
  public static final int ryt_starred_content = 2131362848;
  
  public static final int ryt_task = 2131362849;
  
  public static final int ryt_task_state = 2131362850;
  
  public static final int ryt_test = 2131362851;
  
  public static final int ryt_time = 2131362852;
  
  public static final int ryt_title_content = 2131362853;
  
  public static final int ryt_title_create_post = 2131362854;
  
  public static final int ryt_toolbar = 2131362855;
  
  public static final int ryt_tutorial_close = 2131362856;
  
  public static final int ryt_user_blocked = 2131362857;
  
  public static final int ryt_user_deleted = 2131362858;
  
  public static final int ryt_user_group = 2131362859;
  
  public static final int ryt_user_groups = 2131362860;
  
  public static final int ryt_user_icon = 2131362861;
  
  public static final int satellite = 2131362862;
  
  public static final int save_image_matrix = 2131362863;
  
  public static final int save_non_transition_alpha = 2131362864;
  
  public static final int save_scale_type = 2131362865;
  
  public static final int sawtooth = 2131362866;
  
  public static final int sb_duration = 2131362867;
  
  public static final int screen = 2131362868;
  
  public static final int scroll = 2131362869;
  
  public static final int scrollIndicatorDown = 2131362870;
  
  public static final int scrollIndicatorUp = 2131362871;
  
  /**
   * scrollView (ALT + 1080) and scroll_view (ALT + 1081) are adjacent but distinct;
   * nsv_scroll_view is separate again at ALT + 826.
   */
  public static final int scrollView = 2131362872;
  
  public static final int scroll_view = 2131362873;
  
  public static final int scrollable = 2131362874;
  
  /**
   * search (ALT + 1083) is followed by ten search_ names ending at ALT + 1093.
   */
  public static final int search = 2131362875;
  
  public static final int search_badge = 2131362876;
  
  public static final int search_bar = 2131362877;
  
  public static final int search_button = 2131362878;
  
  public static final int search_close_btn = 2131362879;
  
  public static final int search_edit_frame = 2131362880;
  
  public static final int search_go_btn = 2131362881;
  
  public static final int search_mag_icon = 2131362882;
  
  public static final int search_plate = 2131362883;
  
  public static final int search_src_text = 2131362884;
  
  public static final int search_voice_btn = 2131362885;
  
  /**
   * seekbar (ALT + 1094) differs from layout_seekbar (ALT + 604) and lyt_seekbar (ALT + 712);
   * seekbar_value follows at ALT + 1095.
   */
  public static final int seekbar = 2131362886;
  
  public static final int seekbar_value = 2131362887;
  
  public static final int segmentedGroup = 2131362888;
  
  public static final int select_dialog_listview = 2131362889;
  
  public static final int selected = 2131362890;
  
  public static final int selected_overlay = 2131362891;
  
  /**
   * separator (ALT + 1100) and seperator2 (ALT + 1103) sort apart, with separator_add_user and
   * separator_storage between them, because a precedes e.
   */
  public static final int separator = 2131362892;
  
  public static final int separator_add_user = 2131362893;
  
  public static final int separator_storage = 2131362894;
  
  public static final int seperator2 = 2131362895;
  
  public static final int set_server = 2131362896;
  
  public static final int shortcut = 2131362897;
  
  /**
   * showCustom, showHome and showTitle (ALT + 1106 to 1108) precede the showcase_ names because
   * upper-case letters sort before c.
   */
  public static final int showCustom = 2131362898;
  
  public static final int showHome = 2131362899;
  
  public static final int showTitle = 2131362900;
  
  public static final int showcase_button = 2131362901;
  
  public static final int showcase_sub_text = 2131362902;
  
  public static final int showcase_title_text = 2131362903;
  
  public static final int sin = 2131362904;
  
  public static final int sliding_tabs = 2131362905;
  
  public static final int smallLabel = 2131362906;
  
  public static final int snackbar_action = 2131362907;
  
  public static final int snackbar_text = 2131362908;
  
  public static final int snap = 2131362909;
  
  public static final int snapMargins = 2131362910;
  
  public static final int spacer = 2131362911;
  
  public static final int spherical_view = 2131362912;
  
  public static final int spinner = 2131362913;
  
  public static final int spline = 2131362914;
  
  public static final int split_action_bar = 2131362915;
  
  public static final int spread = 2131362916;
  
  public static final int spread_inside = 2131362917;
  
  public static final int square = 2131362918;
  
  public static final int src_atop = 2131362919;
  
  public static final int src_in = 2131362920;
  
  public static final int src_over = 2131362921;
  
  public static final int standard = 2131362922;
  
  public static final int start = 2131362923;
  
  public static final int startHorizontal = 2131362924;
  
  public static final int startVertical = 2131362925;
  
  public static final int staticLayout = 2131362926;
  
  public static final int staticPostLayout = 2131362927;
  
  public static final int status_bar_latest_event_content = 2131362928;
  
  public static final int stop = 2131362929;
  
  public static final int stretch = 2131362930;
  
  public static final int submenuarrow = 2131362931;
  
  public static final int submit_area = 2131362932;
  
  public static final int surface_view = 2131362933;
  
  public static final int sv_calls_notifications = 2131362934;
  
  public static final int sv_channels_notifications = 2131362935;
  
  public static final int swipe_refresh_layout = 2131362936;
  
  /**
   * switchWidget (ALT + 1145) precedes the seven switch_ names (ALT + 1146 to 1152) because W
   * sorts before the underscore.
   */
  public static final int switchWidget = 2131362937;
  
  public static final int switch_analytics = 2131362938;
  
  public static final int switch_enable_reactions = 2131362939;
  
  public static final int switch_mute_chat = 2131362940;
  
  public static final int switch_notifications = 2131362941;
  
  public static final int switch_notifications_master = 2131362942;
  
  public static final int switch_persona_details = 2131362943;
  
  public static final int switch_show_preview = 2131362944;
  
  public static final int tabMode = 2131362945;
  
  public static final int table = 2131362946;
  
  public static final int tabs = 2131362947;
  
  /**
   * The eight tag_ names take ALT + 1156 to ALT + 1163.
   */
  public static final int tag_accessibility_actions = 2131362948;
  
  public static final int tag_accessibility_clickable_spans = 2131362949;
  
  public static final int tag_accessibility_heading = 2131362950;
  
  public static final int tag_accessibility_pane_title = 2131362951;
  
  public static final int tag_screen_reader_focusable = 2131362952;
  
  public static final int tag_transition_group = 2131362953;
  
  public static final int tag_unhandled_key_event_manager = 2131362954;
  
  public static final int tag_unhandled_key_listeners = 2131362955;
  
  public static final int task_content = 2131362956;
  
  public static final int tb_attachment_handler = 2131362957;
  
  public static final int tb_export_chat = 2131362958;
  
  public static final int tb_group_detail = 2131362959;
  
  public static final int tb_listview_parent = 2131362960;
  
  public static final int terrain = 2131362961;
  
  /**
   * text (ALT + 1170), text1, text2 and the textSpacer, textStart, textView and textWatcher names
   * run to ALT + 1181 before the text_ names, because digits and upper-case letters sort before
   * the underscore; the textinput_ names come after the text_ block, from ALT + 1189.
   */
  public static final int text = 2131362962;
  
  public static final int text1 = 2131362963;
  
  public static final int text2 = 2131362964;
  
  public static final int textSpacerNoButtons = 2131362965;
  
  public static final int textSpacerNoTitle = 2131362966;
  
  public static final int textStart = 2131362967;
  
  public static final int textView2 = 2131362968;
  
  public static final int textViewDescription = 2131362969;
  
  public static final int textViewPrivacyPolicy = 2131362970;
  
  public static final int textViewTermsAndConditions = 2131362971;
  
  public static final int textViewTitle = 2131362972;
  
  public static final int textWatcher = 2131362973;
  
  public static final int text_input_password_toggle = 2131362974;
  
  public static final int text_view_badge = 2131362975;
  
  public static final int text_view_custom_title = 2131362976;
  
  public static final int text_view_description = 2131362977;
  
  public static final int text_view_description_1 = 2131362978;
  
  public static final int text_view_time = 2131362979;
  
  public static final int text_view_title = 2131362980;
  
  public static final int textinput_counter = 2131362981;
  
  public static final int textinput_error = 2131362982;
  
  public static final int textinput_helper_text = 2131362983;
  
  public static final int texture_view = 2131362984;
  
  public static final int thing_proto = 2131362985;
  
  public static final int thumbnail = 2131362986;
  
  public static final int time = 2131362987;
  
  /**
   * title (ALT + 1196), titleDividerNoCustom, title_template and titles run to ALT + 1199 in that
   * order, since D sorts before the underscore and the underscore before s.
   */
  public static final int title = 2131362988;
  
  public static final int titleDividerNoCustom = 2131362989;
  
  public static final int title_template = 2131362990;
  
  public static final int titles = 2131362991;
  
  public static final int toggle = 2131362992;
  
  public static final int toolbar = 2131362993;
  
  public static final int top = 2131362994;
  
  public static final int topPanel = 2131362995;
  
  public static final int touch_outside = 2131362996;
  
  /**
   * transitionToEnd and transitionToStart (ALT + 1205 and 1206) precede the five transition_ names
   * (ALT + 1207 to 1211).
   */
  public static final int transitionToEnd = 2131362997;
  
  public static final int transitionToStart = 2131362998;
  
  public static final int transition_current_scene = 2131362999;
  
  public static final int transition_layout_save = 2131363000;
  
  public static final int transition_position = 2131363001;
  
  public static final int transition_scene_layoutid_cache = 2131363002;
  
  public static final int transition_transform = 2131363003;
  
  public static final int transparent_bg = 2131363004;
  
  public static final int triangle = 2131363005;
  
  /**
   * tvContactDisplayName (ALT + 1214) and tvCountryCode (ALT + 1215) precede every tv_ name
   * because upper-case letters sort before the underscore.
   */
  public static final int tvContactDisplayName = 2131363006;
  
  public static final int tvCountryCode = 2131363007;
  
  /**
   * The 211 tv_ names fill ALT + 1216 to ALT + 1426, starting with tv_1 because digits sort before
   * letters.
   */
  public static final int tv_1 = 2131363008;
  
  public static final int tv_about = 2131363009;
  
  public static final int tv_account_delete_description = 2131363010;
  
  public static final int tv_account_email = 2131363011;
  
  public static final int tv_account_info = 2131363012;
  
  public static final int tv_action = 2131363013;
  
  public static final int tv_action_clo = 2131363014;
  
  public static final int tv_add = 2131363015;
  
  public static final int tv_add_members_title = 2131363016;
  
  public static final int tv_add_persona = 2131363017;
  
  public static final int tv_add_persona_description = 2131363018;
  
  public static final int tv_add_user_heading = 2131363019;
  
  public static final int tv_add_workspace = 2131363020;
  
  public static final int tv_analytics_description = 2131363021;
  
  public static final int tv_app_name = 2131363022;
  
  public static final int tv_attachments = 2131363023;
  
  public static final int tv_attachments_label = 2131363024;
  
  public static final int tv_audio_time = 2131363025;
  
  public static final int tv_auto_download_chats = 2131363026;
  
  public static final int tv_availability = 2131363027;
  
  public static final int tv_badge = 2131363028;
  
  public static final int tv_behavior_heading = 2131363029;
  
  public static final int tv_block_contact = 2131363030;
  
  public static final int tv_block_count = 2131363031;
  
  public static final int tv_bottom_text = 2131363032;
  
  public static final int tv_call_back = 2131363033;
  
  public static final int tv_call_duration = 2131363034;
  
  public static final int tv_call_status = 2131363035;
  
  public static final int tv_calls = 2131363036;
  
  public static final int tv_caption = 2131363037;
  
  public static final int tv_case_responsible = 2131363038;
  
  public static final int tv_case_title = 2131363039;
  
  public static final int tv_channel_delete = 2131363040;
  
  public static final int tv_channel_name = 2131363041;
  
  public static final int tv_channel_name_add_party = 2131363042;
  
  public static final int tv_channel_name_header = 2131363043;
  
  public static final int tv_channel_title = 2131363044;
  
  public static final int tv_channel_type = 2131363045;
  
  public static final int tv_channel_type_title = 2131363046;
  
  public static final int tv_channels = 2131363047;
  
  public static final int tv_chat_background = 2131363048;
  
  public static final int tv_chats_header = 2131363049;
  
  public static final int tv_communication = 2131363050;
  
  public static final int tv_contact_email = 2131363051;
  
  public static final int tv_contact_name = 2131363052;
  
  public static final int tv_contact_name_header = 2131363053;
  
  public static final int tv_contact_number = 2131363054;
  
  public static final int tv_contact_us = 2131363055;
  
  public static final int tv_contacts = 2131363056;
  
  public static final int tv_count = 2131363057;
  
  public static final int tv_court_title = 2131363058;
  
  public static final int tv_cover_image = 2131363059;
  
  public static final int tv_currency = 2131363060;
  
  public static final int tv_currently_selected = 2131363061;
  
  public static final int tv_date = 2131363062;
  
  public static final int tv_date_selected = 2131363063;
  
  public static final int tv_delete_account = 2131363064;
  
  public static final int tv_delete_chat = 2131363065;
  
  public static final int tv_delete_group = 2131363066;
  
  public static final int tv_description = 2131363067;
  
  public static final int tv_description_1 = 2131363068;
  
  public static final int tv_description_2 = 2131363069;
  
  public static final int tv_details_shown_hint = 2131363070;
  
  public static final int tv_developer = 2131363071;
  
  public static final int tv_display_name = 2131363072;
  
  public static final int tv_document_name = 2131363073;
  
  public static final int tv_document_size = 2131363074;
  
  public static final int tv_download_template = 2131363075;
  
  public static final int tv_due_date = 2131363076;
  
  public static final int tv_due_date_title = 2131363077;
  
  public static final int tv_edit = 2131363078;
  
  public static final int tv_edit_persona = 2131363079;
  
  public static final int tv_editor = 2131363080;
  
  public static final int tv_email = 2131363081;
  
  public static final int tv_email_address = 2131363082;
  
  public static final int tv_empty_description = 2131363083;
  
  public static final int tv_empty_screen = 2131363084;
  
  public static final int tv_empty_title = 2131363085;
  
  public static final int tv_exit_group = 2131363086;
  
  public static final int tv_expand_description = 2131363087;
  
  public static final int tv_file_name = 2131363088;
  
  public static final int tv_file_size = 2131363089;
  
  public static final int tv_files = 2131363090;
  
  public static final int tv_first_name = 2131363091;
  
  public static final int tv_geolocation = 2131363092;
  
  public static final int tv_get_started = 2131363093;
  
  public static final int tv_group_description = 2131363094;
  
  public static final int tv_group_edit = 2131363095;
  
  public static final int tv_group_title = 2131363096;
  
  public static final int tv_group_type = 2131363097;
  
  public static final int tv_group_users_heading = 2131363098;
  
  public static final int tv_groups_heading = 2131363099;
  
  public static final int tv_history = 2131363100;
  
  public static final int tv_image_description = 2131363101;
  
  public static final int tv_improved = 2131363102;
  
  public static final int tv_improved_description = 2131363103;
  
  public static final int tv_indicator = 2131363104;
  
  public static final int tv_information = 2131363105;
  
  public static final int tv_initials = 2131363106;
  
  public static final int tv_invite = 2131363107;
  
  public static final int tv_item = 2131363108;
  
  public static final int tv_last_name = 2131363109;
  
  public static final int tv_leave_channel = 2131363110;
  
  public static final int tv_leave_workspace = 2131363111;
  
  public static final int tv_link_title = 2131363112;
  
  public static final int tv_link_url = 2131363113;
  
  public static final int tv_links = 2131363114;
  
  public static final int tv_location = 2131363115;
  
  public static final int tv_location_hint = 2131363116;
  
  public static final int tv_location_selected = 2131363117;
  
  public static final int tv_locations = 2131363118;
  
  public static final int tv_materiality_title = 2131363119;
  
  public static final int tv_member_count = 2131363120;
  
  public static final int tv_memory_usage_part_1 = 2131363121;
  
  public static final int tv_memory_usage_part_2 = 2131363122;
  
  public static final int tv_message = 2131363123;
  
  public static final int tv_message_info_delivered_remaining = 2131363124;
  
  public static final int tv_message_info_read_remaining = 2131363125;
  
  public static final int tv_message_info_sent_remaining = 2131363126;
  
  public static final int tv_message_label = 2131363127;
  
  public static final int tv_mobile_number = 2131363128;
  
  public static final int tv_month = 2131363129;
  
  public static final int tv_more_info = 2131363130;
  
  /**
   * tv_multiple_users_heading (ALT + 1339) precedes tv_multiple_users_message1 to message4 (ALT +
   * 1340 to 1343).
   */
  public static final int tv_multiple_users_heading = 2131363131;
  
  public static final int tv_multiple_users_message1 = 2131363132;
  
  public static final int tv_multiple_users_message2 = 2131363133;
  
  public static final int tv_multiple_users_message3 = 2131363134;
  
  public static final int tv_multiple_users_message4 = 2131363135;
  
  /**
   * tv_name (ALT + 1344) and lbl_name (ALT + 616) are unrelated values.
   */
  public static final int tv_name = 2131363136;
  
  public static final int tv_notification = 2131363137;
  
  public static final int tv_number_prefix = 2131363138;
  
  public static final int tv_percentage = 2131363139;
  
  public static final int tv_personas = 2131363140;
  
  public static final int tv_place_name = 2131363141;
  
  public static final int tv_place_name_header = 2131363142;
  
  public static final int tv_post_visibility_description = 2131363143;
  
  public static final int tv_post_visibility_title = 2131363144;
  
  public static final int tv_posting_as = 2131363145;
  
  public static final int tv_posting_as_quick_post = 2131363146;
  
  public static final int tv_posting_in = 2131363147;
  
  public static final int tv_posting_in_label = 2131363148;
  
  public static final int tv_privacy = 2131363149;
  
  public static final int tv_privacy_policy = 2131363150;
  
  public static final int tv_profile_image = 2131363151;
  
  public static final int tv_rate_us = 2131363152;
  
  public static final int tv_reactions_enabled_description = 2131363153;
  
  public static final int tv_reactions_enabled_title = 2131363154;
  
  public static final int tv_remove = 2131363155;
  
  public static final int tv_report_result = 2131363156;
  
  public static final int tv_request_date = 2131363157;
  
  public static final int tv_request_report_description = 2131363158;
  
  public static final int tv_requested_report = 2131363159;
  
  public static final int tv_responsible = 2131363160;
  
  public static final int tv_responsible_people = 2131363161;
  
  public static final int tv_responsible_person = 2131363162;
  
  public static final int tv_responsible_title = 2131363163;
  
  public static final int tv_retry = 2131363164;
  
  public static final int tv_role = 2131363165;
  
  public static final int tv_secure = 2131363166;
  
  public static final int tv_see_more = 2131363167;
  
  public static final int tv_see_more_task = 2131363168;
  
  public static final int tv_selected_channel_type = 2131363169;
  
  public static final int tv_selected_currency = 2131363170;
  
  public static final int tv_settings_about_latch = 2131363171;
  
  public static final int tv_settings_account = 2131363172;
  
  public static final int tv_settings_help_support = 2131363173;
  
  public static final int tv_settings_notifications = 2131363174;
  
  public static final int tv_settings_workspace = 2131363175;
  
  public static final int tv_share = 2131363176;
  
  public static final int tv_show_preview = 2131363177;
  
  public static final int tv_sign_up = 2131363178;
  
  public static final int tv_single_user_heading = 2131363179;
  
  public static final int tv_single_user_message = 2131363180;
  
  public static final int tv_size = 2131363181;
  
  public static final int tv_software_licences = 2131363182;
  
  public static final int tv_starred_content = 2131363183;
  
  public static final int tv_state = 2131363184;
  
  public static final int tv_storage = 2131363185;
  
  public static final int tv_task_date = 2131363186;
  
  public static final int tv_task_description = 2131363187;
  
  public static final int tv_task_state = 2131363188;
  
  public static final int tv_task_title = 2131363189;
  
  public static final int tv_team = 2131363190;
  
  public static final int tv_time = 2131363191;
  
  public static final int tv_time_delivered = 2131363192;
  
  public static final int tv_time_read = 2131363193;
  
  public static final int tv_time_selected = 2131363194;
  
  public static final int tv_time_sent = 2131363195;
  
  public static final int tv_time_stamp = 2131363196;
  
  /**
   * tv_title (ALT + 1405) precedes tv_title_1, tv_title_2 and tv_title_label; title (ALT + 1196)
   * is a separate constant.
   */
  public static final int tv_title = 2131363197;
  
  public static final int tv_title_1 = 2131363198;
  
  public static final int tv_title_2 = 2131363199;
  
  public static final int tv_title_label = 2131363200;
  
  public static final int tv_ts_and_cs = 2131363201;
  
  public static final int tv_tutorial_text = 2131363202;
  
  public static final int tv_tutorial_title = 2131363203;
  
  public static final int tv_type = 2131363204;
  
  public static final int tv_user_email = 2131363205;
  
  public static final int tv_user_groups = 2131363206;
  
  public static final int tv_user_name = 2131363207;
  
  public static final int tv_user_number = 2131363208;
  
  public static final int tv_user_role = 2131363209;
  
  public static final int tv_user_types_description = 2131363210;
  
  public static final int tv_user_types_header = 2131363211;
  
  public static final int tv_validity = 2131363212;
  
  public static final int tv_version_about = 2131363213;
  
  public static final int tv_view_more = 2131363214;
  
  public static final int tv_workspace_contacts = 2131363215;
  
  public static final int tv_workspace_message = 2131363216;
  
  public static final int tv_workspace_name = 2131363217;
  
  /**
   * This name closes the tv_ block at ALT + 1426.
   */
  public static final int tv_workspace_title = 2131363218;
  
  /**
   * unchecked (ALT + 1427) is the first name after the tv_ block; checked sits at ALT + 187.
   */
  public static final int unchecked = 2131363219;
  
  public static final int underline = 2131363220;
  
  public static final int uniform = 2131363221;
  
  public static final int unlabeled = 2131363222;
  
  public static final int up = 2131363223;
  
  public static final int url = 2131363224;
  
  public static final int useLogo = 2131363225;
  
  /**
   * The four v_ names take ALT + 1434 to ALT + 1437; video_icon follows at ALT + 1438.
   */
  public static final int v_center = 2131363226;
  
  public static final int v_divider = 2131363227;
  
  public static final int v_filler = 2131363228;
  
  public static final int v_shadow = 2131363229;
  
  public static final int video_icon = 2131363230;
  
  /**
   * viewPager (ALT + 1439), view_pager (ALT + 1448) and viewpager (ALT + 1453) are three different
   * values.
   */
  public static final int viewPager = 2131363231;
  
  public static final int viewPagerCountDots = 2131363232;
  
  public static final int viewPagerCountDots_media = 2131363233;
  
  public static final int viewPagerIndicator = 2131363234;
  
  public static final int viewPagerIndicator_media = 2131363235;
  
  /**
   * view_holder_attachment_1 to _3 take ALT + 1444 to ALT + 1446 in numeric order.
   */
  public static final int view_holder_attachment_1 = 2131363236;
  
  public static final int view_holder_attachment_2 = 2131363237;
  
  public static final int view_holder_attachment_3 = 2131363238;
  
  public static final int view_offset_helper = 2131363239;
  
  public static final int view_pager = 2131363240;
  
  /**
   * The four viewholder_channel_content_type_ names take ALT + 1449 to ALT + 1452, separate from
   * the view_holder_ names at ALT + 1444 to 1446.
   */
  public static final int viewholder_channel_content_type_general_layout = 2131363241;
  
  public static final int viewholder_channel_content_type_news_layout = 2131363242;
  
  public static final int viewholder_channel_content_type_task_layout = 2131363243;
  
  public static final int viewholder_channel_content_type_unknown_layout = 2131363244;
  
  public static final int viewpager = 2131363245;
  
  public static final int viewpager_media = 2131363246;
  
  /**
   * visible (ALT + 1455) precedes visible_removing_fragment_view_tag (ALT + 1456) as its prefix.
   */
  public static final int visible = 2131363247;
  
  public static final int visible_removing_fragment_view_tag = 2131363248;
  
  public static final int vp_attachment_viewer = 2131363249;
  
  public static final int vvLanguages = 2131363250;
  
  public static final int webLink = 2131363251;
  
  public static final int when_playing = 2131363252;
  
  public static final int wide = 2131363253;
  
  public static final int withText = 2131363254;
  
  /**
   * wrap (ALT + 1463) and wrap_content (ALT + 1464) are adjacent; graph_wrap (ALT + 394) and
   * lly_wrap (ALT + 649) are separate values.
   */
  public static final int wrap = 2131363255;
  
  public static final int wrap_content = 2131363256;
  
  public static final int wv_content = 2131363257;
  
  /**
   * Highest value, ALT + 1466, so the constants span 1467 consecutive ints.
   */
  public static final int zoom = 2131363258;
}
