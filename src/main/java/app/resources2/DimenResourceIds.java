/*
 * Holds a fixed table of named int constants, each name mapped to one number, with no methods and
 * no state that changes after class initialization. Most constants are assigned in their
 * declarations and are compile-time constants. Seven are declared blank and are assigned once in
 * the static initializer at the end. Read in declaration order, each value is larger than the one
 * before it, so no two names share a number. Some numbers inside the range belong to no name here.
 */
package app.resources2;

/**
 * Every member is static, and the class is final, so it cannot be subclassed. Code uses the
 * constants through the class name and needs no instance.
 */
public final class DimenResourceIds {
	/**
	 * A static final int with a constant initializer is a constant variable. The compiler copies
	 * its value into every class that reads it. If a number here changes, each class that reads it
	 * must be recompiled, or it keeps the old value. These constants can also serve as switch case
	 * labels and annotation values. This first value, 2131165184, is the smallest in the table,
	 * and the next thirteen names step up by one each, up to 2131165197.
	 */
	public static final int abc_cascading_menus_min_smallest_width = 2131165184;

	public static final int abc_dialog_corner_radius_material = 2131165185;

	public static final int abc_dialog_fixed_height_major = 2131165186;

	public static final int abc_dialog_fixed_height_minor = 2131165187;

	public static final int abc_dialog_fixed_width_major = 2131165188;

	public static final int abc_dialog_fixed_width_minor = 2131165189;

	public static final int abc_dialog_min_width_major = 2131165190;

	public static final int abc_dialog_min_width_minor = 2131165191;

	public static final int abc_dialog_padding_top_material = 2131165192;

	public static final int abc_dialog_title_divider_material = 2131165193;

	public static final int abc_text_size_body_1_material = 2131165194;

	public static final int abc_text_size_body_2_material = 2131165195;

	public static final int abc_text_size_button_material = 2131165196;

	public static final int abc_text_size_caption_material = 2131165197;

	/**
	 * The number jumps here from 2131165197 to 2131165214, so no name in this class holds any of
	 * the 16 values from 2131165198 through 2131165213. Code that walks the values one step at a
	 * time would hit numbers with no name.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165214;

	public static final int compat_button_inset_vertical_material = 2131165215;

	public static final int compat_button_padding_horizontal_material = 2131165216;

	public static final int compat_button_padding_vertical_material = 2131165217;

	public static final int compat_control_corner_material = 2131165218;

	public static final int compat_notification_large_icon_max_height = 2131165219;

	public static final int compat_notification_large_icon_max_width = 2131165220;

	/**
	 * Another jump: the previous value is 2131165220 and this one is 2131165258, so the 37 values
	 * from 2131165221 through 2131165257 have no name here.
	 */
	public static final int fastscroll_default_thickness = 2131165258;

	public static final int fastscroll_margin = 2131165259;

	public static final int fastscroll_minimum_range = 2131165260;

	/**
	 * A blank final with no initializer here. The compiler requires the static initializer to
	 * assign it exactly once. Because it is not a constant variable, readers load it at run time
	 * instead of copying the number in. That means it cannot be a switch case label or an
	 * annotation value, and reading it from another class starts this class's initialization. Its
	 * number, 2131165270, sits between 2131165260 above and 2131165350 below, which keeps the
	 * ascending order.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame;

	/**
	 * Also a blank final set in the static initializer. It gets 2131165271, one more than the
	 * field above, so the same rules apply: no inlining, and no use in case labels.
	 */
	public static final int item_touch_helper_swipe_escape_max_velocity;

	/**
	 * The last of three adjacent blank finals. It is assigned 2131165272, which leaves 2131165261
	 * through 2131165269 between it and the fastscroll values, with no name.
	 */
	public static final int item_touch_helper_swipe_escape_velocity;

	/**
	 * The value rises from 2131165272, the last static-initializer value above, to 2131165350, so
	 * the 77 numbers from 2131165273 through 2131165349 have no name here. From this point the
	 * notification names step up by one to 2131165364.
	 */
	public static final int notification_action_icon_size = 2131165350;

	public static final int notification_action_text_size = 2131165351;

	public static final int notification_big_circle_margin = 2131165352;

	public static final int notification_content_margin_start = 2131165353;

	public static final int notification_large_icon_height = 2131165354;

	public static final int notification_large_icon_width = 2131165355;

	public static final int notification_main_column_padding_top = 2131165356;

	public static final int notification_media_narrow_margin = 2131165357;

	public static final int notification_right_icon_size = 2131165358;

	public static final int notification_right_side_padding_top = 2131165359;

	public static final int notification_small_icon_background_padding = 2131165360;

	public static final int notification_small_icon_size_as_large = 2131165361;

	public static final int notification_subtext_size = 2131165362;

	public static final int notification_top_pad = 2131165363;

	public static final int notification_top_pad_large_text = 2131165364;

	/**
	 * The value rises from 2131165364 to 2131165384, so the 19 numbers 2131165365 through
	 * 2131165383 have no name. From here the names step up by one again through the action bar,
	 * button and badge entries.
	 */
	public static final int sesl_action_bar_background_divider_height = 2131165384;

	public static final int sesl_action_bar_content_inset = 2131165385;

	public static final int sesl_action_bar_content_inset_with_nav = 2131165386;

	public static final int sesl_action_bar_default_height = 2131165387;

	public static final int sesl_action_bar_default_height_padding = 2131165388;

	public static final int sesl_action_bar_elevation = 2131165389;

	public static final int sesl_action_bar_overflow_padding_end = 2131165390;

	public static final int sesl_action_bar_overflow_padding_start = 2131165391;

	public static final int sesl_action_bar_subtitle_top_margin = 2131165392;

	public static final int sesl_action_bar_text_size_menu = 2131165393;

	public static final int sesl_action_bar_text_size_subtitle = 2131165394;

	public static final int sesl_action_bar_text_size_title = 2131165395;

	public static final int sesl_action_bar_text_size_title_extend = 2131165396;

	public static final int sesl_action_bar_text_size_title_extend_with_subtitle = 2131165397;

	public static final int sesl_action_button_min_width = 2131165398;

	public static final int sesl_action_button_min_width_overflow = 2131165399;

	public static final int sesl_action_button_padding_horizontal = 2131165400;

	public static final int sesl_action_button_src_size = 2131165401;

	public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 2131165402;

	public static final int sesl_action_item_show_button_background_inset_horizontal = 2131165403;

	public static final int sesl_action_item_show_button_background_inset_vertical = 2131165404;

	public static final int sesl_action_item_show_button_background_padding_horizontal = 2131165405;

	public static final int sesl_alert_dialog_button_bar_height = 2131165406;

	public static final int sesl_appbar_bottom_padding = 2131165407;

	public static final int sesl_background_dim = 2131165408;

	public static final int sesl_badge_additional_width = 2131165409;

	public static final int sesl_badge_default_width = 2131165410;

	/**
	 * The value rises from 2131165410 to 2131165432, so the 21 numbers 2131165411 through
	 * 2131165431 have no name here. A long run of consecutive values starts at this name.
	 */
	public static final int sesl_button_corner_radius = 2131165432;

	public static final int sesl_button_inset_horizontal = 2131165433;

	public static final int sesl_button_inset_vertical = 2131165434;

	public static final int sesl_button_padding_horizontal = 2131165435;

	public static final int sesl_button_padding_vertical = 2131165436;

	public static final int sesl_button_text_size = 2131165437;

	public static final int sesl_checked_text_padding = 2131165438;

	public static final int sesl_config_prefDialogWidth = 2131165439;

	public static final int sesl_context_menu_title_bottom_padding = 2131165440;

	public static final int sesl_context_menu_title_end_padding = 2131165441;

	public static final int sesl_context_menu_title_start_padding = 2131165442;

	public static final int sesl_context_menu_title_text_size = 2131165443;

	public static final int sesl_context_menu_title_top_padding = 2131165444;

	public static final int sesl_control_corner = 2131165445;

	public static final int sesl_control_inset = 2131165446;

	public static final int sesl_control_padding = 2131165447;

	public static final int sesl_description_text_size = 2131165448;

	public static final int sesl_dialog_background_inset_horizontal = 2131165449;

	public static final int sesl_dialog_background_inset_vertical = 2131165450;

	public static final int sesl_dialog_body_text_line_spacing_extra = 2131165451;

	public static final int sesl_dialog_body_text_margin_end = 2131165452;

	public static final int sesl_dialog_body_text_margin_start = 2131165453;

	public static final int sesl_dialog_body_text_padding_bottom = 2131165454;

	public static final int sesl_dialog_body_text_padding_top = 2131165455;

	public static final int sesl_dialog_body_text_scroll_margin_bottom = 2131165456;

	public static final int sesl_dialog_body_text_scroll_margin_top = 2131165457;

	public static final int sesl_dialog_body_text_scroll_padding_end = 2131165458;

	public static final int sesl_dialog_body_text_scroll_padding_start = 2131165459;

	public static final int sesl_dialog_body_text_size = 2131165460;

	public static final int sesl_dialog_button_bar_padding_bottom = 2131165461;

	public static final int sesl_dialog_button_bar_padding_horizontal = 2131165462;

	public static final int sesl_dialog_button_min_height = 2131165463;

	public static final int sesl_dialog_button_min_width = 2131165464;

	public static final int sesl_dialog_button_padding_horizontal = 2131165465;

	public static final int sesl_dialog_button_padding_horizontal_with_three_button = 2131165466;

	public static final int sesl_dialog_button_padding_vertical = 2131165467;

	public static final int sesl_dialog_button_shape_corner = 2131165468;

	public static final int sesl_dialog_button_shape_inset_horizontal = 2131165469;

	public static final int sesl_dialog_button_shape_inset_vertical = 2131165470;

	public static final int sesl_dialog_button_shape_padding_horizontal = 2131165471;

	public static final int sesl_dialog_button_show_background_inset_horizontal = 2131165472;

	public static final int sesl_dialog_button_show_background_inset_vertical = 2131165473;

	public static final int sesl_dialog_button_text_size = 2131165474;

	public static final int sesl_dialog_button_text_size_with_three_button = 2131165475;

	public static final int sesl_dialog_fixed_height_major = 2131165476;

	public static final int sesl_dialog_fixed_height_minor = 2131165477;

	public static final int sesl_dialog_fixed_width_major = 2131165478;

	public static final int sesl_dialog_fixed_width_minor = 2131165479;

	public static final int sesl_dialog_list_padding_bottom_no_buttons = 2131165480;

	public static final int sesl_dialog_list_padding_top_no_title = 2131165481;

	public static final int sesl_dialog_min_width_major = 2131165482;

	public static final int sesl_dialog_min_width_minor = 2131165483;

	public static final int sesl_dialog_padding = 2131165484;

	public static final int sesl_dialog_padding_horizontal = 2131165485;

	public static final int sesl_dialog_padding_top = 2131165486;

	public static final int sesl_dialog_padding_vertical = 2131165487;

	public static final int sesl_dialog_title_padding_bottom = 2131165488;

	public static final int sesl_dialog_title_padding_top = 2131165489;

	public static final int sesl_dialog_title_text_size = 2131165490;

	public static final int sesl_dialog_window_elevation = 2131165491;

	public static final int sesl_disabled_color_alpha = 2131165492;

	public static final int sesl_dropdown_list_item_min_width = 2131165493;

	public static final int sesl_edit_text_size = 2131165494;

	public static final int sesl_edit_textfield_cursor_inset = 2131165495;

	public static final int sesl_edit_textfield_cursor_width = 2131165496;

	public static final int sesl_fast_scroll_additional_touch_area = 2131165497;

	public static final int sesl_fast_scroll_preview_margin_end = 2131165498;

	public static final int sesl_fast_scroll_thumb_margin_end = 2131165499;

	public static final int sesl_fast_scroller_additional_bottom_padding = 2131165500;

	public static final int sesl_fast_scroller_touch_target_min_size = 2131165501;

	public static final int sesl_fast_scroller_track_padding = 2131165502;

	/**
	 * A blank final assigned in the static initializer, not inline. Its number, 2131165503, fills
	 * the one-step space between 2131165502 above and 2131165505 below. It therefore keeps the
	 * consecutive run unbroken, but it cannot serve where a constant expression is required.
	 */
	public static final int sesl_go_to_top_scrollable_view_gap;

	/**
	 * Paired with the field above, and also a blank final. It is assigned 2131165504, one more
	 * than the gap value, so the two fit between 2131165502 and 2131165505 with no number left
	 * over.
	 */
	public static final int sesl_go_to_top_scrollable_view_size;

	/**
	 * Inline constants start again here at 2131165505, directly after the two static-initializer
	 * values.
	 */
	public static final int sesl_hover_popup_corner_radius = 2131165505;

	public static final int sesl_hover_popup_elevation = 2131165506;

	public static final int sesl_hover_popup_padding_bottom = 2131165507;

	public static final int sesl_hover_popup_padding_left = 2131165508;

	public static final int sesl_hover_popup_padding_right = 2131165509;

	public static final int sesl_hover_popup_padding_top = 2131165510;

	public static final int sesl_hover_popup_text_size = 2131165511;

	public static final int sesl_hover_tooltip_popup_area_margin = 2131165512;

	public static final int sesl_hover_tooltip_popup_bottom_margin = 2131165513;

	public static final int sesl_hover_tooltip_popup_left_margin = 2131165514;

	public static final int sesl_hover_tooltip_popup_right_margin = 2131165515;

	public static final int sesl_hover_tooltip_popup_top_margin = 2131165516;

	public static final int sesl_list_divider_height = 2131165517;

	public static final int sesl_list_divider_inset = 2131165518;

	public static final int sesl_list_item_padding_horizontal = 2131165519;

	public static final int sesl_list_preferred_item_height = 2131165520;

	public static final int sesl_list_preferred_item_height_small = 2131165521;

	public static final int sesl_list_primary_text_size = 2131165522;

	public static final int sesl_list_secondary_text_size = 2131165523;

	public static final int sesl_list_subheader_min_height = 2131165524;

	public static final int sesl_list_subheader_padding_bottom = 2131165525;

	public static final int sesl_list_subheader_padding_top = 2131165526;

	public static final int sesl_list_subheader_text_size = 2131165527;

	/**
	 * The value rises from 2131165527 to 2131165532, so the four numbers 2131165528 through
	 * 2131165531 have no name in this class.
	 */
	public static final int sesl_menu_item_badge_end_margin = 2131165532;

	public static final int sesl_menu_item_badge_size = 2131165533;

	public static final int sesl_menu_item_badge_text_size = 2131165534;

	public static final int sesl_menu_item_badge_top_margin = 2131165535;

	public static final int sesl_menu_popup_bottom_margin = 2131165536;

	public static final int sesl_menu_popup_bottom_padding = 2131165537;

	public static final int sesl_menu_popup_corner_radius = 2131165538;

	public static final int sesl_menu_popup_elevation = 2131165539;

	public static final int sesl_menu_popup_max_height = 2131165540;

	public static final int sesl_menu_popup_max_height_mobile_keyboard = 2131165541;

	public static final int sesl_menu_popup_offset_horizontal = 2131165542;

	public static final int sesl_menu_popup_offset_vertical = 2131165543;

	public static final int sesl_menu_popup_scale_anim_pivot_x = 2131165544;

	public static final int sesl_menu_popup_stroke_width = 2131165545;

	public static final int sesl_menu_popup_stroke_width_dark = 2131165546;

	public static final int sesl_menu_popup_top_margin = 2131165547;

	public static final int sesl_menu_popup_top_padding = 2131165548;

	public static final int sesl_more_show_button_background_inset_left = 2131165549;

	public static final int sesl_more_show_button_background_inset_right = 2131165550;

	/**
	 * A blank final set in the static initializer to 2131165551. That lands exactly between
	 * 2131165550 above and 2131165552 below, so the ascending order holds across the inline and
	 * static-initializer assignments.
	 */
	public static final int sesl_navigation_bar_height;

	public static final int sesl_panel_menu_list_width = 2131165552;

	public static final int sesl_popup_menu_item_bottom_padding = 2131165553;

	public static final int sesl_popup_menu_item_end_padding = 2131165554;

	public static final int sesl_popup_menu_item_min_height = 2131165555;

	public static final int sesl_popup_menu_item_min_width = 2131165556;

	public static final int sesl_popup_menu_item_start_padding = 2131165557;

	public static final int sesl_popup_menu_item_text_size = 2131165558;

	public static final int sesl_popup_menu_item_top_padding = 2131165559;

	/**
	 * One number, 2131165560, is skipped here: the previous value is 2131165559 and this one is
	 * 2131165561.
	 */
	public static final int sesl_preference_item_padding_vertical = 2131165561;

	public static final int sesl_preference_seekbar_value_width = 2131165562;

	public static final int sesl_preference_switch_padding_vertical = 2131165563;

	public static final int sesl_progress_bar_height = 2131165564;

	public static final int sesl_progress_bar_min_height = 2131165565;

	public static final int sesl_progress_bar_size_large = 2131165566;

	public static final int sesl_progress_bar_size_small = 2131165567;

	public static final int sesl_progress_bar_size_small_title = 2131165568;

	public static final int sesl_progress_circle_size = 2131165569;

	public static final int sesl_progress_circle_thickness = 2131165570;

	public static final int sesl_progress_dialog_circle_message_text_size = 2131165571;

	public static final int sesl_progress_dialog_circle_message_width = 2131165572;

	public static final int sesl_progress_dialog_circle_size = 2131165573;

	public static final int sesl_progress_dialog_padding_horizontal = 2131165574;

	public static final int sesl_progress_dialog_padding_vertical = 2131165575;

	public static final int sesl_progress_dialog_text_size = 2131165576;

	public static final int sesl_quick_controller_size = 2131165577;

	/**
	 * A blank final assigned 2131165578 in the static initializer, one more than 2131165577 above
	 * and one less than 2131165579 below. Unlike its neighbours, its value is not copied into
	 * callers at compile time.
	 */
	public static final int sesl_round_stroke_height;

	public static final int sesl_search_dropdown_item_icon_width = 2131165579;

	public static final int sesl_search_margin_end = 2131165580;

	public static final int sesl_search_margin_start = 2131165581;

	public static final int sesl_search_plate_height = 2131165582;

	public static final int sesl_search_plate_radius_size = 2131165583;

	public static final int sesl_search_result_subtitle_text_size = 2131165584;

	public static final int sesl_search_result_title_text_size = 2131165585;

	public static final int sesl_search_view_icon_height = 2131165586;

	public static final int sesl_search_view_icon_width = 2131165587;

	public static final int sesl_search_view_preferred_height = 2131165588;

	public static final int sesl_search_view_preferred_width = 2131165589;

	public static final int sesl_search_view_search_text_size = 2131165590;

	public static final int sesl_search_view_text_min_width = 2131165591;

	public static final int sesl_seekbar_ripple_radius = 2131165592;

	public static final int sesl_seekbar_track_height = 2131165593;

	public static final int sesl_select_dialog_item_padding_horizontal = 2131165594;

	public static final int sesl_select_dialog_item_padding_vertical = 2131165595;

	public static final int sesl_select_dialog_list_item_text_disabled_alpha = 2131165596;

	public static final int sesl_select_dialog_list_item_text_size = 2131165597;

	public static final int sesl_select_dialog_list_item_text_size_secondary = 2131165598;

	public static final int sesl_select_dialog_padding_bottom = 2131165599;

	public static final int sesl_select_dialog_padding_end = 2131165600;

	public static final int sesl_select_dialog_padding_start = 2131165601;

	public static final int sesl_select_dialog_padding_top = 2131165602;

	public static final int sesl_show_button_background_radius = 2131165603;

	public static final int sesl_show_button_background_stroke_width = 2131165604;

	public static final int sesl_spinner_item_bottom_padding = 2131165605;

	public static final int sesl_spinner_item_end_padding = 2131165606;

	public static final int sesl_spinner_item_start_padding = 2131165607;

	public static final int sesl_spinner_item_text_size = 2131165608;

	public static final int sesl_spinner_item_top_padding = 2131165609;

	public static final int sesl_switch_divider_height = 2131165610;

	public static final int sesl_switch_width = 2131165611;

	public static final int sesl_switchbar_height = 2131165612;

	public static final int sesl_switchbar_margin_end = 2131165613;

	public static final int sesl_switchbar_margin_start = 2131165614;

	public static final int sesl_switchbar_progress_margin_right = 2131165615;

	/**
	 * The value rises from 2131165615 to 2131165627, so the 11 numbers 2131165616 through
	 * 2131165626 have no name here. The text size, toast, toolbar and tooltip names that follow
	 * step up by one each.
	 */
	public static final int sesl_text_size_body_1 = 2131165627;

	public static final int sesl_text_size_display_1 = 2131165628;

	public static final int sesl_text_size_display_2 = 2131165629;

	public static final int sesl_text_size_display_3 = 2131165630;

	public static final int sesl_text_size_display_4 = 2131165631;

	public static final int sesl_text_size_headline = 2131165632;

	public static final int sesl_text_size_large = 2131165633;

	public static final int sesl_text_size_medium = 2131165634;

	public static final int sesl_text_size_menu = 2131165635;

	public static final int sesl_text_size_small = 2131165636;

	public static final int sesl_text_size_subhead = 2131165637;

	public static final int sesl_text_size_title = 2131165638;

	public static final int sesl_toast_padding_bottom = 2131165639;

	public static final int sesl_toast_padding_end = 2131165640;

	public static final int sesl_toast_padding_start = 2131165641;

	public static final int sesl_toast_padding_top = 2131165642;

	public static final int sesl_toast_text_size = 2131165643;

	public static final int sesl_toolbar_content_inset = 2131165644;

	public static final int sesl_tooltip_horizontal_padding = 2131165645;

	public static final int sesl_tooltip_margin = 2131165646;

	public static final int sesl_tooltip_precise_anchor_extra_offset = 2131165647;

	public static final int sesl_tooltip_precise_anchor_threshold = 2131165648;

	public static final int sesl_tooltip_vertical_padding = 2131165649;

	public static final int sesl_tooltip_y_offset_non_touch = 2131165650;

	/**
	 * The last and largest value in the table, 2131165651. Every other constant, including the
	 * seven set in the static initializer, is smaller.
	 */
	public static final int sesl_tooltip_y_offset_touch = 2131165651;

	static {
		// The static initializer runs once, when the class is first initialized, and gives each of
		// the seven blank finals declared above its only value. Removing an assignment, or
		// assigning a field twice, is a compile error. The seven assignments do not depend on one
		// another, so their order has no effect on the results. Before this block runs, these
		// fields read as zero. Each assigned value also fits the ascending order of the
		// declarations.
		item_touch_helper_max_drag_scroll_per_frame = 2131165270;
		item_touch_helper_swipe_escape_max_velocity = 2131165271;
		item_touch_helper_swipe_escape_velocity = 2131165272;
		// These two adjacent values, 2131165503 and 2131165504, belong to the two blank finals
		// declared next to each other between 2131165502 and 2131165505.
		sesl_go_to_top_scrollable_view_gap = 2131165503;
		sesl_go_to_top_scrollable_view_size = 2131165504;
		// Sets 2131165551, then 2131165578 on the next line. Each fills a single one-step slot
		// between the inline constants around its declaration.
		sesl_navigation_bar_height = 2131165551;
		sesl_round_stroke_height = 2131165578;
	}

}
