/*
 * Holds integer identifiers for layout resources, one public constant per layout, for code that
 * needs a layout id. Most fields are compile-time constants that the compiler copies into callers.
 * The eight app_picker fields are assigned in the static initializer instead, so they are loaded
 * from this class at run time.
 */
package app.resources;

public final class LayoutIds {
    /**
     * Values rise in the same order as the names, one apart within a run and with gaps between
     * runs, e.g. the abc block ends at 2131558407 and the app_picker block starts at 2131558426.
     */
    public static final int abc_action_mode_close_item_material = 2131558400;
    public static final int abc_activity_chooser_view = 2131558401;
    public static final int abc_activity_chooser_view_list_item = 2131558402;
    public static final int abc_alert_dialog_button_bar_material = 2131558403;
    public static final int abc_expanded_menu_layout = 2131558404;
    public static final int abc_list_menu_item_checkbox = 2131558405;
    public static final int abc_list_menu_item_icon = 2131558406;
    public static final int abc_list_menu_item_radio = 2131558407;
    /**
     * These are blank finals set in the static block below, so they are not constant variables:
     * they cannot be switch case labels, and a changed value reaches callers without recompiling
     * them.
     */
    public static final int app_picker_frame_actionbutton;
    public static final int app_picker_frame_checkbox;
    public static final int app_picker_frame_radiobutton;
    public static final int app_picker_frame_switch;
    public static final int app_picker_grid;
    public static final int app_picker_list;
    public static final int app_picker_list_footer;
    public static final int app_picker_list_header;
    /**
     * custom_dialog's 2131558434 comes right after app_picker_list_header's 2131558433, so the
     * static-block group and the plain constants share one numbering.
     */
    public static final int custom_dialog = 2131558434;
    public static final int notification_action = 2131558521;
    public static final int notification_action_tombstone = 2131558522;
    public static final int notification_template_custom_big = 2131558523;
    public static final int notification_template_icon_group = 2131558524;
    public static final int notification_template_part_chronometer = 2131558525;
    public static final int notification_template_part_time = 2131558526;
    public static final int sesl_action_bar_title_item = 2131558556;
    public static final int sesl_action_menu_item_badge = 2131558557;
    public static final int sesl_action_menu_item_layout = 2131558558;
    public static final int sesl_action_menu_layout = 2131558559;
    public static final int sesl_action_mode_bar = 2131558560;
    public static final int sesl_action_mode_close_item = 2131558561;
    public static final int sesl_alert_dialog = 2131558562;
    public static final int sesl_alert_dialog_progress = 2131558563;
    public static final int sesl_cascading_menu_item_layout = 2131558566;
    public static final int sesl_dialog_title = 2131558567;
    public static final int sesl_list_menu_item_badge = 2131558570;
    public static final int sesl_list_menu_item_layout = 2131558571;
    public static final int sesl_popup_menu_header_item_layout = 2131558573;
    public static final int sesl_popup_menu_item_layout = 2131558574;
    public static final int sesl_popup_sub_menu_item_layout = 2131558575;
    public static final int sesl_progress_dialog = 2131558588;
    public static final int sesl_progress_dialog_circle = 2131558589;
    public static final int sesl_screen_content_include = 2131558590;
    public static final int sesl_screen_simple = 2131558591;
    public static final int sesl_screen_simple_overlay_action_mode = 2131558592;
    public static final int sesl_screen_toolbar = 2131558593;
    public static final int sesl_search_dropdown_item_icons_2line = 2131558594;
    public static final int sesl_search_view = 2131558595;
    public static final int sesl_select_dialog = 2131558596;
    public static final int sesl_select_dialog_item = 2131558597;
    public static final int sesl_select_dialog_multichoice = 2131558598;
    public static final int sesl_select_dialog_singlechoice = 2131558599;
    public static final int sesl_switchbar = 2131558604;
    public static final int sesl_tooltip = 2131558605;
    public static final int sesl_transient_notification = 2131558606;
    public static final int sesl_transient_notification_actionbar = 2131558607;
    public static final int support_simple_spinner_dropdown_item = 2131558609;

    static {
        // Each assignment runs once, during class initialization and before any caller can read
        // the field; the values run without gaps from 2131558426 to 2131558433.
        app_picker_frame_actionbutton = 2131558426;
        app_picker_frame_checkbox = 2131558427;
        app_picker_frame_radiobutton = 2131558428;
        app_picker_frame_switch = 2131558429;
        app_picker_grid = 2131558430;
        app_picker_list = 2131558431;
        app_picker_list_footer = 2131558432;
        app_picker_list_header = 2131558433;
    }
}
