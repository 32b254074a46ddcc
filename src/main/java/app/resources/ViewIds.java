/*
 * Holds integer identifiers for views and view tags, one public constant per name, for code that
 * looks up views or tags by id. Most fields are compile-time constants that the compiler copies
 * into callers. The final group of twelve is assigned in the static initializer instead, so those
 * are loaded from this class at run time. The order of names in the source does not always match
 * the order of their values.
 */
package app.resources;

/**
 * Has only static fields, so any id can be read without creating an instance.
 */
public final class ViewIds {
    /**
     * Values mostly rise with the declaration order, one step apart for many neighbours and with
     * gaps elsewhere, such as action_bar_title at 2131361849 and action_container at 2131361851.
     */
    public static final int accessibility_action_clickable_span = 2131361810;
    /**
     * The custom action ids follow the text order of their names, not their numbers: 0, 1, then 10
     * through 19, then 2. So accessibility_custom_action_2 is 2131361823 while _10 is 2131361813;
     * look each one up by name instead of adding N to the first value.
     */
    public static final int accessibility_custom_action_0 = 2131361811;
    public static final int accessibility_custom_action_1 = 2131361812;
    public static final int accessibility_custom_action_10 = 2131361813;
    public static final int accessibility_custom_action_11 = 2131361814;
    public static final int accessibility_custom_action_12 = 2131361815;
    public static final int accessibility_custom_action_13 = 2131361816;
    public static final int accessibility_custom_action_14 = 2131361817;
    public static final int accessibility_custom_action_15 = 2131361818;
    public static final int accessibility_custom_action_16 = 2131361819;
    public static final int accessibility_custom_action_17 = 2131361820;
    public static final int accessibility_custom_action_18 = 2131361821;
    public static final int accessibility_custom_action_19 = 2131361822;
    public static final int accessibility_custom_action_2 = 2131361823;
    public static final int accessibility_custom_action_20 = 2131361824;
    public static final int accessibility_custom_action_21 = 2131361825;
    public static final int accessibility_custom_action_22 = 2131361826;
    public static final int accessibility_custom_action_23 = 2131361827;
    public static final int accessibility_custom_action_24 = 2131361828;
    public static final int accessibility_custom_action_25 = 2131361829;
    public static final int accessibility_custom_action_26 = 2131361830;
    public static final int accessibility_custom_action_27 = 2131361831;
    public static final int accessibility_custom_action_28 = 2131361832;
    public static final int accessibility_custom_action_29 = 2131361833;
    /**
     * In the same text order, 3 follows 29 (2131361833 then 2131361834), and 4 through 9 come
     * after 31, so the block ends with _9 at 2131361842.
     */
    public static final int accessibility_custom_action_3 = 2131361834;
    public static final int accessibility_custom_action_30 = 2131361835;
    public static final int accessibility_custom_action_31 = 2131361836;
    public static final int accessibility_custom_action_4 = 2131361837;
    public static final int accessibility_custom_action_5 = 2131361838;
    public static final int accessibility_custom_action_6 = 2131361839;
    public static final int accessibility_custom_action_7 = 2131361840;
    public static final int accessibility_custom_action_8 = 2131361841;
    public static final int accessibility_custom_action_9 = 2131361842;
    /**
     * The action_bar names start one step after accessibility_custom_action_9, at 2131361843, so
     * the custom action ids fill 2131361811 through 2131361842 without gaps.
     */
    public static final int action_bar = 2131361843;
    public static final int action_bar_activity_content = 2131361844;
    public static final int action_bar_container = 2131361845;
    public static final int action_bar_root = 2131361846;
    public static final int action_bar_spinner = 2131361847;
    public static final int action_bar_subtitle = 2131361848;
    public static final int action_bar_title = 2131361849;
    public static final int action_container = 2131361851;
    public static final int action_context_bar = 2131361852;
    public static final int action_divider = 2131361853;
    public static final int action_image = 2131361854;
    public static final int action_menu_divider = 2131361856;
    public static final int action_menu_presenter = 2131361857;
    public static final int action_mode_bar = 2131361858;
    public static final int action_mode_bar_stub = 2131361859;
    public static final int action_mode_close_button = 2131361860;
    public static final int action_text = 2131361861;
    public static final int actions = 2131361862;
    public static final int activity_chooser_view_content = 2131361865;
    public static final int add = 2131361868;
    /**
     * aboveThumb is listed here, but its value 2131361808 is lower than every other id in the
     * table, two below accessibility_action_clickable_span, which shows that source order is not
     * numeric order.
     */
    public static final int aboveThumb = 2131361808;
    public static final int alertTitle = 2131361874;
    public static final int async = 2131361887;
    public static final int atThumb = 2131361888;
    public static final int background = 2131361893;
    public static final int badge = 2131361894;
    public static final int blocking = 2131361900;
    public static final int body = 2131361901;
    public static final int button1 = 2131361910;
    public static final int button2 = 2131361911;
    public static final int button3 = 2131361912;
    public static final int buttonPanel = 2131361913;
    /**
     * checkbox is 2131361929, one above check_widget's 2131361928 from the static block, so
     * neighbouring values can sit in either group.
     */
    public static final int checkbox = 2131361929;
    public static final int checked = 2131361931;
    public static final int chronometer = 2131361935;
    public static final int content = 2131361953;
    public static final int contentPanel = 2131361954;
    public static final int custom = 2131361960;
    public static final int customPanel = 2131361961;
    public static final int decor_content_parent = 2131361970;
    public static final int default_activity_button = 2131361971;
    public static final int dialog_button = 2131361996;
    public static final int divider = 2131362005;
    public static final int edit_query = 2131362016;
    public static final int expand_activities_button = 2131362026;
    public static final int expanded_menu = 2131362028;
    public static final int floating = 2131362042;
    public static final int forever = 2131362044;
    public static final int group_divider = 2131362051;
    /**
     * home at 2131362065 and icon_group at 2131362070 leave room for icon and icon_frame,
     * 2131362068 and 2131362069, which are assigned in the static block.
     */
    public static final int home = 2131362065;
    public static final int icon_group = 2131362070;
    public static final int image = 2131362075;
    public static final int info = 2131362078;
    public static final int inside = 2131362082;
    public static final int italic = 2131362087;
    public static final int item = 2131362088;
    public static final int item_touch_helper_previous_elevation = 2131362089;
    public static final int left = 2131362099;
    public static final int line1 = 2131362103;
    /**
     * line3 directly follows line1 numerically, 2131362103 then 2131362104, so no value lies
     * between them.
     */
    public static final int line3 = 2131362104;
    public static final int listMode = 2131362108;
    public static final int list_item = 2131362109;
    public static final int message = 2131362137;
    public static final int midpoint = 2131362140;
    public static final int multiply = 2131362145;
    public static final int none = 2131362153;
    public static final int normal = 2131362154;
    public static final int notification_background = 2131362155;
    public static final int notification_main_column = 2131362156;
    public static final int notification_main_column_container = 2131362157;
    public static final int off = 2131362158;
    public static final int on = 2131362160;
    public static final int parentPanel = 2131362171;
    public static final int pressed = 2131362184;
    public static final int progress = 2131362186;
    public static final int progress_circular = 2131362189;
    public static final int progress_horizontal = 2131362190;
    public static final int progress_number = 2131362191;
    public static final int progress_percent = 2131362192;
    public static final int radio = 2131362195;
    public static final int right = 2131362204;
    public static final int right_icon = 2131362205;
    public static final int right_side = 2131362207;
    public static final int screen = 2131362222;
    public static final int scrollIndicatorDown = 2131362224;
    public static final int scrollIndicatorUp = 2131362225;
    public static final int scrollView = 2131362226;
    public static final int search_back_btn = 2131362229;
    public static final int search_badge = 2131362230;
    public static final int search_bar = 2131362231;
    public static final int search_button = 2131362232;
    public static final int search_close_btn = 2131362233;
    public static final int search_edit_frame = 2131362234;
    public static final int search_go_btn = 2131362235;
    public static final int search_mag_icon = 2131362236;
    public static final int search_more_btn = 2131362237;
    public static final int search_plate = 2131362238;
    public static final int search_src_text = 2131362239;
    public static final int search_voice_btn = 2131362242;
    public static final int secondaryProgress = 2131362245;
    public static final int select_dialog_listview = 2131362253;
    public static final int sem_divider1 = 2131362256;
    public static final int sem_divider2 = 2131362257;
    public static final int sesl_switch_track_on = 2131362261;
    public static final int sesl_switchbar_container = 2131362262;
    public static final int sesl_switchbar_progress = 2131362263;
    public static final int sesl_switchbar_switch = 2131362264;
    public static final int sesl_switchbar_text = 2131362265;
    public static final int shortcut = 2131362266;
    public static final int spacer = 2131362282;
    public static final int split_action_bar = 2131362285;
    public static final int src_atop = 2131362291;
    public static final int src_in = 2131362292;
    public static final int src_over = 2131362293;
    public static final int sub_menu_title = 2131362322;
    public static final int submenuarrow = 2131362323;
    public static final int submit_area = 2131362324;
    public static final int tabMode = 2131362330;
    /**
     * The tag_ ids run without gaps from 2131362331 to 2131362338, right after tabMode at
     * 2131362330.
     */
    public static final int tag_accessibility_actions = 2131362331;
    public static final int tag_accessibility_clickable_spans = 2131362332;
    public static final int tag_accessibility_heading = 2131362333;
    public static final int tag_accessibility_pane_title = 2131362334;
    public static final int tag_screen_reader_focusable = 2131362335;
    public static final int tag_transition_group = 2131362336;
    public static final int tag_unhandled_key_event_manager = 2131362337;
    public static final int tag_unhandled_key_listeners = 2131362338;
    public static final int text = 2131362346;
    public static final int text2 = 2131362347;
    public static final int time = 2131362360;
    public static final int title_template = 2131362369;
    public static final int toast_layout_root = 2131362372;
    public static final int topPanel = 2131362376;
    public static final int unchecked = 2131362387;
    public static final int uniform = 2131362388;
    public static final int unpressed = 2131362390;
    public static final int up = 2131362391;
    public static final int wrap_content = 2131362399;

    /**
     * Blank finals set in the static block below, so they are not constant variables: they cannot
     * be switch case labels, and callers read the current value from this class instead of a copy
     * made at compile time.
     */
    public static final int check_widget;
    public static final int icon;
    public static final int icon_frame;
    public static final int image_button;
    public static final int left_frame;
    public static final int radio_widget;
    public static final int summary;
    public static final int summary_container;
    public static final int title;
    public static final int title_frame;
    public static final int widget_frame;
    public static final int switch_widget;

    static {
        // Runs once during class initialization. The assignment order differs from the
        // declarations, with switch_widget set before title, and each value falls among the
        // constants, e.g. title 2131362363 between time 2131362360 and title_template 2131362369.
        check_widget = 2131361928;
        icon = 2131362068;
        icon_frame = 2131362069;
        image_button = 2131362076;
        left_frame = 2131362100;
        radio_widget = 2131362196;
        // summary and summary_container, 2131362325 and 2131362326, come right after submit_area's
        // 2131362324 in the constant list.
        summary = 2131362325;
        summary_container = 2131362326;
        switch_widget = 2131362328;
        title = 2131362363;
        title_frame = 2131362368;
        // widget_frame's 2131362396 lies below wrap_content's 2131362399, the largest value in the
        // table.
        widget_frame = 2131362396;
    }
}
