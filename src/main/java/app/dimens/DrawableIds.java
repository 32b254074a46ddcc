/*
 * Holds a flat table of int identifiers for drawable resources, with one public static final field
 * per drawable, which callers read directly since the class has no methods. Most fields carry an
 * inline literal and are fixed at compile time; a smaller group is declared blank and filled once
 * by the static initializer at the bottom, which runs when the class is first initialized. Every
 * value in the class is distinct, and the two groups interleave into ascending runs of consecutive
 * numbers, so the static block fills the gaps left between inline values.
 */
package app.dimens;

/**
 * An API for obtaining drawable resource identifiers statically
 */
public final class DrawableIds {
    /**
     * This and every other field with an inline literal is a compile-time constant, so classes
     * that read it get the number copied into their own compiled code; changing a value here
     * reaches those callers only once they are recompiled as well.
     */
    public static final int abc_ic_star_black_16dp = 2131230734;
    /**
     * Inline values climb by one in declaration order, so this run is 2131230734 through
     * 2131230745; the two numbers just below it, 2131230732 and 2131230733, go to the two blank
     * fields filled in the static block.
     */
    public static final int abc_list_divider_material = 2131230735;
    public static final int abc_list_focused_holo = 2131230736;
    public static final int abc_list_longpressed_holo = 2131230737;
    public static final int abc_list_pressed_holo_dark = 2131230738;
    public static final int abc_list_pressed_holo_light = 2131230739;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230740;
    public static final int abc_list_selector_background_transition_holo_light = 2131230741;
    public static final int abc_list_selector_disabled_holo_dark = 2131230742;
    public static final int abc_list_selector_disabled_holo_light = 2131230743;
    public static final int abc_list_selector_holo_dark = 2131230744;
    public static final int abc_list_selector_holo_light = 2131230745;
    /**
     * This and the next two fields have no initializer, so as blank finals each must be assigned
     * exactly once by the end of the static block; dropping or doubling an assignment there stops
     * the class from compiling.
     */
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_radio_material_anim;
    /**
     * Gets 2131230746 in the static block, one past the 2131230745 of abc_list_selector_holo_light
     * above, so it extends the abc run.
     */
    public static final int abc_vector_test;
    /**
     * A new run starts at 2131230835 and climbs by one to 2131230846 at the end of this group; no
     * field in this class takes a value between 2131230746 and 2131230835.
     */
    public static final int notification_action_background = 2131230835;
    public static final int notification_bg = 2131230836;
    public static final int notification_bg_low = 2131230837;
    public static final int notification_bg_low_normal = 2131230838;
    public static final int notification_bg_low_pressed = 2131230839;
    public static final int notification_bg_normal = 2131230840;
    public static final int notification_bg_normal_pressed = 2131230841;
    public static final int notification_icon_background = 2131230842;
    public static final int notification_template_icon_bg = 2131230843;
    public static final int notification_template_icon_low_bg = 2131230844;
    public static final int notification_tile_bg = 2131230845;
    public static final int notify_panel_notification_icon_bg = 2131230846;
    /**
     * The sesl run starts at 2131230892, and its inline fields continue from here in ascending
     * order to the end of the inline group.
     */
    public static final int sesl_action_bar_background_dark = 2131230892;
    public static final int sesl_action_bar_background_divider_alpha = 2131230893;
    public static final int sesl_action_bar_background_light = 2131230894;
    public static final int sesl_action_bar_background_stacked_dark = 2131230895;
    public static final int sesl_action_bar_background_stacked_light = 2131230896;
    public static final int sesl_action_bar_icon_current_location_mtrl = 2131230897;
    public static final int sesl_action_bar_item_background_dark = 2131230898;
    public static final int sesl_action_bar_item_background_light = 2131230899;
    /**
     * Jumps from 2131230899 to 2131230902 because 2131230900 and 2131230901 are assigned in the
     * static block to sesl_action_bar_item_text_background and its dark variant.
     */
    public static final int sesl_action_bar_stacked_divider = 2131230902;
    public static final int sesl_action_bar_stacked_divider_alpha = 2131230903;
    public static final int sesl_action_icon_button_show_background_shape = 2131230904;
    /**
     * Takes 2131230906, between 2131230905 and 2131230907, which the static block gives to the
     * icon-button and text-button show_button_background fields.
     */
    public static final int sesl_action_text_button_show_background_shape = 2131230906;
    /**
     * Resumes at 2131230924; the static block uses 2131230908 and 2131230909 for the bottom-left
     * round fields and 2131230920 and 2131230921 for the bottom-right ones.
     */
    public static final int sesl_btn_check = 2131230924;
    /**
     * The six frames of this sequence get consecutive ids in order of their numeric suffix, so 000
     * is 2131230925 and 026 is 2131230930, right after sesl_btn_check at 2131230924.
     */
    public static final int sesl_btn_check_to_on_000 = 2131230925;
    public static final int sesl_btn_check_to_on_001 = 2131230926;
    public static final int sesl_btn_check_to_on_002 = 2131230927;
    public static final int sesl_btn_check_to_on_024 = 2131230928;
    public static final int sesl_btn_check_to_on_025 = 2131230929;
    public static final int sesl_btn_check_to_on_026 = 2131230930;
    public static final int sesl_btn_colored = 2131230931;
    public static final int sesl_btn_default = 2131230932;
    public static final int sesl_btn_default_background = 2131230933;
    public static final int sesl_btn_default_mask = 2131230934;
    public static final int sesl_btn_radio = 2131230935;
    /**
     * The radio frames mirror the check frames six ids later, 2131230936 for 000 through
     * 2131230941 for 026.
     */
    public static final int sesl_btn_radio_to_on_000 = 2131230936;
    public static final int sesl_btn_radio_to_on_001 = 2131230937;
    public static final int sesl_btn_radio_to_on_002 = 2131230938;
    public static final int sesl_btn_radio_to_on_024 = 2131230939;
    public static final int sesl_btn_radio_to_on_025 = 2131230940;
    public static final int sesl_btn_radio_to_on_026 = 2131230941;
    public static final int sesl_btn_switch_mtrl = 2131230942;
    public static final int sesl_control_background = 2131230943;
    public static final int sesl_dialog_background = 2131230944;
    public static final int sesl_dialog_btn_borderless = 2131230945;
    public static final int sesl_dialog_btn_default_shape = 2131230946;
    public static final int sesl_dialog_btn_show_borderless = 2131230947;
    public static final int sesl_dialog_button_disabled_anim = 2131230948;
    public static final int sesl_dialog_scrollbar_handle_material_dark = 2131230949;
    public static final int sesl_dialog_scrollbar_handle_material_light = 2131230950;
    /**
     * Skips 2131230951, which belongs to sesl_dialog_show_button_background in the static block.
     */
    public static final int sesl_dialog_show_button_background_ripple_shape = 2131230952;
    public static final int sesl_dialog_show_button_background_shape = 2131230953;
    public static final int sesl_dropdown_scrollbar_handle_dark = 2131230955;
    public static final int sesl_dropdown_scrollbar_handle_light = 2131230956;
    public static final int sesl_edit_text_background_dark = 2131230957;
    public static final int sesl_edit_text_background_light = 2131230958;
    public static final int sesl_go_to_top_dark = 2131230965;
    public static final int sesl_go_to_top_light = 2131230966;
    public static final int sesl_ic_ab_add_mtrl = 2131230967;
    public static final int sesl_ic_ab_app_info_mtrl = 2131230968;
    public static final int sesl_ic_ab_back_dark = 2131230969;
    /**
     * Takes 2131230971 rather than following sesl_ic_ab_back_dark directly, because 2131230970
     * goes to sesl_ic_ab_back_light in the static block.
     */
    public static final int sesl_ic_ab_back_mtrl = 2131230971;
    public static final int sesl_ic_ab_drawer_mtrl = 2131230972;
    public static final int sesl_ic_ab_more_mtrl = 2131230973;
    public static final int sesl_ic_ab_search_mtrl = 2131230974;
    public static final int sesl_ic_cab_done_dark = 2131230975;
    public static final int sesl_ic_cab_done_light = 2131230976;
    public static final int sesl_ic_clear = 2131230977;
    public static final int sesl_ic_commit_search_api = 2131230978;
    public static final int sesl_ic_commit_search_api_alpha = 2131230979;
    public static final int sesl_ic_go_search_api = 2131230980;
    public static final int sesl_ic_menu_copy_dark = 2131230981;
    public static final int sesl_ic_menu_copy_light = 2131230982;
    public static final int sesl_ic_menu_cut_dark = 2131230983;
    public static final int sesl_ic_menu_cut_light = 2131230984;
    public static final int sesl_ic_menu_overflow_dark = 2131230985;
    public static final int sesl_ic_menu_overflow_light = 2131230986;
    public static final int sesl_ic_menu_paste_dark = 2131230987;
    public static final int sesl_ic_menu_paste_light = 2131230988;
    public static final int sesl_ic_menu_selectall_dark = 2131230989;
    public static final int sesl_ic_menu_selectall_light = 2131230990;
    public static final int sesl_ic_menu_share_dark = 2131230991;
    public static final int sesl_ic_menu_share_light = 2131230992;
    public static final int sesl_ic_search_api = 2131230993;
    public static final int sesl_ic_search_back = 2131230994;
    public static final int sesl_ic_voice_search_api = 2131230995;
    public static final int sesl_list_choice_btn_check = 2131230996;
    public static final int sesl_list_choice_btn_radio = 2131230997;
    public static final int sesl_list_choice_check_to_on_000 = 2131230998;
    public static final int sesl_list_choice_check_to_on_001 = 2131230999;
    public static final int sesl_list_choice_check_to_on_002 = 2131231000;
    public static final int sesl_list_choice_check_to_on_024 = 2131231001;
    public static final int sesl_list_choice_check_to_on_025 = 2131231002;
    public static final int sesl_list_choice_check_to_on_026 = 2131231003;
    public static final int sesl_list_choice_radio_to_on_000 = 2131231004;
    public static final int sesl_list_choice_radio_to_on_001 = 2131231005;
    public static final int sesl_list_choice_radio_to_on_002 = 2131231006;
    public static final int sesl_list_choice_radio_to_on_024 = 2131231007;
    public static final int sesl_list_choice_radio_to_on_025 = 2131231008;
    public static final int sesl_list_choice_radio_to_on_026 = 2131231009;
    public static final int sesl_list_divider_dark = 2131231010;
    public static final int sesl_list_divider_light = 2131231011;
    public static final int sesl_list_go_to_top_dark = 2131231012;
    public static final int sesl_list_go_to_top_light = 2131231013;
    public static final int sesl_list_popup_background = 2131231014;
    public static final int sesl_list_popup_background_dark = 2131231015;
    public static final int sesl_list_selector_dark = 2131231016;
    public static final int sesl_list_selector_light = 2131231017;
    public static final int sesl_menu_popup_background = 2131231018;
    public static final int sesl_menu_popup_background_dark = 2131231019;
    public static final int sesl_more_button_show_background_shape = 2131231020;
    /**
     * Skips 2131231021, the value assigned to sesl_more_button_show_button_background in the
     * static block.
     */
    public static final int sesl_noti_badge = 2131231022;
    public static final int sesl_pen_block_selection = 2131231023;
    public static final int sesl_progress = 2131231024;
    public static final int sesl_progress_bar = 2131231025;
    public static final int sesl_progress_circle = 2131231026;
    public static final int sesl_progress_dialog_circle_background_shape = 2131231027;
    public static final int sesl_progress_dialog_circle_background_shape_dark = 2131231028;
    public static final int sesl_progress_horizontal = 2131231029;
    public static final int sesl_progress_indeterminate_horizontal = 2131231030;
    /**
     * Skips 2131231031, assigned to sesl_round_stroke in the static block.
     */
    public static final int sesl_screen_background_dark = 2131231032;
    public static final int sesl_screen_background_light = 2131231033;
    public static final int sesl_scrollbar_handle_alpha = 2131231034;
    public static final int sesl_scrollbar_handle_dark = 2131231035;
    public static final int sesl_scrollbar_handle_light = 2131231036;
    public static final int sesl_scrollbar_handle_mtrl_alpha = 2131231037;
    /**
     * Takes 2131231039 because the non-dark sesl_scrubber_control_anim holds 2131231038 in the
     * static block; only this dark variant is a constant expression, so it can serve as a switch
     * case label while its pair cannot.
     */
    public static final int sesl_scrubber_control_anim_dark = 2131231039;
    public static final int sesl_scrubber_control_off_disabled_alpha = 2131231040;
    public static final int sesl_scrubber_control_off_disabled_alpha_dark = 2131231041;
    public static final int sesl_scrubber_progress_horizontal = 2131231042;
    /**
     * Skips 2131231043 through 2131231045, which go to the horizontal-extra and the two vertical
     * scrubber progress fields in the static block.
     */
    public static final int sesl_search_icon_background_borderless = 2131231046;
    public static final int sesl_section_divider_default_alpha = 2131231047;
    public static final int sesl_seek_bar_background_borderless = 2131231048;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed = 2131231049;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed_anim = 2131231050;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed = 2131231051;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed_anim = 2131231052;
    public static final int sesl_spinner_background_am_alpha_dark = 2131231053;
    public static final int sesl_spinner_background_am_alpha_light = 2131231054;
    public static final int sesl_spinner_background_dark = 2131231055;
    public static final int sesl_spinner_background_light = 2131231056;
    public static final int sesl_spinner_background_mask = 2131231057;
    public static final int sesl_spinner_checked_ic_selector = 2131231058;
    public static final int sesl_spinner_ic_check = 2131231059;
    public static final int sesl_spinner_icon_check = 2131231060;
    public static final int sesl_spinner_mtrl_am_alpha = 2131231061;
    public static final int sesl_spinner_picker_alpha = 2131231062;
    public static final int sesl_spinner_popup_background = 2131231063;
    public static final int sesl_spinner_popup_background_dark = 2131231064;
    public static final int sesl_spinner_show_button_background_light = 2131231065;
    public static final int sesl_spinner_show_button_background_mask = 2131231066;
    /**
     * Skips 2131231067 through 2131231069, the three split seekbar fields assigned in the static
     * block.
     */
    public static final int sesl_switch_background = 2131231070;
    public static final int sesl_switch_thumb_dark_disabled_off = 2131231071;
    public static final int sesl_switch_thumb_dark_disabled_on = 2131231072;
    public static final int sesl_switch_thumb_dark_off = 2131231073;
    public static final int sesl_switch_thumb_dark_on = 2131231074;
    public static final int sesl_switch_thumb_dark_selector = 2131231075;
    public static final int sesl_switch_thumb_disabled_off = 2131231076;
    public static final int sesl_switch_thumb_disabled_on = 2131231077;
    public static final int sesl_switch_thumb_off = 2131231078;
    public static final int sesl_switch_thumb_on = 2131231079;
    public static final int sesl_switch_thumb_selector = 2131231080;
    public static final int sesl_switch_track_alpha = 2131231081;
    public static final int sesl_switch_track_dark_disabled_off = 2131231082;
    public static final int sesl_switch_track_dark_disabled_on = 2131231083;
    public static final int sesl_switch_track_dark_off = 2131231084;
    public static final int sesl_switch_track_dark_on = 2131231085;
    public static final int sesl_switch_track_dark_selector = 2131231086;
    public static final int sesl_switch_track_disabled_off = 2131231087;
    public static final int sesl_switch_track_disabled_on = 2131231088;
    public static final int sesl_switch_track_off = 2131231089;
    public static final int sesl_switch_track_on = 2131231090;
    public static final int sesl_switch_track_selector = 2131231091;
    public static final int sesl_switchbar_background = 2131231092;
    /**
     * Jumps from 2131231092 to 2131231111; no field in this class takes the values between them.
     */
    public static final int sesl_text_cursor = 2131231111;
    public static final int sesl_text_select_handle_left = 2131231112;
    public static final int sesl_text_select_handle_left_alpha = 2131231113;
    public static final int sesl_text_select_handle_left_light = 2131231114;
    public static final int sesl_text_select_handle_middle = 2131231115;
    public static final int sesl_text_select_handle_middle_alpha = 2131231116;
    public static final int sesl_text_select_handle_middle_light = 2131231117;
    public static final int sesl_text_select_handle_right = 2131231118;
    public static final int sesl_text_select_handle_right_alpha = 2131231119;
    public static final int sesl_text_select_handle_right_light = 2131231120;
    public static final int sesl_textfield_activated_alpha = 2131231121;
    public static final int sesl_textfield_default_alpha = 2131231122;
    public static final int sesl_textfield_search_dark = 2131231123;
    public static final int sesl_textfield_search_light = 2131231124;
    public static final int sesl_toast_frame_alpha = 2131231125;
    public static final int sesl_toast_frame_light = 2131231126;
    public static final int sesl_tooltip_background = 2131231127;
    /**
     * Skips 2131231128 through 2131231131, which go to the four top round fields in the static
     * block.
     */
    public static final int sesl_vector_drawable_progress = 2131231132;
    public static final int sesl_vector_drawable_progress_indeterminate_horizontal = 2131231133;
    public static final int sesl_vertical_bar_alpha = 2131231134;
    /**
     * These blank finals are read from this class at run time rather than copied into callers, so
     * rebuilding this class alone changes what callers see; they cannot be used as case labels or
     * annotation values, which need constant expressions.
     */
    public static final int sesl_action_bar_item_text_background;
    public static final int sesl_action_bar_item_text_background_dark;
    public static final int sesl_action_icon_button_show_button_background;
    public static final int sesl_action_text_button_show_button_background;
    /**
     * Paired with its stroke field below, these take 2131230908 and 2131230909, while the
     * bottom-right pair takes 2131230920 and 2131230921.
     */
    public static final int sesl_bottom_left_round;
    public static final int sesl_bottom_left_round_stroke;
    public static final int sesl_bottom_right_round;
    public static final int sesl_bottom_right_round_stroke;
    public static final int sesl_dialog_show_button_background;
    public static final int sesl_ic_ab_back_light;
    public static final int sesl_more_button_show_button_background;
    public static final int sesl_round_stroke;
    public static final int sesl_scrubber_control_anim;
    public static final int sesl_scrubber_progress_horizontal_extra;
    public static final int sesl_scrubber_progress_vertical;
    public static final int sesl_scrubber_progress_vertical_extra;
    public static final int sesl_split_seekbar_background_progress;
    public static final int sesl_split_seekbar_primary_progress;
    public static final int sesl_split_seekbar_vertical_bar;
    /**
     * The four top round fields take the consecutive values 2131231128 through 2131231131, just
     * below sesl_vector_drawable_progress at 2131231132.
     */
    public static final int sesl_top_left_round;
    public static final int sesl_top_left_round_stroke;
    public static final int sesl_top_right_round;
    public static final int sesl_top_right_round_stroke;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // The block runs once, during class initialization, and the order of these assignments has
        // no effect because none of them reads another field.
        abc_btn_check_material_anim = 2131230732;
        abc_btn_radio_material_anim = 2131230733;
        abc_vector_test = 2131230746;
        // These two fill the 2131230900 and 2131230901 gap between
        // sesl_action_bar_item_background_light at 2131230899 and sesl_action_bar_stacked_divider
        // at 2131230902.
        sesl_action_bar_item_text_background = 2131230900;
        sesl_action_bar_item_text_background_dark = 2131230901;
        // Together with the next line, these fill the slots on either side of
        // sesl_action_text_button_show_background_shape at 2131230906: 2131230905 before it and
        // 2131230907 after it.
        sesl_action_icon_button_show_button_background = 2131230905;
        sesl_action_text_button_show_button_background = 2131230907;
        sesl_bottom_left_round = 2131230908;
        sesl_bottom_left_round_stroke = 2131230909;
        sesl_bottom_right_round = 2131230920;
        sesl_bottom_right_round_stroke = 2131230921;
        // Fills the single slot between sesl_dialog_scrollbar_handle_material_light at 2131230950
        // and sesl_dialog_show_button_background_ripple_shape at 2131230952.
        sesl_dialog_show_button_background = 2131230951;
        // Fills 2131230970, between sesl_ic_ab_back_dark at 2131230969 and sesl_ic_ab_back_mtrl at
        // 2131230971.
        sesl_ic_ab_back_light = 2131230970;
        sesl_more_button_show_button_background = 2131231021;
        sesl_round_stroke = 2131231031;
        // Fills 2131231038, between sesl_scrollbar_handle_mtrl_alpha at 2131231037 and
        // sesl_scrubber_control_anim_dark at 2131231039.
        sesl_scrubber_control_anim = 2131231038;
        // This and the next two lines fill 2131231043 through 2131231045, between
        // sesl_scrubber_progress_horizontal at 2131231042 and
        // sesl_search_icon_background_borderless at 2131231046.
        sesl_scrubber_progress_horizontal_extra = 2131231043;
        sesl_scrubber_progress_vertical = 2131231044;
        sesl_scrubber_progress_vertical_extra = 2131231045;
        // These three fill 2131231067 through 2131231069, between
        // sesl_spinner_show_button_background_mask at 2131231066 and sesl_switch_background at
        // 2131231070.
        sesl_split_seekbar_background_progress = 2131231067;
        sesl_split_seekbar_primary_progress = 2131231068;
        sesl_split_seekbar_vertical_bar = 2131231069;
        // The last four assignments close the gap between sesl_tooltip_background at 2131231127
        // and sesl_vector_drawable_progress at 2131231132.
        sesl_top_left_round = 2131231128;
        sesl_top_left_round_stroke = 2131231129;
        sesl_top_right_round = 2131231130;
        sesl_top_right_round_stroke = 2131231131;
    }
}
