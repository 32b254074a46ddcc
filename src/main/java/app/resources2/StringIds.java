/*
 * Holds int constants keyed by string names for the app, support and toolkit text entries, grouped
 * by name prefix. The class has no methods and is never instantiated here; callers read a field
 * and pass its value wherever an int string id is expected. Most fields are compile-time constants
 * that javac copies into the classes that read them. The three drag-and-drop fields are set in the
 * static initializer instead, so their values are read from this class at run time.
 */
package app.resources2;

/**
 * Declared final so it cannot be subclassed; it adds no private constructor, so nothing in this
 * class stops instantiation.
 */
public final class StringIds {
    /**
     * The abc_ group runs one apart from 2131820544 to 2131820570, so a field's value shows its
     * place in that run.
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
     * These three are blank finals with no initializer here; Java requires each to be assigned
     * exactly once before class initialization finishes, which the static block below does.
     */
    public static final int dragndroplist_drag_release;
    public static final int dragndroplist_drag_start;
    public static final int dragndroplist_item_cannot_be_dragged;
    /**
     * Values are not contiguous across groups, for example 2131820570 then 2131821011, so no id
     * should be computed by adding an offset to another.
     */
    public static final int search_menu_title = 2131821011;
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
    /**
     * The sesl_ run skips 2131821030 between sesl_activitychooserview_choose_application and
     * sesl_capital_off, and later skips 2131821036 and 2131821037, so neighbours in this list can
     * differ by more than one.
     */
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
    /**
     * The last field, alone outside any prefix group, with the highest value in the class.
     */
    public static final int status_bar_notification_info_overflow = 2131821054;

    static {
        // These assignments give the three drag-and-drop ids consecutive values from 2131820797 to
        // 2131820799; leaving any one out would fail compilation, since a blank static final must
        // be definitely assigned.
        dragndroplist_drag_release = 2131820797;
        dragndroplist_drag_start = 2131820798;
        dragndroplist_item_cannot_be_dragged = 2131820799;
    }
}
