/*
 * Declares int identifiers as public static final fields, with no methods or mutable state. All
 * fields but std_app_version_prefix take their value in the declaration and are constant variables
 * copied into compiled readers. std_app_version_prefix is left blank and set by the static
 * initializer during class initialization, so reads of it go through this class at run time. No
 * two fields hold the same value.
 */
package com.dranoro.android.secsettingsdesign;

public final class StringResources {
    /**
     * The twenty-seven abc_ fields hold the unbroken run 2131820544 to 2131820570 in name order,
     * the smallest values in the class.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * appbar_scrolling_view_behavior jumps to 2131820637, sixty-seven past 2131820570, and no
     * field here holds the numbers between.
     */
    public static final int appbar_scrolling_view_behavior = 2131820637;
    public static final int bottom_sheet_behavior = 2131820662;
    public static final int character_counter_content_description = 2131820692;
    public static final int character_counter_overflowed_content_description = 2131820693;
    public static final int character_counter_pattern = 2131820694;
    public static final int chip_text = 2131820695;
    public static final int dragndroplist_drag_release = 2131820797;
    public static final int dragndroplist_drag_start = 2131820798;
    public static final int dragndroplist_item_cannot_be_dragged = 2131820799;
    public static final int fab_transformation_scrim_behavior = 2131820827;
    public static final int fab_transformation_sheet_behavior = 2131820828;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820839;
    public static final int icon_content_description = 2131820840;
    /**
     * mtrl_chip_close_icon_content_description at 2131820903 and
     * password_toggle_content_description at 2131820910 leave six numbers unused between them, and
     * the path_ fields then run on to 2131820914.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131820903;
    public static final int password_toggle_content_description = 2131820910;
    public static final int path_password_eye = 2131820911;
    public static final int path_password_eye_mask_strike_through = 2131820912;
    public static final int path_password_eye_mask_visible = 2131820913;
    public static final int path_password_strike_through = 2131820914;
    public static final int search_menu_title = 2131821011;
    /**
     * The sesl_ fields start at 2131821020 and rise by one per field. The exception is that
     * 2131821036 and 2131821037 are skipped between sesl_more_item_label and
     * sesl_preferencecategory_added_title.
     */
    public static final int sesl_action_bar_home_description = 2131821020;
    public static final int sesl_action_bar_home_description_format = 2131821021;
    public static final int sesl_action_bar_home_subtitle_description_format = 2131821022;
    public static final int sesl_action_bar_up_description = 2131821023;
    public static final int sesl_action_menu_overflow_badge_description = 2131821024;
    public static final int sesl_action_menu_overflow_badge_text_n = 2131821025;
    public static final int sesl_action_menu_overflow_description = 2131821026;
    public static final int sesl_action_mode_done = 2131821027;
    public static final int sesl_activity_chooser_view_see_all = 2131821028;
    public static final int sesl_activitychooserview_choose_application = 2131821029;
    public static final int sesl_appbar_scrolling_view_behavior = 2131821030;
    public static final int sesl_capital_off = 2131821031;
    public static final int sesl_capital_on = 2131821032;
    public static final int sesl_font_family_condensed = 2131821033;
    public static final int sesl_font_family_regular = 2131821034;
    public static final int sesl_more_item_label = 2131821035;
    public static final int sesl_preferencecategory_added_title = 2131821038;
    public static final int sesl_search_hint = 2131821039;
    public static final int sesl_search_menu_title = 2131821040;
    public static final int sesl_searchview_description_clear = 2131821041;
    public static final int sesl_searchview_description_query = 2131821042;
    public static final int sesl_searchview_description_search = 2131821043;
    public static final int sesl_searchview_description_submit = 2131821044;
    public static final int sesl_searchview_description_voice = 2131821045;
    public static final int sesl_shareactionprovider_share_with = 2131821046;
    public static final int sesl_shareactionprovider_share_with_application = 2131821047;
    public static final int sesl_switch = 2131821048;
    public static final int sesl_switch_off = 2131821049;
    public static final int sesl_switch_on = 2131821050;
    public static final int sesl_toolbar_collapse_description = 2131821051;
    public static final int status_bar_notification_info_overflow = 2131821054;
    /**
     * Once the static initializer has set std_app_version_prefix, the five std_ fields share the
     * run 2131821055 to 2131821059, one value each.
     */
    public static final int std_app_info_icon = 2131821055;
    /**
     * std_app_version_prefix has no initializer, so it is not a constant variable. It cannot be a
     * switch case label or an annotation value, and reading it first initializes this class if
     * that has not happened. The static block must assign it exactly once or the class does not
     * compile.
     */
    public static final int std_app_version_prefix;
    public static final int std_latest_version_notice = 2131821057;
    /**
     * std_update_button_title, at 2131821059, is declared before std_new_version_notice, at
     * 2131821058, so declaration order is not numeric order here. No code in the class depends on
     * either order.
     */
    public static final int std_update_button_title = 2131821059;
    public static final int std_new_version_notice = 2131821058;

    static {
        // 2131821056 sits between std_app_info_icon at 2131821055 and std_latest_version_notice at
        // 2131821057, completing the std_ run without a repeated value.
        std_app_version_prefix = 2131821056;
    }
};
