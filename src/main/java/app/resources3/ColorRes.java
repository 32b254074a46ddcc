/*
 * Holds a flat table of named int identifiers for colors, each a public static final field of
 * ColorRes, with values between 0x7f060000 and 0x7f0601b2 and no two fields sharing a value. Most
 * fields are compile-time constants, which javac copies into every class that reads them, so a
 * changed value reaches callers only once those callers are recompiled. Eleven fields are blank
 * finals filled by the static initializer at the end; reading one of those is an ordinary field
 * access that first triggers class initialization. The class has no methods and no mutable state,
 * and callers only read these fields.
 */
package app.resources3;

/**
 * Declared final, so no subclass can declare fields with the same names. Every member is static,
 * so callers read entries through the class name, for example ColorRes.sesl_black, and never need
 * an instance.
 */
public final class ColorRes {
    /**
     * Lowest value in the table. From here the values rise strictly with each later declaration.
     * That holds for the blank finals too, since the values the static block assigns fall into the
     * gaps their declaration spots leave. Field order and numeric order therefore agree across the
     * whole class.
     */
    public static final int abc_tint_btn_checkable = 0x7f060000;
    public static final int accent_material_dark = 0x7f060001;
    public static final int accent_material_light = 0x7f060002;
    public static final int background_floating_material_dark = 0x7f060003;
    public static final int background_floating_material_light = 0x7f060004;
    public static final int background_material_dark = 0x7f060005;
    public static final int background_material_light = 0x7f060006;
    /**
     * The series skips from 0x7f060006 to 0x7f06000b here, so neighbouring fields are not always
     * one apart. Look each id up by its field name; adding one to the previous value does not give
     * the next field.
     */
    public static final int cardview_dark_background = 0x7f06000b;
    public static final int cardview_light_background = 0x7f06000c;
    public static final int cardview_shadow_end_color = 0x7f06000d;
    public static final int cardview_shadow_start_color = 0x7f06000e;
    /**
     * The widest break in the table, from 0x7f06000e straight to 0x7f060021. Every entry shares
     * the upper half 0x7f06, so only the low 16 bits tell entries apart.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f060021;
    public static final int design_box_stroke_color = 0x7f060022;
    /**
     * The dark design_default_color_ run fills 0x7f060023 through 0x7f06002f, one value per name
     * with no holes. It lists its suffixes in the same order as the run without the dark_ prefix
     * that follows.
     */
    public static final int design_dark_default_color_background = 0x7f060023;
    public static final int design_dark_default_color_error = 0x7f060024;
    public static final int design_dark_default_color_on_background = 0x7f060025;
    public static final int design_dark_default_color_on_error = 0x7f060026;
    public static final int design_dark_default_color_on_primary = 0x7f060027;
    public static final int design_dark_default_color_on_secondary = 0x7f060028;
    public static final int design_dark_default_color_on_surface = 0x7f060029;
    public static final int design_dark_default_color_primary = 0x7f06002a;
    public static final int design_dark_default_color_primary_dark = 0x7f06002b;
    public static final int design_dark_default_color_primary_variant = 0x7f06002c;
    public static final int design_dark_default_color_secondary = 0x7f06002d;
    public static final int design_dark_default_color_secondary_variant = 0x7f06002e;
    public static final int design_dark_default_color_surface = 0x7f06002f;
    /**
     * Begins the second run at 0x7f060030, directly after the dark run ends at 0x7f06002f. Both
     * runs hold the same thirteen suffixes, so each pair here sits 0x0d apart. For example,
     * background is 0x7f060030 against 0x7f060023, and surface is 0x7f06003c against 0x7f06002f.
     * Nothing in the class ties the pairs together, so read each field by name rather than
     * computing one from the other.
     */
    public static final int design_default_color_background = 0x7f060030;
    public static final int design_default_color_error = 0x7f060031;
    public static final int design_default_color_on_background = 0x7f060032;
    public static final int design_default_color_on_error = 0x7f060033;
    public static final int design_default_color_on_primary = 0x7f060034;
    public static final int design_default_color_on_secondary = 0x7f060035;
    public static final int design_default_color_on_surface = 0x7f060036;
    public static final int design_default_color_primary = 0x7f060037;
    public static final int design_default_color_primary_dark = 0x7f060038;
    public static final int design_default_color_primary_variant = 0x7f060039;
    public static final int design_default_color_secondary = 0x7f06003a;
    public static final int design_default_color_secondary_variant = 0x7f06003b;
    public static final int design_default_color_surface = 0x7f06003c;
    /**
     * A blank final with no initializer here. Its value, 0x7f06003d, comes from the static block
     * and fills the slot between 0x7f06003c and 0x7f06003e. Because it is not a compile-time
     * constant, it cannot serve as a case label in a switch, and each read goes through the field
     * at run time.
     */
    public static final int design_error;
    /**
     * A plain constant again, resuming at 0x7f06003e, one past the value the static block gives
     * design_error.
     */
    public static final int design_fab_shadow_end_color = 0x7f06003e;
    public static final int design_fab_shadow_mid_color = 0x7f06003f;
    public static final int design_fab_shadow_start_color = 0x7f060040;
    /**
     * Starts a group of four blank finals. The static block assigns them 0x7f060041 through
     * 0x7f060044 in declaration order, so the group sits between design_fab_shadow_start_color at
     * 0x7f060040 and design_snackbar_background_color at 0x7f060045.
     */
    public static final int design_fab_stroke_end_inner_color;
    public static final int design_fab_stroke_end_outer_color;
    public static final int design_fab_stroke_top_inner_color;
    public static final int design_fab_stroke_top_outer_color;
    /**
     * Picks up at 0x7f060045, right after the last of the four values assigned in the static
     * block, so no value in that stretch is shared.
     */
    public static final int design_snackbar_background_color = 0x7f060045;
    public static final int design_tint_password_toggle = 0x7f060046;
    /**
     * The values jump from 0x7f060046 to 0x7f06004a before this field, another break in the
     * sequence.
     */
    public static final int foreground_material_dark = 0x7f06004a;
    public static final int foreground_material_light = 0x7f06004b;
    /**
     * A jump from 0x7f06004b to 0x7f06004e comes before this field.
     */
    public static final int material_blue_grey_800 = 0x7f06004e;
    public static final int material_blue_grey_900 = 0x7f06004f;
    public static final int material_blue_grey_950 = 0x7f060050;
    public static final int material_deep_teal_200 = 0x7f060051;
    public static final int material_deep_teal_500 = 0x7f060052;
    public static final int material_grey_100 = 0x7f060053;
    public static final int material_grey_300 = 0x7f060054;
    /**
     * Fields are ordered by comparing names character by character, not by the number in the name.
     * So material_grey_50 comes after material_grey_300 and takes 0x7f060055, while
     * material_grey_100 holds the smaller value 0x7f060053.
     */
    public static final int material_grey_50 = 0x7f060055;
    public static final int material_grey_600 = 0x7f060056;
    public static final int material_grey_800 = 0x7f060057;
    public static final int material_grey_850 = 0x7f060058;
    public static final int material_grey_900 = 0x7f060059;
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f06005a;
    public static final int mtrl_bottom_nav_item_tint = 0x7f06005b;
    public static final int mtrl_box_stroke_color = 0x7f06005c;
    public static final int mtrl_btn_bg_color_selector = 0x7f06005d;
    public static final int mtrl_btn_ripple_color = 0x7f06005e;
    public static final int mtrl_btn_stroke_color_selector = 0x7f06005f;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060060;
    public static final int mtrl_btn_text_color_disabled = 0x7f060061;
    public static final int mtrl_btn_text_color_selector = 0x7f060062;
    public static final int mtrl_btn_transparent_bg_color = 0x7f060063;
    public static final int mtrl_chip_background_color = 0x7f060064;
    public static final int mtrl_chip_close_icon_tint = 0x7f060065;
    public static final int mtrl_chip_ripple_color = 0x7f060066;
    public static final int mtrl_chip_surface_color = 0x7f060067;
    public static final int mtrl_chip_text_color = 0x7f060068;
    public static final int mtrl_dark_on_primary_disabled = 0x7f060069;
    public static final int mtrl_dark_on_primary_emphasis_high_type = 0x7f06006a;
    public static final int mtrl_dark_on_primary_emphasis_medium = 0x7f06006b;
    public static final int mtrl_dark_on_surface_disabled = 0x7f06006c;
    public static final int mtrl_dark_on_surface_emphasis_high_type = 0x7f06006d;
    public static final int mtrl_dark_on_surface_emphasis_medium = 0x7f06006e;
    /**
     * Unlike design_error, this field is a compile-time constant. One can be used in a switch case
     * label and the other cannot, even though their names look alike.
     */
    public static final int mtrl_error = 0x7f06006f;
    public static final int mtrl_fab_ripple_color = 0x7f060070;
    /**
     * A blank final. It takes 0x7f060071 in the static block, between mtrl_fab_ripple_color at
     * 0x7f060070 and mtrl_indicator_text_color at 0x7f060072.
     */
    public static final int mtrl_filled_background_color;
    public static final int mtrl_indicator_text_color = 0x7f060072;
    public static final int mtrl_on_primary_disabled = 0x7f060073;
    public static final int mtrl_on_primary_emphasis_high_type = 0x7f060074;
    public static final int mtrl_on_primary_emphasis_medium = 0x7f060075;
    public static final int mtrl_on_surface_disabled = 0x7f060076;
    public static final int mtrl_on_surface_emphasis_high_type = 0x7f060077;
    public static final int mtrl_on_surface_emphasis_medium = 0x7f060078;
    public static final int mtrl_scrim_color = 0x7f060079;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f06007a;
    public static final int mtrl_tabs_icon_color_selector = 0x7f06007b;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06007c;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06007d;
    public static final int mtrl_tabs_ripple_color = 0x7f06007e;
    public static final int mtrl_text_btn_text_color_selector = 0x7f06007f;
    /**
     * This field and the next are blank finals. The static block gives them 0x7f060080 and
     * 0x7f060081, following mtrl_text_btn_text_color_selector at 0x7f06007f.
     */
    public static final int mtrl_textinput_default_box_stroke_color;
    public static final int mtrl_textinput_disabled_color;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060082;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060083;
    /**
     * A blank final assigned 0x7f060084, which sits between the focused stroke color at 0x7f060083
     * and notification_action_color_filter at 0x7f060085.
     */
    public static final int mtrl_textinput_hovered_box_stroke_color;
    public static final int notification_action_color_filter = 0x7f060085;
    public static final int notification_icon_bg_color = 0x7f060086;
    /**
     * The values jump from 0x7f060086 to 0x7f060089 before this field, so the notification pair
     * and this group are not adjacent.
     */
    public static final int primary_dark_material_dark = 0x7f060089;
    public static final int primary_dark_material_light = 0x7f06008a;
    public static final int primary_material_dark = 0x7f06008b;
    public static final int primary_material_light = 0x7f06008c;
    public static final int primary_text_default_material_dark = 0x7f06008d;
    public static final int primary_text_default_material_light = 0x7f06008e;
    /**
     * A gap from 0x7f060090 to 0x7f060095 follows this field.
     */
    public static final int ripple_material_light = 0x7f060090;
    /**
     * The dark and light secondary text defaults take two consecutive values, 0x7f060095 and
     * 0x7f060096.
     */
    public static final int secondary_text_default_material_dark = 0x7f060095;
    public static final int secondary_text_default_material_light = 0x7f060096;
    /**
     * This field and the next are blank finals, set to 0x7f060097 and 0x7f060098 at the end of the
     * static block. The ripple color that follows is a constant at 0x7f060099.
     */
    public static final int sesl_action_bar_background_color_dark;
    public static final int sesl_action_bar_background_color_light;
    public static final int sesl_action_bar_ripple_color_light = 0x7f060099;
    public static final int sesl_action_bar_text_color_menu_dark = 0x7f06009a;
    public static final int sesl_action_bar_text_color_menu_light = 0x7f06009b;
    public static final int sesl_action_bar_text_color_subtitle_dark = 0x7f06009c;
    public static final int sesl_action_bar_text_color_subtitle_light = 0x7f06009d;
    public static final int sesl_action_bar_text_color_title_dark = 0x7f06009e;
    public static final int sesl_action_bar_text_color_title_light = 0x7f06009f;
    public static final int sesl_action_bar_toast_text_color_light = 0x7f0600a0;
    public static final int sesl_action_menu_text_dark = 0x7f0600a1;
    public static final int sesl_action_menu_text_light = 0x7f0600a2;
    /**
     * The values skip 0x7f0600a3, so this field follows sesl_action_menu_text_light at 0x7f0600a2
     * with a hole of one.
     */
    public static final int sesl_background_cache_hint_selector_light = 0x7f0600a4;
    public static final int sesl_background_color_dark = 0x7f0600a5;
    public static final int sesl_background_color_light = 0x7f0600a6;
    public static final int sesl_background_floating_dark = 0x7f0600a7;
    public static final int sesl_background_floating_light = 0x7f0600a8;
    public static final int sesl_badge_background_color = 0x7f0600a9;
    public static final int sesl_badge_text_color = 0x7f0600aa;
    /**
     * Only the field's place in the sequence decides its value: sesl_black is 0x7f0600ab and
     * sesl_white is 0x7f0601a6, so the numbers say nothing about the names.
     */
    public static final int sesl_black = 0x7f0600ab;
    public static final int sesl_bottom_navigation_background_dark = 0x7f0600ac;
    public static final int sesl_bottom_navigation_background_light = 0x7f0600ad;
    public static final int sesl_bottom_navigation_icon_dark = 0x7f0600ae;
    public static final int sesl_bottom_navigation_icon_light = 0x7f0600af;
    public static final int sesl_bottom_navigation_ripple_dark = 0x7f0600b0;
    public static final int sesl_bottom_navigation_ripple_light = 0x7f0600b1;
    public static final int sesl_bottom_navigation_text_dark = 0x7f0600b2;
    public static final int sesl_bottom_navigation_text_disable_dark = 0x7f0600b3;
    public static final int sesl_bottom_navigation_text_disable_light = 0x7f0600b4;
    public static final int sesl_bottom_navigation_text_light = 0x7f0600b5;
    public static final int sesl_bottom_navigation_text_text_dark = 0x7f0600b6;
    public static final int sesl_bottom_navigation_text_text_light = 0x7f0600b7;
    public static final int sesl_bottombar_color_dark = 0x7f0600b8;
    public static final int sesl_bottombar_color_light = 0x7f0600b9;
    public static final int sesl_bottombar_icon_color_dark = 0x7f0600ba;
    public static final int sesl_bottombar_icon_color_light = 0x7f0600bb;
    public static final int sesl_bottombar_text_color_dark = 0x7f0600bc;
    public static final int sesl_bottombar_text_color_light = 0x7f0600bd;
    public static final int sesl_btn_background_color_dark = 0x7f0600be;
    public static final int sesl_btn_background_color_light = 0x7f0600bf;
    public static final int sesl_btn_colored_borderless_text = 0x7f0600c0;
    public static final int sesl_btn_default_color_dark = 0x7f0600c1;
    public static final int sesl_btn_default_color_light = 0x7f0600c2;
    public static final int sesl_btn_default_text_color_dark = 0x7f0600c3;
    public static final int sesl_btn_default_text_color_light = 0x7f0600c4;
    public static final int sesl_btn_text_color_dark = 0x7f0600c5;
    public static final int sesl_btn_text_color_light = 0x7f0600c6;
    /**
     * The off and on check entries are consecutive, at 0x7f0600c7 and 0x7f0600c8, but each is a
     * separate id that must be read by name.
     */
    public static final int sesl_check_off = 0x7f0600c7;
    public static final int sesl_check_on = 0x7f0600c8;
    public static final int sesl_context_menu_title_text_color = 0x7f0600c9;
    public static final int sesl_context_menu_title_text_color_dark = 0x7f0600ca;
    public static final int sesl_control_activated_color = 0x7f0600cb;
    public static final int sesl_control_normal_color_light = 0x7f0600cc;
    public static final int sesl_description_text_color_dark = 0x7f0600cd;
    public static final int sesl_description_text_color_light = 0x7f0600ce;
    public static final int sesl_dialog_body_text_color_dark = 0x7f0600cf;
    public static final int sesl_dialog_body_text_color_light = 0x7f0600d0;
    public static final int sesl_dialog_button_text_color_dark = 0x7f0600d1;
    public static final int sesl_dialog_button_text_color_light = 0x7f0600d2;
    public static final int sesl_dialog_divider_color_dark = 0x7f0600d3;
    public static final int sesl_dialog_divider_color_light = 0x7f0600d4;
    public static final int sesl_dialog_divider_color_material_dark = 0x7f0600d5;
    public static final int sesl_dialog_divider_color_material_light = 0x7f0600d6;
    public static final int sesl_dialog_list_text_color_dark = 0x7f0600d7;
    public static final int sesl_dialog_list_text_color_light = 0x7f0600d8;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_dark = 0x7f0600d9;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_light = 0x7f0600da;
    public static final int sesl_dialog_show_button_background_color_light = 0x7f0600db;
    public static final int sesl_dialog_sub_text_color_material_dark = 0x7f0600dc;
    public static final int sesl_dialog_sub_text_color_material_light = 0x7f0600dd;
    public static final int sesl_dialog_text_body_color_light = 0x7f0600de;
    public static final int sesl_dialog_title_text_color_dark = 0x7f0600df;
    public static final int sesl_dialog_title_text_color_light = 0x7f0600e0;
    public static final int sesl_dialog_window_background_color_material_dark = 0x7f0600e1;
    public static final int sesl_dialog_window_background_color_material_light = 0x7f0600e2;
    public static final int sesl_dropdown_scrollbar_handle_color = 0x7f0600e3;
    public static final int sesl_dropdown_scrollbar_handle_color_dark = 0x7f0600e4;
    /**
     * sesl_edit_text, sesl_edit_text_dark and sesl_edit_text_light are three distinct ids:
     * 0x7f0600e5, 0x7f0600e8 and 0x7f0600ee. Nothing in this class picks the dark or light
     * variant; callers choose which field to read.
     */
    public static final int sesl_edit_text = 0x7f0600e5;
    public static final int sesl_edit_text_color_dark = 0x7f0600e6;
    public static final int sesl_edit_text_color_light = 0x7f0600e7;
    public static final int sesl_edit_text_dark = 0x7f0600e8;
    public static final int sesl_edit_text_disabled_color_dark = 0x7f0600e9;
    public static final int sesl_edit_text_disabled_color_light = 0x7f0600ea;
    public static final int sesl_edit_text_hint_color_dark = 0x7f0600eb;
    public static final int sesl_edit_text_hint_color_light = 0x7f0600ec;
    public static final int sesl_edit_text_hint_light = 0x7f0600ed;
    public static final int sesl_edit_text_light = 0x7f0600ee;
    public static final int sesl_edit_text_tint_color_disabled_dark = 0x7f0600ef;
    public static final int sesl_edit_text_tint_color_disabled_light = 0x7f0600f0;
    public static final int sesl_edit_text_tint_color_unfocused_dark = 0x7f0600f1;
    public static final int sesl_edit_text_tint_color_unfocused_light = 0x7f0600f2;
    public static final int sesl_error_color = 0x7f0600f3;
    public static final int sesl_extended_appbar_subtitle_dark = 0x7f0600f4;
    public static final int sesl_extended_appbar_subtitle_light = 0x7f0600f5;
    public static final int sesl_fasts_scroll_preview_text_color_light = 0x7f0600f6;
    public static final int sesl_highlighted_text_color_dark = 0x7f0600f7;
    public static final int sesl_highlighted_text_color_light = 0x7f0600f8;
    public static final int sesl_input_method_navigation_guard = 0x7f0600f9;
    public static final int sesl_list_divider_color_dark = 0x7f0600fa;
    public static final int sesl_list_divider_color_light = 0x7f0600fb;
    public static final int sesl_list_go_to_top_arrow_bottom_dark = 0x7f0600fc;
    public static final int sesl_list_go_to_top_arrow_bottom_light = 0x7f0600fd;
    public static final int sesl_list_go_to_top_arrow_top_dark = 0x7f0600fe;
    public static final int sesl_list_go_to_top_arrow_top_light = 0x7f0600ff;
    public static final int sesl_list_go_to_top_inner_round_dark = 0x7f060100;
    public static final int sesl_list_go_to_top_inner_round_light = 0x7f060101;
    public static final int sesl_list_go_to_top_outer_round_dark = 0x7f060102;
    public static final int sesl_list_go_to_top_outer_round_light = 0x7f060103;
    public static final int sesl_list_go_to_top_ripple_dark = 0x7f060104;
    public static final int sesl_list_go_to_top_ripple_light = 0x7f060105;
    public static final int sesl_list_ripple_color_dark = 0x7f060106;
    public static final int sesl_list_ripple_color_light = 0x7f060107;
    public static final int sesl_list_subheader_text_color = 0x7f060108;
    public static final int sesl_list_subheader_text_color_dark = 0x7f060109;
    /**
     * The numbered pair sits at 0x7f06010a and 0x7f06010b. The digit in each name plays no part in
     * the value beyond ordering the names.
     */
    public static final int sesl_loading_progress_color1 = 0x7f06010a;
    public static final int sesl_loading_progress_color2 = 0x7f06010b;
    public static final int sesl_menu_badge_background_color = 0x7f06010c;
    public static final int sesl_menu_badge_text_color = 0x7f06010d;
    public static final int sesl_menu_popup_background_color = 0x7f06010e;
    public static final int sesl_menu_popup_background_color_dark = 0x7f06010f;
    public static final int sesl_menu_popup_background_stroke_color = 0x7f060110;
    public static final int sesl_menu_popup_background_stroke_color_dark = 0x7f060111;
    public static final int sesl_popup_menu_item_text_color_checked_dark = 0x7f060112;
    public static final int sesl_popup_menu_item_text_color_checked_light = 0x7f060113;
    public static final int sesl_popup_menu_item_text_color_disabled = 0x7f060114;
    public static final int sesl_popup_menu_item_text_color_disabled_dark = 0x7f060115;
    public static final int sesl_popup_menu_item_text_color_normal = 0x7f060116;
    public static final int sesl_popup_menu_item_text_color_normal_dark = 0x7f060117;
    public static final int sesl_popup_menu_item_text_dark = 0x7f060118;
    public static final int sesl_popup_menu_item_text_light = 0x7f060119;
    /**
     * Each _dark field here comes directly before its _light partner: 0x7f06011a then 0x7f06011b,
     * 0x7f06011c then 0x7f06011d, and so on.
     */
    public static final int sesl_primary_color_dark = 0x7f06011a;
    public static final int sesl_primary_color_light = 0x7f06011b;
    public static final int sesl_primary_dark_color_dark = 0x7f06011c;
    public static final int sesl_primary_dark_color_light = 0x7f06011d;
    public static final int sesl_primary_text_color_dark = 0x7f06011e;
    public static final int sesl_primary_text_color_light = 0x7f06011f;
    public static final int sesl_primary_text_dark = 0x7f060120;
    public static final int sesl_primary_text_light = 0x7f060121;
    public static final int sesl_progress_control_color_activated_dark = 0x7f060122;
    public static final int sesl_progress_control_color_activated_light = 0x7f060123;
    public static final int sesl_progress_control_color_normal_dark = 0x7f060124;
    public static final int sesl_progress_control_color_normal_light = 0x7f060125;
    public static final int sesl_progress_dialog_background_color_light = 0x7f060126;
    public static final int sesl_progress_dialog_circle_text_color_light = 0x7f060127;
    public static final int sesl_progress_dialog_horizontal_text_color_light = 0x7f060128;
    public static final int sesl_ripple_color_dark = 0x7f060129;
    public static final int sesl_ripple_color_light = 0x7f06012a;
    public static final int sesl_round_and_bgcolor_dark = 0x7f06012b;
    public static final int sesl_round_and_bgcolor_light = 0x7f06012c;
    public static final int sesl_round_stroke_dark = 0x7f06012d;
    public static final int sesl_round_stroke_light = 0x7f06012e;
    public static final int sesl_scrollbar_handle_tint_color_dark = 0x7f06012f;
    public static final int sesl_scrollbar_handle_tint_color_light = 0x7f060130;
    public static final int sesl_search_result_subtitle_text_color = 0x7f060131;
    public static final int sesl_search_result_title_text_color = 0x7f060132;
    public static final int sesl_search_textfield_color = 0x7f060133;
    public static final int sesl_search_textfield_color_dark = 0x7f060134;
    public static final int sesl_search_url_text = 0x7f060135;
    public static final int sesl_search_url_text_normal = 0x7f060136;
    public static final int sesl_search_url_text_pressed = 0x7f060137;
    public static final int sesl_search_url_text_selected = 0x7f060138;
    public static final int sesl_search_view_hint_text_color = 0x7f060139;
    public static final int sesl_search_view_hint_text_color_dark = 0x7f06013a;
    public static final int sesl_search_view_icon_color = 0x7f06013b;
    public static final int sesl_search_view_icon_color_dark = 0x7f06013c;
    public static final int sesl_search_view_text_color = 0x7f06013d;
    public static final int sesl_search_view_text_color_dark = 0x7f06013e;
    public static final int sesl_secondary_text_color_dark = 0x7f06013f;
    public static final int sesl_secondary_text_color_light = 0x7f060140;
    public static final int sesl_secondary_text_dark = 0x7f060141;
    public static final int sesl_secondary_text_light = 0x7f060142;
    public static final int sesl_seekbar_control_color_activated = 0x7f060143;
    public static final int sesl_seekbar_control_color_normal = 0x7f060144;
    public static final int sesl_seekbar_control_color_secondary = 0x7f060145;
    public static final int sesl_seekbar_disable_color_activated_dark = 0x7f060146;
    public static final int sesl_seekbar_disable_color_activated_light = 0x7f060147;
    public static final int sesl_seekbar_overlap_color_activated = 0x7f060148;
    public static final int sesl_seekbar_overlap_color_normal = 0x7f060149;
    public static final int sesl_seekbar_overlap_color_normal_dark = 0x7f06014a;
    public static final int sesl_select_dialog_list_item_text = 0x7f06014b;
    public static final int sesl_select_dialog_list_item_text_dark = 0x7f06014c;
    public static final int sesl_select_dialog_list_item_text_light = 0x7f06014d;
    /**
     * The plain, _default and _disabled variants take three consecutive values from 0x7f06014e.
     * The stroke group repeats the pattern from 0x7f060151.
     */
    public static final int sesl_show_button_background_color = 0x7f06014e;
    public static final int sesl_show_button_background_color_default = 0x7f06014f;
    public static final int sesl_show_button_background_color_disabled = 0x7f060150;
    public static final int sesl_show_button_background_stroke_color = 0x7f060151;
    public static final int sesl_show_button_background_stroke_color_default = 0x7f060152;
    public static final int sesl_show_button_background_stroke_color_disabled = 0x7f060153;
    public static final int sesl_spinner_dropdown_item_checkmark = 0x7f060154;
    public static final int sesl_spinner_dropdown_item_text_color_disabled = 0x7f060155;
    public static final int sesl_spinner_dropdown_item_text_color_disabled_dark = 0x7f060156;
    public static final int sesl_spinner_dropdown_item_text_color_normal = 0x7f060157;
    public static final int sesl_spinner_dropdown_item_text_color_normal_dark = 0x7f060158;
    public static final int sesl_spinner_dropdown_text_color_dark = 0x7f060159;
    public static final int sesl_spinner_dropdown_text_color_light = 0x7f06015a;
    public static final int sesl_spinner_icon_color_disabled = 0x7f06015b;
    public static final int sesl_spinner_icon_color_disabled_dark = 0x7f06015c;
    public static final int sesl_spinner_icon_color_normal = 0x7f06015d;
    public static final int sesl_spinner_icon_color_normal_dark = 0x7f06015e;
    public static final int sesl_spinner_item_text_color_disabled = 0x7f06015f;
    public static final int sesl_spinner_item_text_color_disabled_dark = 0x7f060160;
    public static final int sesl_spinner_item_text_color_normal = 0x7f060161;
    public static final int sesl_spinner_item_text_color_normal_dark = 0x7f060162;
    public static final int sesl_spinner_item_text_dark = 0x7f060163;
    public static final int sesl_spinner_item_text_light = 0x7f060164;
    /**
     * The status bar fields hold 0x7f060165 and 0x7f060166. As everywhere in the class, a _dark
     * suffix only changes the name's sort position.
     */
    public static final int sesl_status_bar_color = 0x7f060165;
    public static final int sesl_status_bar_color_dark = 0x7f060166;
    public static final int sesl_switch_divider_color_dark = 0x7f060167;
    public static final int sesl_switch_divider_color_light = 0x7f060168;
    public static final int sesl_switch_thumb_off_color = 0x7f060169;
    public static final int sesl_switch_thumb_off_disabled_color = 0x7f06016a;
    public static final int sesl_switch_thumb_off_disabled_color_dark = 0x7f06016b;
    public static final int sesl_switch_thumb_off_disabled_stroke_color = 0x7f06016c;
    public static final int sesl_switch_thumb_off_disabled_stroke_color_dark = 0x7f06016d;
    public static final int sesl_switch_thumb_off_stroke_color = 0x7f06016e;
    public static final int sesl_switch_thumb_on_color = 0x7f06016f;
    public static final int sesl_switch_thumb_on_disabled_color = 0x7f060170;
    public static final int sesl_switch_thumb_on_disabled_color_dark = 0x7f060171;
    public static final int sesl_switch_thumb_on_disabled_stroke_color = 0x7f060172;
    public static final int sesl_switch_thumb_on_disabled_stroke_color_dark = 0x7f060173;
    public static final int sesl_switch_thumb_on_stroke_color_dark = 0x7f060174;
    public static final int sesl_switch_thumb_on_stroke_color_light = 0x7f060175;
    public static final int sesl_switch_track_off_color = 0x7f060176;
    public static final int sesl_switch_track_off_disabled_color = 0x7f060177;
    public static final int sesl_switch_track_off_disabled_stroke_color = 0x7f060178;
    public static final int sesl_switch_track_off_stroke_color = 0x7f060179;
    public static final int sesl_switch_track_on_color_dark = 0x7f06017a;
    public static final int sesl_switch_track_on_color_light = 0x7f06017b;
    public static final int sesl_switch_track_on_disabled_color = 0x7f06017c;
    public static final int sesl_switch_track_on_disabled_stroke_color = 0x7f06017d;
    public static final int sesl_switch_track_on_disabled_stroke_color_dark = 0x7f06017e;
    public static final int sesl_switch_track_on_stroke_color = 0x7f06017f;
    public static final int sesl_switch_track_on_stroke_color_dark = 0x7f060180;
    public static final int sesl_switchbar_off_background_color_dark = 0x7f060181;
    public static final int sesl_switchbar_off_background_color_light = 0x7f060182;
    public static final int sesl_switchbar_off_text_color_dark = 0x7f060183;
    public static final int sesl_switchbar_off_text_color_light = 0x7f060184;
    public static final int sesl_switchbar_on_background_color = 0x7f060185;
    public static final int sesl_switchbar_on_text_color_dark = 0x7f060186;
    public static final int sesl_switchbar_on_text_color_light = 0x7f060187;
    public static final int sesl_switchbar_ripple_color_light = 0x7f060188;
    public static final int sesl_tablayout_badge_text_color = 0x7f060189;
    public static final int sesl_tablayout_selected_indicator_color = 0x7f06018a;
    public static final int sesl_tablayout_selected_text_color = 0x7f06018b;
    public static final int sesl_tablayout_show_button_text_color = 0x7f06018c;
    public static final int sesl_tablayout_show_button_text_color_dark = 0x7f06018d;
    public static final int sesl_tablayout_subtab_background_stroke_color_dark = 0x7f06018e;
    public static final int sesl_tablayout_subtab_background_stroke_color_light = 0x7f06018f;
    public static final int sesl_tablayout_subtab_text_color = 0x7f060190;
    public static final int sesl_tablayout_subtab_text_color_dark = 0x7f060191;
    public static final int sesl_tablayout_subtab_text_color_default = 0x7f060192;
    public static final int sesl_tablayout_subtab_text_color_default_dark = 0x7f060193;
    public static final int sesl_tablayout_subtab_text_color_disabled = 0x7f060194;
    public static final int sesl_tablayout_subtab_text_color_disabled_dark = 0x7f060195;
    public static final int sesl_tablayout_subtab_text_color_selected = 0x7f060196;
    public static final int sesl_tablayout_subtab_text_color_selected_dark = 0x7f060197;
    public static final int sesl_tablayout_text_color = 0x7f060198;
    public static final int sesl_tablayout_text_color_dark = 0x7f060199;
    public static final int sesl_tablayout_text_color_default = 0x7f06019a;
    public static final int sesl_tablayout_text_color_default_dark = 0x7f06019b;
    public static final int sesl_tablayout_text_color_disabled = 0x7f06019c;
    public static final int sesl_tablayout_text_color_disabled_dark = 0x7f06019d;
    public static final int sesl_text_input_layout_hint_text_color = 0x7f06019e;
    public static final int sesl_thumb_control_color_activated = 0x7f06019f;
    public static final int sesl_thumb_tint_color_disabled = 0x7f0601a0;
    public static final int sesl_tint_password_toggle = 0x7f0601a1;
    public static final int sesl_tooltip_background_dark = 0x7f0601a2;
    public static final int sesl_tooltip_background_light = 0x7f0601a3;
    public static final int sesl_tooltip_foreground_dark = 0x7f0601a4;
    public static final int sesl_tooltip_foreground_light = 0x7f0601a5;
    /**
     * The last sesl_ entry, at 0x7f0601a6. The next value in use is 0x7f0601b1, so 0x7f0601a7
     * through 0x7f0601b0 belong to no field here.
     */
    public static final int sesl_white = 0x7f0601a6;
    /**
     * Follows the break after sesl_white. This field and the next are the only switch_ entries.
     */
    public static final int switch_thumb_normal_material_dark = 0x7f0601b1;
    /**
     * The highest value in the class, 0x7f0601b2. Every value defined here lies between 0x7f060000
     * and this one.
     */
    public static final int switch_thumb_normal_material_light = 0x7f0601b2;

    // These ids are assigned at class initialization rather than inlined as constants.
    static {
        // The JVM runs this block once, during class initialization, before any code outside the
        // class can read one of these fields. Each blank final must be assigned exactly once here:
        // leaving one out, assigning it twice, or also giving it an initializer at its declaration
        // is a compile error.
        design_error = 0x7f06003d;
        // The four design_fab_stroke_ values, 0x7f060041 to 0x7f060044, are assigned in the order
        // the fields are declared.
        design_fab_stroke_end_inner_color = 0x7f060041;
        design_fab_stroke_end_outer_color = 0x7f060042;
        design_fab_stroke_top_inner_color = 0x7f060043;
        design_fab_stroke_top_outer_color = 0x7f060044;
        // Fills the one-value hole at 0x7f060071 among the mtrl_ constants.
        mtrl_filled_background_color = 0x7f060071;
        // Covers 0x7f060080 and 0x7f060081 with this line and the next. The hovered stroke color
        // then takes 0x7f060084, skipping the focused and filled box values, which are constants.
        mtrl_textinput_default_box_stroke_color = 0x7f060080;
        mtrl_textinput_disabled_color = 0x7f060081;
        mtrl_textinput_hovered_box_stroke_color = 0x7f060084;
        // The last two assignments give the sesl action bar background pair 0x7f060097 and
        // 0x7f060098. They are the highest values set in this block.
        sesl_action_bar_background_color_dark = 0x7f060097;
        sesl_action_bar_background_color_light = 0x7f060098;
    }
}
