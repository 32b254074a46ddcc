/*
 * Declares int identifiers as public static final fields and nothing else, with no methods, no
 * mutable state and no call order for readers to follow. Most fields get their value in the
 * declaration, which makes them constant variables that the compiler copies into each class
 * compiled against them. The twenty fields declared near the end without a value are filled in by
 * the static initializer when the class is first initialized, so reads of those go through this
 * class at run time. No two fields here hold the same value.
 */
package com.dranoro.android.secsettingsdesign;

/**
 * Declared final, so no subclass can add or hide fields. It has no instance members, so values are
 * reached through the class name: IdResources.title, for example, yields 2131362363.
 */
public final class IdResources {
    /**
     * A field with its value in the declaration is a constant variable, so a class that reads it
     * stores 2131361807 in its own compiled code. Changing a number here has no effect on such a
     * reader until that reader is compiled again, and the same holds for every field in this class
     * that has an initializer.
     */
    public static final int about_layout_container = 2131361807;
    /**
     * Values rise with declaration order through the initialized fields but skip numbers: after
     * 2131361808 comes 2131361810, and nothing in this class holds 2131361809. Adding one to a
     * field's value therefore does not reliably give the next declared field.
     */
    public static final int aboveThumb = 2131361808;
    public static final int accessibility_action_clickable_span = 2131361810;
    /**
     * The thirty-two accessibility_custom_action fields take their values in the text order of
     * their names, not the numeric order of their suffixes: _1 is 2131361812, _10 is 2131361813
     * and _2 is 2131361823. So _0 plus 2 gives 2131361813, which is _10 and not _2, and a lookup
     * by index has to name each field rather than add the index to _0's value.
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
     * The action_bar fields run without a gap from 2131361843 to 2131361849, and 2131361850 is
     * then skipped before action_container.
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
    public static final int alertTitle = 2131361874;
    public static final int app_bar = 2131361882;
    public static final int async = 2131361887;
    public static final int atThumb = 2131361888;
    public static final int auto = 2131361889;
    public static final int background = 2131361893;
    public static final int badge = 2131361894;
    public static final int blocking = 2131361900;
    public static final int body = 2131361901;
    public static final int bottom = 2131361903;
    /**
     * button1 through button3 hold 2131361910, 2131361911 and 2131361912, consecutive because
     * their names sort next to each other. buttonPanel follows at 2131361913, so adding one to
     * button3 reaches buttonPanel rather than another button.
     */
    public static final int button1 = 2131361910;
    public static final int button2 = 2131361911;
    public static final int button3 = 2131361912;
    public static final int buttonPanel = 2131361913;
    public static final int center = 2131361922;
    public static final int checkbox = 2131361929;
    public static final int checked = 2131361931;
    public static final int chip = 2131361932;
    public static final int chip_group = 2131361933;
    public static final int chronometer = 2131361935;
    public static final int collapsing_app_bar = 2131361943;
    public static final int collpasing_app_bar_extended_sub_title = 2131361944;
    public static final int collpasing_app_bar_extended_title = 2131361945;
    public static final int collpasing_app_bar_title_layout = 2131361946;
    public static final int collpasing_app_bar_title_layout_parent = 2131361947;
    public static final int container = 2131361950;
    public static final int content = 2131361953;
    public static final int contentPanel = 2131361954;
    public static final int coordinator = 2131361955;
    public static final int custom = 2131361960;
    public static final int customPanel = 2131361961;
    public static final int cut = 2131361962;
    public static final int decor_content_parent = 2131361970;
    public static final int default_activity_button = 2131361971;
    public static final int design_bottom_sheet = 2131361990;
    public static final int design_menu_item_action_area = 2131361991;
    public static final int design_menu_item_action_area_stub = 2131361992;
    public static final int design_menu_item_text = 2131361993;
    public static final int design_navigation_view = 2131361994;
    public static final int dialog_button = 2131361996;
    /**
     * edit_query at 2131362016 follows dialog_button at 2131361996, a jump of twenty, and no field
     * here holds the values in between.
     */
    public static final int edit_query = 2131362016;
    public static final int end = 2131362020;
    public static final int expand_activities_button = 2131362026;
    public static final int expanded_menu = 2131362028;
    public static final int fade = 2131362032;
    public static final int fill = 2131362033;
    public static final int filled = 2131362036;
    public static final int filter_chip = 2131362037;
    public static final int fixed = 2131362040;
    public static final int floating = 2131362042;
    public static final int forever = 2131362044;
    public static final int ghost_view = 2131362047;
    public static final int group_divider = 2131362051;
    public static final int home = 2131362065;
    public static final int icon = 2131362068;
    public static final int icon_group = 2131362070;
    public static final int image = 2131362075;
    public static final int indicator = 2131362077;
    public static final int info = 2131362078;
    public static final int inside = 2131362082;
    public static final int italic = 2131362087;
    public static final int item_touch_helper_previous_elevation = 2131362089;
    public static final int labeled = 2131362093;
    public static final int largeLabel = 2131362094;
    public static final int left = 2131362099;
    public static final int line1 = 2131362103;
    public static final int line3 = 2131362104;
    public static final int listMode = 2131362108;
    public static final int list_item = 2131362109;
    public static final int main_tab_touch_background = 2131362112;
    public static final int masked = 2131362114;
    public static final int message = 2131362137;
    public static final int midpoint = 2131362140;
    public static final int mini = 2131362141;
    public static final int mtrl_child_content_container = 2131362143;
    public static final int mtrl_internal_children_alpha_tag = 2131362144;
    public static final int multiply = 2131362145;
    /**
     * navigation_header_container is 2131362147 and none is 2131362153. Of the numbers between
     * them, only 2131362148 is used, and it is set on nested_scroll_view in the static initializer
     * rather than here.
     */
    public static final int navigation_header_container = 2131362147;
    public static final int none = 2131362153;
    public static final int normal = 2131362154;
    public static final int notification_background = 2131362155;
    public static final int notification_main_column = 2131362156;
    public static final int notification_main_column_container = 2131362157;
    public static final int off = 2131362158;
    public static final int on = 2131362160;
    public static final int outline = 2131362164;
    public static final int parallax = 2131362169;
    public static final int parentPanel = 2131362171;
    public static final int parent_matrix = 2131362173;
    public static final int pin = 2131362178;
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
    public static final int rounded = 2131362208;
    public static final int save_image_matrix = 2131362212;
    public static final int save_non_transition_alpha = 2131362213;
    public static final int save_scale_type = 2131362214;
    public static final int scale = 2131362216;
    public static final int screen = 2131362222;
    public static final int scrollIndicatorDown = 2131362224;
    public static final int scrollIndicatorUp = 2131362225;
    public static final int scrollView = 2131362226;
    public static final int scrollable = 2131362227;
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
    public static final int selected = 2131362254;
    /**
     * sem_divider1 through shortcut form one unbroken run from 2131362256 to 2131362266, taking in
     * the sesl_ badge, switch and switchbar fields in name order.
     */
    public static final int sem_divider1 = 2131362256;
    public static final int sem_divider2 = 2131362257;
    public static final int sep = 2131362258;
    public static final int sesl_badge_dot = 2131362259;
    public static final int sesl_badge_n = 2131362260;
    public static final int sesl_switch_track_on = 2131362261;
    public static final int sesl_switchbar_container = 2131362262;
    public static final int sesl_switchbar_progress = 2131362263;
    public static final int sesl_switchbar_switch = 2131362264;
    public static final int sesl_switchbar_text = 2131362265;
    public static final int shortcut = 2131362266;
    public static final int slide = 2131362271;
    public static final int smallLabel = 2131362272;
    public static final int snackbar_action = 2131362273;
    public static final int snackbar_text = 2131362274;
    public static final int spacer = 2131362282;
    public static final int split_action_bar = 2131362285;
    public static final int src_atop = 2131362291;
    public static final int src_in = 2131362292;
    public static final int src_over = 2131362293;
    /**
     * start is 2131362295 and stretch is 2131362319. Eighteen of the twenty-three numbers between
     * them, 2131362300 through 2131362317, belong to the std_ fields assigned in the static
     * initializer, which keeps every value in the class distinct.
     */
    public static final int start = 2131362295;
    public static final int stretch = 2131362319;
    public static final int sub_menu_title = 2131362322;
    public static final int submenuarrow = 2131362323;
    public static final int submit_area = 2131362324;
    public static final int tabMode = 2131362330;
    /**
     * The eight tag_ fields hold the consecutive values 2131362331 through 2131362338, following
     * tabMode at 2131362330 without a gap.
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
    public static final int textSpacerNoButtons = 2131362348;
    public static final int textSpacerNoTitle = 2131362349;
    public static final int text_input_password_toggle = 2131362353;
    public static final int textinput_counter = 2131362356;
    public static final int textinput_error = 2131362357;
    public static final int textinput_helper_text = 2131362358;
    public static final int time = 2131362360;
    public static final int title = 2131362363;
    public static final int titleDividerNoCustom = 2131362364;
    public static final int title_template = 2131362369;
    /**
     * toast_layout_root is 2131362372 and top is 2131362375. toolbar, set in the static
     * initializer, takes 2131362374 between them, and 2131362373 is held by no field.
     */
    public static final int toast_layout_root = 2131362372;
    public static final int top = 2131362375;
    public static final int topPanel = 2131362376;
    public static final int touch_outside = 2131362377;
    public static final int transition_current_scene = 2131362380;
    public static final int transition_layout_save = 2131362381;
    public static final int transition_position = 2131362382;
    public static final int transition_scene_layoutid_cache = 2131362383;
    public static final int transition_transform = 2131362384;
    public static final int unchecked = 2131362387;
    public static final int uniform = 2131362388;
    public static final int unlabeled = 2131362389;
    public static final int unpressed = 2131362390;
    public static final int up = 2131362391;
    public static final int view_offset_helper = 2131362393;
    public static final int visible = 2131362394;
    /**
     * wrap_content holds 2131362399, the largest value in the class, since the static initializer
     * assigns nothing above 2131362374.
     */
    public static final int wrap_content = 2131362399;
    /**
     * From here on the fields are blank finals with no initializer, so they are not constant
     * variables. They cannot serve as case labels in a switch or as annotation element values, and
     * a read of any of them initializes this class first if that has not yet happened. Java's
     * definite-assignment rules demand that the static block assign each of them exactly once, so
     * dropping or repeating an assignment is a compile error.
     */
    public static final int std_layout_body;
    public static final int nested_scroll_view;
    public static final int std_layout_content;
    public static final int std_layout_content_empty_view_top;
    public static final int std_layout_content_empty_view_bottom;
    public static final int std_layout_app_info;
    public static final int std_layout_app_info_empty_view_top;
    public static final int std_layout_app_info_empty_view_bottom;
    public static final int std_layout_footer;
    /**
     * These declarations follow neither name order nor numeric order: std_about_button is declared
     * tenth yet gets 2131362300, the smallest std_ value. Each field is assigned on its own, so
     * reordering declarations or assignments changes no value.
     */
    public static final int std_about_button;
    public static final int std_app_name;
    public static final int std_app_version;
    public static final int std_app_version_notice;
    public static final int std_about_layout_left_pane;
    public static final int std_about_layout_right_pane;
    public static final int std_app_info;
    public static final int std_app_version_checking_progress_bar;
    public static final int std_web_link_button_list;
    public static final int std_app_update_button_list;
    /**
     * Like nested_scroll_view, toolbar has no std_ prefix but is still left blank and set in the
     * static block, so it too cannot be a switch case label.
     */
    public static final int toolbar;

    static {
        // The static block runs once, during class initialization, and assigns the fields in
        // alphabetical order of name. nested_scroll_view gets 2131362148, which falls between
        // navigation_header_container at 2131362147 and none at 2131362153.
        nested_scroll_view = 2131362148;
        // The eighteen std_ assignments from here to std_web_link_button_list use the unbroken run
        // 2131362300 to 2131362317 in the alphabetical order of their names. std_about_button
        // takes 2131362300 and std_about_layout_left_pane takes 2131362301.
        std_about_button = 2131362300;
        std_about_layout_left_pane = 2131362301;
        std_about_layout_right_pane = 2131362302;
        std_app_info = 2131362303;
        std_app_name = 2131362304;
        std_app_update_button_list = 2131362305;
        std_app_version = 2131362306;
        std_app_version_checking_progress_bar = 2131362307;
        std_app_version_notice = 2131362308;
        std_layout_app_info = 2131362309;
        std_layout_app_info_empty_view_bottom = 2131362310;
        std_layout_app_info_empty_view_top = 2131362311;
        // std_layout_body, declared first among the blank finals, gets 2131362312, the thirteenth
        // value of the run, so the value follows name order and not the place where the field is
        // declared.
        std_layout_body = 2131362312;
        std_layout_content = 2131362313;
        std_layout_content_empty_view_bottom = 2131362314;
        std_layout_content_empty_view_top = 2131362315;
        std_layout_footer = 2131362316;
        std_web_link_button_list = 2131362317;
        // toolbar's 2131362374 is the only static assignment outside the 2131362300 to 2131362317
        // run apart from nested_scroll_view, and it fills a slot the initialized fields leave
        // open.
        toolbar = 2131362374;
    }
};
