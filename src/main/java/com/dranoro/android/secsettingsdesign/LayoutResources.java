/*
 * Declares int identifiers as public static final fields, each with its value in the declaration.
 * That makes every field a constant variable that compiled readers copy into their own code and
 * that can serve as a switch case label. There are no methods, no mutable state and no static
 * initializer, so nothing depends on the order in which the class is loaded or read. No two fields
 * hold the same value.
 */
package com.dranoro.android.secsettingsdesign;

public final class LayoutResources {
    /**
     * The three about_ fields come first in the text but hold 2131558408 to 2131558410, above the
     * eight abc_ fields that follow with 2131558400 to 2131558407. Declaration order here is not
     * numeric order, so the first field is not the smallest value.
     */
    public static final int about_activity = 2131558408;
    public static final int about_button = 2131558409;
    public static final int about_layout = 2131558410;
    public static final int abc_action_mode_close_item_material = 2131558400;
    public static final int abc_activity_chooser_view = 2131558401;
    public static final int abc_activity_chooser_view_list_item = 2131558402;
    public static final int abc_alert_dialog_button_bar_material = 2131558403;
    public static final int abc_expanded_menu_layout = 2131558404;
    public static final int abc_list_menu_item_checkbox = 2131558405;
    public static final int abc_list_menu_item_icon = 2131558406;
    public static final int abc_list_menu_item_radio = 2131558407;
    /**
     * custom_dialog jumps to 2131558434 from about_layout's 2131558410, and the design_ fields
     * after it continue without a gap to 2131558447.
     */
    public static final int custom_dialog = 2131558434;
    public static final int design_bottom_sheet_dialog = 2131558435;
    public static final int design_layout_snackbar = 2131558436;
    public static final int design_layout_snackbar_include = 2131558437;
    public static final int design_layout_tab_icon = 2131558438;
    public static final int design_layout_tab_text = 2131558439;
    public static final int design_menu_item_action_area = 2131558440;
    public static final int design_navigation_item = 2131558441;
    public static final int design_navigation_item_header = 2131558442;
    public static final int design_navigation_item_separator = 2131558443;
    public static final int design_navigation_item_subheader = 2131558444;
    public static final int design_navigation_menu = 2131558445;
    public static final int design_navigation_menu_item = 2131558446;
    public static final int design_text_input_password_icon = 2131558447;
    /**
     * material_alert_dialog through notification_template_part_time run unbroken from 2131558516
     * to 2131558526, after a jump from 2131558447.
     */
    public static final int material_alert_dialog = 2131558516;
    public static final int material_alert_dialog_title = 2131558517;
    public static final int material_bottom_navigation_item = 2131558518;
    public static final int mtrl_layout_snackbar = 2131558519;
    public static final int mtrl_layout_snackbar_include = 2131558520;
    public static final int notification_action = 2131558521;
    public static final int notification_action_tombstone = 2131558522;
    public static final int notification_template_custom_big = 2131558523;
    public static final int notification_template_icon_group = 2131558524;
    public static final int notification_template_part_chronometer = 2131558525;
    public static final int notification_template_part_time = 2131558526;
    /**
     * The sesl_ fields hold 2131558556 to 2131558575 without a gap, then resume at 2131558588 with
     * sesl_progress_dialog, so no field in this class holds any of the twelve numbers between.
     */
    public static final int sesl_action_bar_title_item = 2131558556;
    public static final int sesl_action_menu_item_badge = 2131558557;
    public static final int sesl_action_menu_item_layout = 2131558558;
    public static final int sesl_action_menu_layout = 2131558559;
    public static final int sesl_action_mode_bar = 2131558560;
    public static final int sesl_action_mode_close_item = 2131558561;
    public static final int sesl_alert_dialog = 2131558562;
    public static final int sesl_alert_dialog_progress = 2131558563;
    public static final int sesl_bottom_navigation_item = 2131558564;
    public static final int sesl_bottom_navigation_item_text = 2131558565;
    public static final int sesl_cascading_menu_item_layout = 2131558566;
    public static final int sesl_dialog_title = 2131558567;
    public static final int sesl_layout_sub_tab_text = 2131558568;
    public static final int sesl_layout_tab_text = 2131558569;
    public static final int sesl_list_menu_item_badge = 2131558570;
    public static final int sesl_list_menu_item_layout = 2131558571;
    public static final int sesl_material_action_mode_view_stub = 2131558572;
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
    /**
     * sesl_switchbar at 2131558604 follows sesl_select_dialog_singlechoice at 2131558599, skipping
     * four numbers.
     */
    public static final int sesl_switchbar = 2131558604;
    public static final int sesl_tooltip = 2131558605;
    public static final int sesl_transient_notification = 2131558606;
    public static final int sesl_transient_notification_actionbar = 2131558607;
    public static final int support_simple_spinner_dropdown_item = 2131558609;
    public static final int test_action_chip = 2131558611;
    /**
     * test_reflow_chipgroup holds 2131558612, the largest value in the class. 2131558610, between
     * support_simple_spinner_dropdown_item and test_action_chip, is held by no field.
     */
    public static final int test_reflow_chipgroup = 2131558612;
};
