/*
 * Holds a fixed table of named int identifiers for colors, grouped loosely by widget: switch bars,
 * seek bars, buttons, progress views, dialogs, edit text, lists, menus, search, spinners, switches
 * and tooltips, plus material and notification entries. Callers read the public static fields
 * directly, and nothing here computes, looks up or changes a value. Most fields get their number
 * where they are declared, which makes them compile-time constants that javac copies into every
 * class that reads them. Twelve are blank finals filled in by the static initializer at the end,
 * so their values are read from this class at run time, once it has been initialized.
 */
package app.dimens;

/**
 * Declared final so it cannot be subclassed; it has no methods and no mutable state. Reading one
 * of the inline constants never initializes this class, because the value already sits in the
 * caller, while the first read of any blank final runs the static initializer.
 */
public final class ColorIds {

    /**
     * Given a constant expression in its declaration, so it is a compile-time constant: code in
     * other classes that reads it gets the number baked in when that code is compiled, and a
     * change here reaches those classes only after they are recompiled too.
     */
    public static final int sesl_thumb_tint_color_disabled = 2131100064;
    /**
     * Blank final with no value at its declaration; it is assigned exactly once in the static
     * initializer below, and the compiler rejects the class if that assignment is removed or
     * repeated. Because it is not a constant expression, it cannot be used as a switch case label
     * or as an annotation element value, unlike its inline neighbours.
     */
    public static final int sesl_input_method_navigation_guard;
    /**
     * Dark and light variants sit side by side as separate fields with separate numbers; neither
     * is derived from the other, so editing one leaves its partner as it was.
     */
    public static final int sesl_list_ripple_color_dark = 2131099910;
    public static final int sesl_list_ripple_color_light = 2131099911;
    /**
     * The switch bar colors split background and text by on and off state, and each has a dark and
     * light variant except the on background, which has a single entry with no suffix.
     */
    public static final int sesl_switchbar_off_background_color_dark = 2131100033;
    public static final int sesl_switchbar_off_background_color_light = 2131100034;
    public static final int sesl_switchbar_on_background_color = 2131100037;
    public static final int sesl_switchbar_off_text_color_dark = 2131100035;
    public static final int sesl_switchbar_off_text_color_light = 2131100036;
    public static final int sesl_switchbar_on_text_color_dark = 2131100038;
    public static final int sesl_switchbar_on_text_color_light = 2131100039;
    public static final int sesl_control_activated_color = 2131099851;
    public static final int sesl_control_normal_color_light = 2131099852;
    /**
     * Read from this class at run time rather than copied into callers, so a new number assigned
     * in the static initializer takes effect without recompiling the code that reads it.
     */
    public static final int sesl_thumb_control_color_activated;

    //SeekBar
    public static final int sesl_seekbar_control_color_activated;
    /**
     * Like the activated entry just above it, this seek bar color is a blank final assigned in the
     * static initializer. Of the eight seek bar fields, five are blank finals and three are inline
     * constants, so only the inline three can appear where Java demands a constant expression.
     */
    public static final int sesl_seekbar_control_color_normal;
    public static final int sesl_seekbar_control_color_secondary = 2131099973;
    public static final int sesl_seekbar_overlap_color_activated;
    public static final int sesl_seekbar_overlap_color_normal;
    public static final int sesl_seekbar_overlap_color_normal_dark;
    /**
     * The disabled activated colors come as a light and dark pair, both inline constants, unlike
     * the blank final overlap entries just above.
     */
    public static final int sesl_seekbar_disable_color_activated_light = 2131099975;
    public static final int sesl_seekbar_disable_color_activated_dark = 2131099974;

    public static final int sesl_ripple_color_dark = 2131099945;
    public static final int sesl_ripple_color_light = 2131099946;
    /**
     * The background entries of the round pair are blank finals, while the matching stroke entries
     * beside them are inline constants, so the two kinds of field are mixed within one group and
     * callers must not assume they behave alike at compile time.
     */
    public static final int sesl_round_and_bgcolor_dark;
    public static final int sesl_round_stroke_dark = 2131099949;
    /**
     * Single black and white entries with no dark or light variant; they sit between the round
     * entries without being part of that pair.
     */
    public static final int sesl_black = 2131099819;
    public static final int sesl_white = 2131100070;
    public static final int sesl_round_and_bgcolor_light;
    public static final int sesl_round_stroke_light = 2131099950;
    /**
     * The status bar has a plain entry and a dark one, with no entry marked light.
     */
    public static final int sesl_status_bar_color = 2131100005;
    public static final int sesl_status_bar_color_dark = 2131100006;
    public static final int sesl_progress_dialog_circle_text_color_light = 2131099943;

    //Button
    public static final int sesl_btn_default_color_dark = 2131099841;
    /**
     * Button colors pair dark and light for the default color, default text and plain text; the
     * colored borderless text entry just above has no variant. The button background pair is
     * declared further down, apart from this group.
     */
    public static final int sesl_btn_default_color_light = 2131099842;
    public static final int sesl_btn_default_text_color_dark = 2131099843;
    public static final int sesl_btn_default_text_color_light = 2131099844;
    public static final int sesl_btn_text_color_dark = 2131099845;
    public static final int sesl_btn_text_color_light = 2131099846;
    public static final int sesl_btn_colored_borderless_text = 2131099840;

    //Progress view
    public static final int sesl_loading_progress_color1 = 2131099914;
    /**
     * The two loading progress colors are told apart by a trailing number rather than by theme,
     * while the progress control colors pair normal and activated states across dark and light.
     */
    public static final int sesl_loading_progress_color2 = 2131099915;
    public static final int sesl_progress_control_color_normal_dark = 2131099940;
    public static final int sesl_progress_control_color_normal_light = 2131099941;
    public static final int sesl_progress_control_color_activated_dark = 2131099938;
    public static final int sesl_progress_control_color_activated_light = 2131099939;
    /**
     * Blank final assigned in the static initializer. From here to the end of the field list,
     * every other field is an inline constant except the two spinner dropdown text colors.
     */
    public static final int abc_tint_btn_checkable;
    /**
     * From here on the fields carry no group heading. The material entries keep shade numbers in
     * their names, such as grey_50 up to grey_900, but those numbers are only part of each name;
     * no code here reads or compares them.
     */
    public static final int accent_material_dark = 2131099649;
    public static final int accent_material_light = 2131099650;
    public static final int background_floating_material_dark = 2131099651;
    public static final int background_floating_material_light = 2131099652;
    public static final int background_material_dark = 2131099653;
    public static final int background_material_light = 2131099654;
    public static final int foreground_material_dark = 2131099722;
    public static final int foreground_material_light = 2131099723;
    public static final int material_blue_grey_800 = 2131099726;
    public static final int material_blue_grey_900 = 2131099727;
    public static final int material_blue_grey_950 = 2131099728;
    public static final int material_deep_teal_200 = 2131099729;
    public static final int material_deep_teal_500 = 2131099730;
    public static final int material_grey_100 = 2131099731;
    public static final int material_grey_300 = 2131099732;
    public static final int material_grey_50 = 2131099733;
    public static final int material_grey_600 = 2131099734;
    public static final int material_grey_800 = 2131099735;
    public static final int material_grey_850 = 2131099736;
    public static final int material_grey_900 = 2131099737;
    /**
     * The two notification entries have no dark or light variant.
     */
    public static final int notification_action_color_filter = 2131099781;
    public static final int notification_icon_bg_color = 2131099782;
    public static final int primary_dark_material_dark = 2131099785;
    public static final int primary_dark_material_light = 2131099786;
    public static final int primary_material_dark = 2131099787;
    public static final int primary_material_light = 2131099788;
    public static final int primary_text_default_material_dark = 2131099789;
    public static final int primary_text_default_material_light = 2131099790;
    public static final int ripple_material_light = 2131099792;
    public static final int secondary_text_default_material_dark = 2131099797;
    public static final int secondary_text_default_material_light = 2131099798;
    /**
     * Action bar colors cover background, ripple, menu text, subtitle and title, mostly as dark
     * and light pairs; the ripple and toast text have only a light entry.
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
    public static final int sesl_background_cache_hint_selector_light = 2131099812;
    public static final int sesl_background_color_dark = 2131099813;
    public static final int sesl_background_color_light = 2131099814;
    public static final int sesl_background_floating_dark = 2131099815;
    public static final int sesl_background_floating_light = 2131099816;
    /**
     * The button background pair lives here rather than with the button colors above. Where a
     * field is declared in the class changes neither its value nor how callers reach it, so
     * regrouping fields is harmless as long as each name and number stays the same.
     */
    public static final int sesl_btn_background_color_dark = 2131099838;
    public static final int sesl_btn_background_color_light = 2131099839;
    public static final int sesl_check_off = 2131099847;
    public static final int sesl_check_on = 2131099848;
    public static final int sesl_context_menu_title_text_color = 2131099849;
    public static final int sesl_context_menu_title_text_color_dark = 2131099850;
    public static final int sesl_description_text_color_dark = 2131099853;
    public static final int sesl_description_text_color_light = 2131099854;
    /**
     * Dialog colors pair dark and light for body, button, divider, list and title text; the
     * material variants of the divider, sub text and window background form their own pairs with
     * distinct numbers.
     */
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
     * Both sesl_edit_text_dark and sesl_edit_text_color_dark exist as distinct fields with
     * distinct numbers, and the same holds for the light and hint names, so a caller must choose
     * the exact name it needs rather than assume the two spellings are interchangeable.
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
    public static final int sesl_highlighted_text_color_dark = 2131099895;
    public static final int sesl_highlighted_text_color_light = 2131099896;
    public static final int sesl_list_divider_color_dark = 2131099898;
    public static final int sesl_list_divider_color_light = 2131099899;
    /**
     * Go-to-top colors are split into arrow bottom, arrow top, inner round, outer round and
     * ripple, each as a dark and light pair.
     */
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
    public static final int sesl_list_subheader_text_color = 2131099912;
    public static final int sesl_list_subheader_text_color_dark = 2131099913;
    public static final int sesl_menu_badge_background_color = 2131099916;
    public static final int sesl_menu_badge_text_color = 2131099917;
    public static final int sesl_menu_popup_background_color = 2131099918;
    public static final int sesl_menu_popup_background_color_dark = 2131099919;
    public static final int sesl_menu_popup_background_stroke_color = 2131099920;
    public static final int sesl_menu_popup_background_stroke_color_dark = 2131099921;
    /**
     * In the popup menu item text group, the checked color comes as a dark and light pair, while
     * the disabled and normal colors pair an unsuffixed entry with a dark one.
     */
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
    public static final int sesl_progress_dialog_background_color_light = 2131099942;
    public static final int sesl_progress_dialog_horizontal_text_color_light = 2131099944;
    /**
     * The scrollbar handle tint here is separate from the dialog and dropdown scrollbar entries
     * above; each has its own number.
     */
    public static final int sesl_scrollbar_handle_tint_color_dark = 2131099951;
    public static final int sesl_scrollbar_handle_tint_color_light = 2131099952;
    public static final int sesl_search_result_subtitle_text_color = 2131099953;
    public static final int sesl_search_result_title_text_color = 2131099954;
    /**
     * Search colors mostly pair an unsuffixed entry with a dark one, and the URL text has separate
     * normal, pressed and selected entries alongside a plain one.
     */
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
    public static final int sesl_select_dialog_list_item_text = 2131099979;
    public static final int sesl_select_dialog_list_item_text_dark = 2131099980;
    public static final int sesl_select_dialog_list_item_text_light = 2131099981;
    /**
     * The show button background and its stroke each have a plain, a default and a disabled entry.
     */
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
    /**
     * The two spinner dropdown text colors are blank finals set in the static initializer, the
     * last such fields in the list; the spinner entries around them are inline constants.
     */
    public static final int sesl_spinner_dropdown_text_color_dark;
    public static final int sesl_spinner_dropdown_text_color_light;
    public static final int sesl_spinner_icon_color_disabled = 2131099995;
    public static final int sesl_spinner_icon_color_disabled_dark = 2131099996;
    public static final int sesl_spinner_icon_color_normal = 2131099997;
    public static final int sesl_spinner_icon_color_normal_dark = 2131099998;
    public static final int sesl_spinner_item_text_color_disabled = 2131099999;
    public static final int sesl_spinner_item_text_color_disabled_dark = 2131100000;
    public static final int sesl_spinner_item_text_color_normal = 2131100001;
    public static final int sesl_spinner_item_text_color_normal_dark = 2131100002;
    public static final int sesl_spinner_item_text_dark = 2131100003;
    public static final int sesl_spinner_item_text_light = 2131100004;
    public static final int sesl_switch_divider_color_dark = 2131100007;
    public static final int sesl_switch_divider_color_light = 2131100008;
    /**
     * Switch thumb colors separate fill from stroke and on from off, with extra dark entries for
     * the disabled states.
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
    /**
     * Switch track colors follow the thumb's scheme, but only the on color and some stroke colors
     * carry a dark or light variant; the off colors have a single entry each.
     */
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
    public static final int sesl_switchbar_ripple_color_light = 2131100040;
    /**
     * Tooltip background and foreground each come as a dark and light pair.
     */
    public static final int sesl_tooltip_background_dark = 2131100066;
    public static final int sesl_tooltip_background_light = 2131100067;
    public static final int sesl_tooltip_foreground_dark = 2131100068;
    public static final int sesl_tooltip_foreground_light = 2131100069;
    /**
     * The switch thumb normal material pair has a name of its own and is separate from the thumb
     * colors above.
     */
    public static final int switch_thumb_normal_material_dark = 2131100081;
    public static final int switch_thumb_normal_material_light = 2131100082;

    static {
        // Runs once, when the class is first initialized, and gives each of the twelve blank
        // finals above its only assignment. Adding a blank final without a line here, or assigning
        // one twice, fails compilation. Reading only the inline constants from another class never
        // runs this block, since their values are already in the caller.
        abc_tint_btn_checkable = 2131099648;
        sesl_input_method_navigation_guard = 2131099897;
        sesl_round_and_bgcolor_dark = 2131099947;
        sesl_round_and_bgcolor_light = 2131099948;
        sesl_seekbar_control_color_activated = 2131099971;
        sesl_seekbar_control_color_normal = 2131099972;
        sesl_seekbar_overlap_color_activated = 2131099976;
        sesl_seekbar_overlap_color_normal = 2131099977;
        sesl_seekbar_overlap_color_normal_dark = 2131099978;
        sesl_spinner_dropdown_text_color_dark = 2131099993;
        sesl_spinner_dropdown_text_color_light = 2131099994;
        // Last assignment of the block. Once the block finishes, all twelve blank finals hold
        // their numbers and stay unchanged for the life of the class.
        sesl_thumb_control_color_activated = 2131100063;
    }
}
