/*
 * Holds a flat table of named int constants, 399 of them, each a distinct value between 2131099648
 * and 2131100082, for other code to pass or compare by name instead of writing the numbers inline.
 * Almost every field is a compile-time constant set where it is declared, so javac copies its
 * value into any class that reads it. The three blank finals near the end are set in the static
 * initializer instead, so readers fetch those from this class at run time after it has been
 * initialised. No field can be written again, and there are no methods, so callers need no
 * particular order of calls.
 */
package com.dranoro.android.secsettingsdesign;

/**
 * Every member is static and final, so an instance would carry no state. Java supplies a default
 * public constructor because none is declared, and the final modifier stops subclasses from adding
 * members under this name.
 */
public final class ColorResources {
    /**
     * Values rise strictly down the declaration list, and the names follow the same ascending
     * character order, so a value can be found by its name's sorted position. For example, this
     * field is 2131099648 and the next is 2131099649, exactly one higher.
     */
    public static final int abc_tint_btn_checkable = 2131099648;
    public static final int accent_material_dark = 2131099649;
    public static final int accent_material_light = 2131099650;
    public static final int background_floating_material_dark = 2131099651;
    public static final int background_floating_material_light = 2131099652;
    public static final int background_material_dark = 2131099653;
    public static final int background_material_light = 2131099654;
    /**
     * The run of values jumps here. The field above is 2131099654 and this one is 2131099659, so
     * no field holds 2131099655 through 2131099658. Code that treats every number between two
     * fields as one of these constants would be wrong here.
     */
    public static final int cardview_dark_background = 2131099659;
    public static final int cardview_light_background = 2131099660;
    public static final int cardview_shadow_end_color = 2131099661;
    public static final int cardview_shadow_start_color = 2131099662;
    /**
     * Another jump: the field above is 2131099662 and this one is 2131099681, so 18 numbers from
     * 2131099663 to 2131099680 belong to no field. Across the whole class, 36 numbers inside the
     * overall range are unused, and this gap is the largest.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099681;
    public static final int design_box_stroke_color = 2131099682;
    /**
     * The thirteen fields with the dark default prefix run from 2131099683 to 2131099695, and the
     * thirteen plain default fields below them run from 2131099696 to 2131099708. Each dark field
     * sits exactly 13 below its partner with the same suffix. For example, the dark background
     * value 2131099683 plus 13 gives 2131099696, the plain background value, and the dark surface
     * value 2131099695 plus 13 gives 2131099708.
     */
    public static final int design_dark_default_color_background = 2131099683;
    public static final int design_dark_default_color_error = 2131099684;
    public static final int design_dark_default_color_on_background = 2131099685;
    public static final int design_dark_default_color_on_error = 2131099686;
    public static final int design_dark_default_color_on_primary = 2131099687;
    public static final int design_dark_default_color_on_secondary = 2131099688;
    public static final int design_dark_default_color_on_surface = 2131099689;
    public static final int design_dark_default_color_primary = 2131099690;
    public static final int design_dark_default_color_primary_dark = 2131099691;
    public static final int design_dark_default_color_primary_variant = 2131099692;
    public static final int design_dark_default_color_secondary = 2131099693;
    public static final int design_dark_default_color_secondary_variant = 2131099694;
    public static final int design_dark_default_color_surface = 2131099695;
    /**
     * The first plain default field, 2131099696, directly follows the last dark default field,
     * 2131099695. Inserting a name between the two groups in sorted order would break the 13-apart
     * pairing described above.
     */
    public static final int design_default_color_background = 2131099696;
    public static final int design_default_color_error = 2131099697;
    public static final int design_default_color_on_background = 2131099698;
    public static final int design_default_color_on_error = 2131099699;
    public static final int design_default_color_on_primary = 2131099700;
    public static final int design_default_color_on_secondary = 2131099701;
    public static final int design_default_color_on_surface = 2131099702;
    public static final int design_default_color_primary = 2131099703;
    public static final int design_default_color_primary_dark = 2131099704;
    public static final int design_default_color_primary_variant = 2131099705;
    public static final int design_default_color_secondary = 2131099706;
    public static final int design_default_color_secondary_variant = 2131099707;
    public static final int design_default_color_surface = 2131099708;
    /**
     * This value, 2131099709, follows the last plain default field, 2131099708, with no gap. The
     * fab and snackbar fields that come after it keep counting by one up to 2131099718.
     */
    public static final int design_error = 2131099709;
    public static final int design_fab_shadow_end_color = 2131099710;
    public static final int design_fab_shadow_mid_color = 2131099711;
    public static final int design_fab_shadow_start_color = 2131099712;
    public static final int design_fab_stroke_end_inner_color = 2131099713;
    public static final int design_fab_stroke_end_outer_color = 2131099714;
    public static final int design_fab_stroke_top_inner_color = 2131099715;
    public static final int design_fab_stroke_top_outer_color = 2131099716;
    public static final int design_snackbar_background_color = 2131099717;
    public static final int design_tint_password_toggle = 2131099718;
    /**
     * Values skip from 2131099718 to 2131099722 here, leaving 2131099719 through 2131099721
     * unused. The two foreground fields that follow differ by one.
     */
    public static final int foreground_material_dark = 2131099722;
    public static final int foreground_material_light = 2131099723;
    /**
     * A two-number gap comes before this field: 2131099723 is followed by 2131099726, so
     * 2131099724 and 2131099725 are unused.
     */
    public static final int material_blue_grey_800 = 2131099726;
    public static final int material_blue_grey_900 = 2131099727;
    public static final int material_blue_grey_950 = 2131099728;
    public static final int material_deep_teal_200 = 2131099729;
    public static final int material_deep_teal_500 = 2131099730;
    /**
     * The grey fields are ordered by their name characters, not by the number in the name. That is
     * why the field ending in 50 (2131099733) falls between the ones ending in 300 (2131099732)
     * and 600 (2131099734): the character 5 sorts after 3 and before 6.
     */
    public static final int material_grey_100 = 2131099731;
    public static final int material_grey_300 = 2131099732;
    public static final int material_grey_50 = 2131099733;
    public static final int material_grey_600 = 2131099734;
    public static final int material_grey_800 = 2131099735;
    public static final int material_grey_850 = 2131099736;
    public static final int material_grey_900 = 2131099737;
    /**
     * The fields with this prefix form one unbroken run of 43 values, from 2131099738 here to
     * 2131099780 at the last text-input field. The count of names and the count of numbers match,
     * so no number in that span is left unused.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099738;
    public static final int mtrl_bottom_nav_item_tint = 2131099739;
    public static final int mtrl_box_stroke_color = 2131099740;
    public static final int mtrl_btn_bg_color_selector = 2131099741;
    public static final int mtrl_btn_ripple_color = 2131099742;
    public static final int mtrl_btn_stroke_color_selector = 2131099743;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099744;
    public static final int mtrl_btn_text_color_disabled = 2131099745;
    public static final int mtrl_btn_text_color_selector = 2131099746;
    public static final int mtrl_btn_transparent_bg_color = 2131099747;
    public static final int mtrl_chip_background_color = 2131099748;
    public static final int mtrl_chip_close_icon_tint = 2131099749;
    public static final int mtrl_chip_ripple_color = 2131099750;
    public static final int mtrl_chip_surface_color = 2131099751;
    public static final int mtrl_chip_text_color = 2131099752;
    /**
     * Each field with the dark prefix is exactly 10 below its partner without that prefix. For
     * example, the dark on-primary disabled value is 2131099753 and the plain on-primary disabled
     * value is 2131099763, and the dark on-surface disabled value is 2131099756 against
     * 2131099766.
     */
    public static final int mtrl_dark_on_primary_disabled = 2131099753;
    public static final int mtrl_dark_on_primary_emphasis_high_type = 2131099754;
    public static final int mtrl_dark_on_primary_emphasis_medium = 2131099755;
    public static final int mtrl_dark_on_surface_disabled = 2131099756;
    public static final int mtrl_dark_on_surface_emphasis_high_type = 2131099757;
    public static final int mtrl_dark_on_surface_emphasis_medium = 2131099758;
    public static final int mtrl_error = 2131099759;
    public static final int mtrl_fab_ripple_color = 2131099760;
    public static final int mtrl_filled_background_color = 2131099761;
    public static final int mtrl_indicator_text_color = 2131099762;
    public static final int mtrl_on_primary_disabled = 2131099763;
    public static final int mtrl_on_primary_emphasis_high_type = 2131099764;
    public static final int mtrl_on_primary_emphasis_medium = 2131099765;
    public static final int mtrl_on_surface_disabled = 2131099766;
    public static final int mtrl_on_surface_emphasis_high_type = 2131099767;
    public static final int mtrl_on_surface_emphasis_medium = 2131099768;
    public static final int mtrl_scrim_color = 2131099769;
    public static final int mtrl_tabs_colored_ripple_color = 2131099770;
    public static final int mtrl_tabs_icon_color_selector = 2131099771;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099772;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099773;
    public static final int mtrl_tabs_ripple_color = 2131099774;
    public static final int mtrl_text_btn_text_color_selector = 2131099775;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099776;
    public static final int mtrl_textinput_disabled_color = 2131099777;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099778;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099779;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099780;
    /**
     * These two values, 2131099781 and 2131099782, close the run begun by the prefixed group
     * above. The next field jumps to 2131099785, so 2131099783 and 2131099784 are unused.
     */
    public static final int notification_action_color_filter = 2131099781;
    public static final int notification_icon_bg_color = 2131099782;
    public static final int primary_dark_material_dark = 2131099785;
    public static final int primary_dark_material_light = 2131099786;
    public static final int primary_material_dark = 2131099787;
    public static final int primary_material_light = 2131099788;
    public static final int primary_text_default_material_dark = 2131099789;
    public static final int primary_text_default_material_light = 2131099790;
    /**
     * This value, 2131099792, skips 2131099791 after the field above, at 2131099790. The next
     * field skips again to 2131099797, leaving 2131099793 through 2131099796 unused.
     */
    public static final int ripple_material_light = 2131099792;
    public static final int secondary_text_default_material_dark = 2131099797;
    public static final int secondary_text_default_material_light = 2131099798;
    /**
     * The long run with this prefix starts here at 2131099799. Where a dark and a light field
     * share every other part of the name, the dark one sorts first and is one lower, as with
     * 2131099799 and 2131099800 here.
     */
    public static final int sesl_action_bar_background_color_dark = 2131099799;
    public static final int sesl_action_bar_background_color_light = 2131099800;
    public static final int sesl_action_bar_ripple_color_light = 2131099801;
    public static final int sesl_action_bar_text_color_menu_dark = 2131099802;
    public static final int sesl_action_bar_text_color_menu_light = 2131099803;
    public static final int sesl_action_bar_text_color_subtitle_dark = 2131099804;
    public static final int sesl_action_bar_text_color_subtitle_light = 2131099805;
    public static final int sesl_action_bar_text_color_title_dark = 2131099806;
    public static final int sesl_action_bar_text_color_title_light = 2131099807;
    public static final int sesl_action_bar_toast_text_color_light = 2131099808;
    public static final int sesl_action_menu_text_dark = 2131099809;
    public static final int sesl_action_menu_text_light = 2131099810;
    /**
     * This value, 2131099812, skips 2131099811 after the menu text field above, at 2131099810.
     * That is the last gap before the final one near the end of the class.
     */
    public static final int sesl_background_cache_hint_selector_light = 2131099812;
    public static final int sesl_background_color_dark = 2131099813;
    public static final int sesl_background_color_light = 2131099814;
    public static final int sesl_background_floating_dark = 2131099815;
    public static final int sesl_background_floating_light = 2131099816;
    public static final int sesl_badge_background_color = 2131099817;
    public static final int sesl_badge_text_color = 2131099818;
    public static final int sesl_black = 2131099819;
    public static final int sesl_bottom_navigation_background_dark = 2131099820;
    public static final int sesl_bottom_navigation_background_light = 2131099821;
    public static final int sesl_bottom_navigation_icon_dark = 2131099822;
    public static final int sesl_bottom_navigation_icon_light = 2131099823;
    public static final int sesl_bottom_navigation_ripple_dark = 2131099824;
    public static final int sesl_bottom_navigation_ripple_light = 2131099825;
    /**
     * A dark and light pair is not always adjacent. The bottom navigation text dark value here is
     * 2131099826, but its light partner is 2131099829, because the two disable fields sort between
     * them and take 2131099827 and 2131099828.
     */
    public static final int sesl_bottom_navigation_text_dark = 2131099826;
    public static final int sesl_bottom_navigation_text_disable_dark = 2131099827;
    public static final int sesl_bottom_navigation_text_disable_light = 2131099828;
    public static final int sesl_bottom_navigation_text_light = 2131099829;
    /**
     * Names that repeat a word still sort by character. This field, 2131099830, follows the plain
     * text light field, 2131099829, because the letter after "text_" is l in that name and t in
     * this one.
     */
    public static final int sesl_bottom_navigation_text_text_dark = 2131099830;
    public static final int sesl_bottom_navigation_text_text_light = 2131099831;
    public static final int sesl_bottombar_color_dark = 2131099832;
    public static final int sesl_bottombar_color_light = 2131099833;
    public static final int sesl_bottombar_icon_color_dark = 2131099834;
    public static final int sesl_bottombar_icon_color_light = 2131099835;
    public static final int sesl_bottombar_text_color_dark = 2131099836;
    public static final int sesl_bottombar_text_color_light = 2131099837;
    public static final int sesl_btn_background_color_dark = 2131099838;
    public static final int sesl_btn_background_color_light = 2131099839;
    public static final int sesl_btn_colored_borderless_text = 2131099840;
    public static final int sesl_btn_default_color_dark = 2131099841;
    public static final int sesl_btn_default_color_light = 2131099842;
    public static final int sesl_btn_default_text_color_dark = 2131099843;
    public static final int sesl_btn_default_text_color_light = 2131099844;
    public static final int sesl_btn_text_color_dark = 2131099845;
    public static final int sesl_btn_text_color_light = 2131099846;
    public static final int sesl_check_off = 2131099847;
    public static final int sesl_check_on = 2131099848;
    /**
     * Where a name has a bare form and a dark form, the bare form sorts first and is one lower.
     * Here that gives 2131099849 for the bare field and 2131099850 for the dark one.
     */
    public static final int sesl_context_menu_title_text_color = 2131099849;
    public static final int sesl_context_menu_title_text_color_dark = 2131099850;
    public static final int sesl_control_activated_color = 2131099851;
    public static final int sesl_control_normal_color_light = 2131099852;
    public static final int sesl_description_text_color_dark = 2131099853;
    public static final int sesl_description_text_color_light = 2131099854;
    public static final int sesl_dialog_body_text_color_dark = 2131099855;
    public static final int sesl_dialog_body_text_color_light = 2131099856;
    public static final int sesl_dialog_button_text_color_dark = 2131099857;
    public static final int sesl_dialog_button_text_color_light = 2131099858;
    public static final int sesl_dialog_divider_color_dark = 2131099859;
    public static final int sesl_dialog_divider_color_light = 2131099860;
    public static final int sesl_dialog_divider_color_material_dark = 2131099861;
    public static final int sesl_dialog_divider_color_material_light = 2131099862;
    public static final int sesl_dialog_list_text_color_dark = 2131099863;
    public static final int sesl_dialog_list_text_color_light = 2131099864;
    /**
     * The two scrollbar handle fields here differ only in their dark and light endings, and keep
     * the one-apart pairing: 2131099865 and 2131099866.
     */
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_dark = 2131099865;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_light = 2131099866;
    public static final int sesl_dialog_show_button_background_color_light = 2131099867;
    public static final int sesl_dialog_sub_text_color_material_dark = 2131099868;
    public static final int sesl_dialog_sub_text_color_material_light = 2131099869;
    public static final int sesl_dialog_text_body_color_light = 2131099870;
    public static final int sesl_dialog_title_text_color_dark = 2131099871;
    public static final int sesl_dialog_title_text_color_light = 2131099872;
    public static final int sesl_dialog_window_background_color_material_dark = 2131099873;
    public static final int sesl_dialog_window_background_color_material_light = 2131099874;
    public static final int sesl_dropdown_scrollbar_handle_color = 2131099875;
    public static final int sesl_dropdown_scrollbar_handle_color_dark = 2131099876;
    /**
     * The edit text fields mix bare, dark and light forms. The bare field, 2131099877, comes
     * before the colour-suffixed pair at 2131099878 and 2131099879. Its dark form, 2131099880,
     * sorts after that pair because "dark" follows "color_dark" in character order.
     */
    public static final int sesl_edit_text = 2131099877;
    public static final int sesl_edit_text_color_dark = 2131099878;
    public static final int sesl_edit_text_color_light = 2131099879;
    public static final int sesl_edit_text_dark = 2131099880;
    public static final int sesl_edit_text_disabled_color_dark = 2131099881;
    public static final int sesl_edit_text_disabled_color_light = 2131099882;
    public static final int sesl_edit_text_hint_color_dark = 2131099883;
    public static final int sesl_edit_text_hint_color_light = 2131099884;
    public static final int sesl_edit_text_hint_light = 2131099885;
    public static final int sesl_edit_text_light = 2131099886;
    public static final int sesl_edit_text_tint_color_disabled_dark = 2131099887;
    public static final int sesl_edit_text_tint_color_disabled_light = 2131099888;
    public static final int sesl_edit_text_tint_color_unfocused_dark = 2131099889;
    public static final int sesl_edit_text_tint_color_unfocused_light = 2131099890;
    public static final int sesl_error_color = 2131099891;
    public static final int sesl_extended_appbar_subtitle_dark = 2131099892;
    public static final int sesl_extended_appbar_subtitle_light = 2131099893;
    public static final int sesl_fasts_scroll_preview_text_color_light = 2131099894;
    public static final int sesl_highlighted_text_color_dark = 2131099895;
    public static final int sesl_highlighted_text_color_light = 2131099896;
    public static final int sesl_input_method_navigation_guard = 2131099897;
    public static final int sesl_list_divider_color_dark = 2131099898;
    public static final int sesl_list_divider_color_light = 2131099899;
    public static final int sesl_list_go_to_top_arrow_bottom_dark = 2131099900;
    public static final int sesl_list_go_to_top_arrow_bottom_light = 2131099901;
    public static final int sesl_list_go_to_top_arrow_top_dark = 2131099902;
    public static final int sesl_list_go_to_top_arrow_top_light = 2131099903;
    public static final int sesl_list_go_to_top_inner_round_dark = 2131099904;
    public static final int sesl_list_go_to_top_inner_round_light = 2131099905;
    public static final int sesl_list_go_to_top_outer_round_dark = 2131099906;
    public static final int sesl_list_go_to_top_outer_round_light = 2131099907;
    public static final int sesl_list_go_to_top_ripple_dark = 2131099908;
    public static final int sesl_list_go_to_top_ripple_light = 2131099909;
    public static final int sesl_list_ripple_color_dark = 2131099910;
    public static final int sesl_list_ripple_color_light = 2131099911;
    public static final int sesl_list_subheader_text_color = 2131099912;
    public static final int sesl_list_subheader_text_color_dark = 2131099913;
    /**
     * The two loading progress fields differ only in their trailing digit, so they sort and number
     * in digit order: 2131099914 and then 2131099915.
     */
    public static final int sesl_loading_progress_color1 = 2131099914;
    public static final int sesl_loading_progress_color2 = 2131099915;
    public static final int sesl_menu_badge_background_color = 2131099916;
    public static final int sesl_menu_badge_text_color = 2131099917;
    public static final int sesl_menu_popup_background_color = 2131099918;
    public static final int sesl_menu_popup_background_color_dark = 2131099919;
    public static final int sesl_menu_popup_background_stroke_color = 2131099920;
    public static final int sesl_menu_popup_background_stroke_color_dark = 2131099921;
    public static final int sesl_popup_menu_item_text_color_checked_dark = 2131099922;
    public static final int sesl_popup_menu_item_text_color_checked_light = 2131099923;
    public static final int sesl_popup_menu_item_text_color_disabled = 2131099924;
    public static final int sesl_popup_menu_item_text_color_disabled_dark = 2131099925;
    public static final int sesl_popup_menu_item_text_color_normal = 2131099926;
    public static final int sesl_popup_menu_item_text_color_normal_dark = 2131099927;
    public static final int sesl_popup_menu_item_text_dark = 2131099928;
    public static final int sesl_popup_menu_item_text_light = 2131099929;
    public static final int sesl_primary_color_dark = 2131099930;
    public static final int sesl_primary_color_light = 2131099931;
    public static final int sesl_primary_dark_color_dark = 2131099932;
    public static final int sesl_primary_dark_color_light = 2131099933;
    public static final int sesl_primary_text_color_dark = 2131099934;
    public static final int sesl_primary_text_color_light = 2131099935;
    public static final int sesl_primary_text_dark = 2131099936;
    public static final int sesl_primary_text_light = 2131099937;
    /**
     * The progress control fields pair by state and then by theme. The activated dark and light
     * values are 2131099938 and 2131099939, and the normal dark and light values are 2131099940
     * and 2131099941.
     */
    public static final int sesl_progress_control_color_activated_dark = 2131099938;
    public static final int sesl_progress_control_color_activated_light = 2131099939;
    public static final int sesl_progress_control_color_normal_dark = 2131099940;
    public static final int sesl_progress_control_color_normal_light = 2131099941;
    public static final int sesl_progress_dialog_background_color_light = 2131099942;
    public static final int sesl_progress_dialog_circle_text_color_light = 2131099943;
    public static final int sesl_progress_dialog_horizontal_text_color_light = 2131099944;
    public static final int sesl_ripple_color_dark = 2131099945;
    public static final int sesl_ripple_color_light = 2131099946;
    public static final int sesl_round_and_bgcolor_dark = 2131099947;
    public static final int sesl_round_and_bgcolor_light = 2131099948;
    public static final int sesl_round_stroke_dark = 2131099949;
    public static final int sesl_round_stroke_light = 2131099950;
    public static final int sesl_scrollbar_handle_tint_color_dark = 2131099951;
    public static final int sesl_scrollbar_handle_tint_color_light = 2131099952;
    public static final int sesl_search_result_subtitle_text_color = 2131099953;
    public static final int sesl_search_result_title_text_color = 2131099954;
    public static final int sesl_search_textfield_color = 2131099955;
    public static final int sesl_search_textfield_color_dark = 2131099956;
    public static final int sesl_search_url_text = 2131099957;
    public static final int sesl_search_url_text_normal = 2131099958;
    public static final int sesl_search_url_text_pressed = 2131099959;
    public static final int sesl_search_url_text_selected = 2131099960;
    public static final int sesl_search_view_hint_text_color = 2131099961;
    public static final int sesl_search_view_hint_text_color_dark = 2131099962;
    public static final int sesl_search_view_icon_color = 2131099963;
    public static final int sesl_search_view_icon_color_dark = 2131099964;
    public static final int sesl_search_view_text_color = 2131099965;
    public static final int sesl_search_view_text_color_dark = 2131099966;
    public static final int sesl_secondary_text_color_dark = 2131099967;
    public static final int sesl_secondary_text_color_light = 2131099968;
    public static final int sesl_secondary_text_dark = 2131099969;
    public static final int sesl_secondary_text_light = 2131099970;
    /**
     * The seekbar fields run with no gap from 2131099971 to 2131099978. The three control fields
     * here and the overlap fields below all keep counting by one.
     */
    public static final int sesl_seekbar_control_color_activated = 2131099971;
    public static final int sesl_seekbar_control_color_normal = 2131099972;
    public static final int sesl_seekbar_control_color_secondary = 2131099973;
    public static final int sesl_seekbar_disable_color_activated_dark = 2131099974;
    public static final int sesl_seekbar_disable_color_activated_light = 2131099975;
    public static final int sesl_seekbar_overlap_color_activated = 2131099976;
    public static final int sesl_seekbar_overlap_color_normal = 2131099977;
    public static final int sesl_seekbar_overlap_color_normal_dark = 2131099978;
    public static final int sesl_select_dialog_list_item_text = 2131099979;
    public static final int sesl_select_dialog_list_item_text_dark = 2131099980;
    public static final int sesl_select_dialog_list_item_text_light = 2131099981;
    public static final int sesl_show_button_background_color = 2131099982;
    public static final int sesl_show_button_background_color_default = 2131099983;
    public static final int sesl_show_button_background_color_disabled = 2131099984;
    public static final int sesl_show_button_background_stroke_color = 2131099985;
    public static final int sesl_show_button_background_stroke_color_default = 2131099986;
    public static final int sesl_show_button_background_stroke_color_disabled = 2131099987;
    public static final int sesl_spinner_dropdown_item_checkmark = 2131099988;
    public static final int sesl_spinner_dropdown_item_text_color_disabled = 2131099989;
    public static final int sesl_spinner_dropdown_item_text_color_disabled_dark = 2131099990;
    public static final int sesl_spinner_dropdown_item_text_color_normal = 2131099991;
    public static final int sesl_spinner_dropdown_item_text_color_normal_dark = 2131099992;
    public static final int sesl_spinner_dropdown_text_color_dark = 2131099993;
    public static final int sesl_spinner_dropdown_text_color_light = 2131099994;
    public static final int sesl_spinner_icon_color_disabled = 2131099995;
    public static final int sesl_spinner_icon_color_disabled_dark = 2131099996;
    public static final int sesl_spinner_icon_color_normal = 2131099997;
    public static final int sesl_spinner_icon_color_normal_dark = 2131099998;
    /**
     * The numbers cross from 2131099999 here to 2131100000 on the next field, still exactly one
     * apart. The change in decimal digit count has no meaning for these constants.
     */
    public static final int sesl_spinner_item_text_color_disabled = 2131099999;
    public static final int sesl_spinner_item_text_color_disabled_dark = 2131100000;
    public static final int sesl_spinner_item_text_color_normal = 2131100001;
    public static final int sesl_spinner_item_text_color_normal_dark = 2131100002;
    public static final int sesl_spinner_item_text_dark = 2131100003;
    public static final int sesl_spinner_item_text_light = 2131100004;
    public static final int sesl_status_bar_color = 2131100005;
    public static final int sesl_status_bar_color_dark = 2131100006;
    public static final int sesl_switch_divider_color_dark = 2131100007;
    public static final int sesl_switch_divider_color_light = 2131100008;
    /**
     * The switch thumb and track fields are all consecutive, from 2131100009 to 2131100032. Stroke
     * pairs that end in dark and light are one apart, such as 2131100020 and 2131100021 for the
     * thumb on stroke.
     */
    public static final int sesl_switch_thumb_off_color = 2131100009;
    public static final int sesl_switch_thumb_off_disabled_color = 2131100010;
    public static final int sesl_switch_thumb_off_disabled_color_dark = 2131100011;
    public static final int sesl_switch_thumb_off_disabled_stroke_color = 2131100012;
    public static final int sesl_switch_thumb_off_disabled_stroke_color_dark = 2131100013;
    public static final int sesl_switch_thumb_off_stroke_color = 2131100014;
    public static final int sesl_switch_thumb_on_color = 2131100015;
    public static final int sesl_switch_thumb_on_disabled_color = 2131100016;
    public static final int sesl_switch_thumb_on_disabled_color_dark = 2131100017;
    public static final int sesl_switch_thumb_on_disabled_stroke_color = 2131100018;
    public static final int sesl_switch_thumb_on_disabled_stroke_color_dark = 2131100019;
    public static final int sesl_switch_thumb_on_stroke_color_dark = 2131100020;
    public static final int sesl_switch_thumb_on_stroke_color_light = 2131100021;
    public static final int sesl_switch_track_off_color = 2131100022;
    public static final int sesl_switch_track_off_disabled_color = 2131100023;
    public static final int sesl_switch_track_off_disabled_stroke_color = 2131100024;
    public static final int sesl_switch_track_off_stroke_color = 2131100025;
    public static final int sesl_switch_track_on_color_dark = 2131100026;
    public static final int sesl_switch_track_on_color_light = 2131100027;
    public static final int sesl_switch_track_on_disabled_color = 2131100028;
    public static final int sesl_switch_track_on_disabled_stroke_color = 2131100029;
    public static final int sesl_switch_track_on_disabled_stroke_color_dark = 2131100030;
    public static final int sesl_switch_track_on_stroke_color = 2131100031;
    public static final int sesl_switch_track_on_stroke_color_dark = 2131100032;
    /**
     * The switch bar fields continue the run from 2131100033 to 2131100040. Only the on background
     * field has no theme-specific partner.
     */
    public static final int sesl_switchbar_off_background_color_dark = 2131100033;
    public static final int sesl_switchbar_off_background_color_light = 2131100034;
    public static final int sesl_switchbar_off_text_color_dark = 2131100035;
    public static final int sesl_switchbar_off_text_color_light = 2131100036;
    public static final int sesl_switchbar_on_background_color = 2131100037;
    public static final int sesl_switchbar_on_text_color_dark = 2131100038;
    public static final int sesl_switchbar_on_text_color_light = 2131100039;
    public static final int sesl_switchbar_ripple_color_light = 2131100040;
    /**
     * The tab layout fields take the consecutive values 2131100041 through 2131100061. Each bare
     * name is followed directly by its dark form, as with the subtab text color default at
     * 2131100050 and its dark form at 2131100051.
     */
    public static final int sesl_tablayout_badge_text_color = 2131100041;
    public static final int sesl_tablayout_selected_indicator_color = 2131100042;
    public static final int sesl_tablayout_selected_text_color = 2131100043;
    public static final int sesl_tablayout_show_button_text_color = 2131100044;
    public static final int sesl_tablayout_show_button_text_color_dark = 2131100045;
    public static final int sesl_tablayout_subtab_background_stroke_color_dark = 2131100046;
    public static final int sesl_tablayout_subtab_background_stroke_color_light = 2131100047;
    public static final int sesl_tablayout_subtab_text_color = 2131100048;
    public static final int sesl_tablayout_subtab_text_color_dark = 2131100049;
    public static final int sesl_tablayout_subtab_text_color_default = 2131100050;
    public static final int sesl_tablayout_subtab_text_color_default_dark = 2131100051;
    public static final int sesl_tablayout_subtab_text_color_disabled = 2131100052;
    public static final int sesl_tablayout_subtab_text_color_disabled_dark = 2131100053;
    public static final int sesl_tablayout_subtab_text_color_selected = 2131100054;
    public static final int sesl_tablayout_subtab_text_color_selected_dark = 2131100055;
    public static final int sesl_tablayout_text_color = 2131100056;
    public static final int sesl_tablayout_text_color_dark = 2131100057;
    public static final int sesl_tablayout_text_color_default = 2131100058;
    public static final int sesl_tablayout_text_color_default_dark = 2131100059;
    public static final int sesl_tablayout_text_color_disabled = 2131100060;
    public static final int sesl_tablayout_text_color_disabled_dark = 2131100061;
    public static final int sesl_text_input_layout_hint_text_color = 2131100062;
    public static final int sesl_thumb_control_color_activated = 2131100063;
    public static final int sesl_thumb_tint_color_disabled = 2131100064;
    public static final int sesl_tint_password_toggle = 2131100065;
    public static final int sesl_tooltip_background_dark = 2131100066;
    public static final int sesl_tooltip_background_light = 2131100067;
    public static final int sesl_tooltip_foreground_dark = 2131100068;
    public static final int sesl_tooltip_foreground_light = 2131100069;
    /**
     * This value, 2131100070, is followed by 2131100072 on the next field, so 2131100071 is
     * unused. That is the last gap before the highest value in the class.
     */
    public static final int sesl_white = 2131100070;
    public static final int std_about_app_info_icon_tint_color_dark = 2131100072;
    public static final int std_about_app_info_icon_tint_color_light = 2131100073;
    public static final int std_about_app_name_text_color_dark = 2131100074;
    /**
     * A blank final with no initializer, so it is not a constant expression. It gets 2131100075 in
     * the static initializer below, which keeps the ascending order between 2131100074 and
     * 2131100077. Because it is not constant, javac does not copy it into readers, and it cannot
     * be used as a switch case label.
     */
    public static final int std_about_app_name_text_color_light;
    /**
     * Also a blank final, set to 2131100076 in the static initializer. It is read from this class
     * at run time rather than copied into callers at compile time.
     */
    public static final int std_about_app_update_button_text_color;
    public static final int std_about_app_version_text_color_dark = 2131100077;
    /**
     * The third blank final, set to 2131100078 in the static initializer, which keeps the order
     * between 2131100077 above and 2131100079 below.
     */
    public static final int std_about_app_version_text_color_light;
    public static final int std_about_background_color_dark = 2131100079;
    public static final int std_about_background_color_light = 2131100080;
    /**
     * These two are the highest values in the class: 2131100081, and 2131100082 on the next field,
     * which is the upper end of the overall range.
     */
    public static final int switch_thumb_normal_material_dark = 2131100081;
    public static final int switch_thumb_normal_material_light = 2131100082;

    static {
        // Java requires each blank static final above to be assigned exactly once here before
        // initialisation finishes, so deleting any of these three lines stops compilation. With
        // these values, the block from 2131100074 to 2131100078 stays strictly ascending with no
        // gap.
        std_about_app_name_text_color_light = 2131100075;
        std_about_app_update_button_text_color = 2131100076;
        std_about_app_version_text_color_light = 2131100078;
    }
}
