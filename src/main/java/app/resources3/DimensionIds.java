/*
 * Gives names to a flat table of int constants whose values climb in hexadecimal from 0x7f070000
 * to 0x7f0701d3, so other code can pass around, store or compare a unique number instead of a
 * name. Every member is a static final field with a literal initializer, so loading the class only
 * assigns these values, and no field reads another. Each field is a compile-time constant, so a
 * class that reads one gets the number copied into its own compiled code rather than looking it up
 * here at run time. The class holds no mutable state and needs no call order.
 */
package app.resources3;

/**
 * Final and with only static members, so callers read a value as DimensionIds.name without
 * creating an instance. Because the fields are constant variables, they can appear in switch case
 * labels and annotation arguments. A switch listing two names that carried the same value would
 * fail to compile with a duplicate case label, which is one reason each value here has to stay
 * unique.
 */
public final class DimensionIds {
  /**
   * 0x7f070000 is 2131165184 in decimal, and the last value, 0x7f0701d3, is 2131165651. All 422
   * values therefore fit in a window of 468 positions and stay below 0x80000000. Since every value
   * is positive, a signed int comparison orders them exactly as their hex digits do, so sorting or
   * range checks on these ids give the order of this listing.
   */
  public static final int abc_cascading_menus_min_smallest_width = 0x7f070000;

  /**
   * Each value is one more than the one before it: 0x7f070000 + 1 = 0x7f070001. The first fourteen
   * fields, through abc_text_size_caption_material at 0x7f07000d, have no holes, so the k-th of
   * them counting from zero is 0x7f070000 + k. For example, k = 10 gives 0x7f07000a.
   */
  public static final int abc_dialog_corner_radius_material = 0x7f070001;

  /**
   * Editing a literal here does not update classes already compiled against the old value, because
   * each reader holds its own copy of the number. Every class that uses a changed name has to be
   * recompiled. Otherwise it keeps the old number, and two parts of the program can disagree about
   * which name an id stands for.
   */
  public static final int abc_dialog_fixed_height_major = 0x7f070002;

  public static final int abc_dialog_fixed_height_minor = 0x7f070003;

  public static final int abc_dialog_fixed_width_major = 0x7f070004;

  public static final int abc_dialog_fixed_width_minor = 0x7f070005;

  public static final int abc_dialog_min_width_major = 0x7f070006;

  public static final int abc_dialog_min_width_minor = 0x7f070007;

  public static final int abc_dialog_padding_top_material = 0x7f070008;

  public static final int abc_dialog_title_divider_material = 0x7f070009;

  public static final int abc_text_size_body_1_material = 0x7f07000a;

  public static final int abc_text_size_body_2_material = 0x7f07000b;

  public static final int abc_text_size_button_material = 0x7f07000c;

  public static final int abc_text_size_caption_material = 0x7f07000d;

  /**
   * The value jumps from 0x7f07000d to 0x7f07001b, so the thirteen positions 0x7f07000e through
   * 0x7f07001a have no name in this class. Code must not assume that id + 1 is another constant,
   * or that the number of fields equals the span of values.
   */
  public static final int cardview_compat_inset_shadow = 0x7f07001b;

  public static final int cardview_default_elevation = 0x7f07001c;

  public static final int cardview_default_radius = 0x7f07001d;

  /**
   * Names run in character-code order alongside the rising values. cardview_default_radius at
   * 0x7f07001d comes just before compat_button_inset_horizontal_material at 0x7f07001e, because
   * 'a' precedes 'o'. No free integer lies between two consecutive values. A new name placed in
   * the middle could therefore keep both orders only if the later fields were renumbered, and that
   * renumbering forces every reader to be recompiled.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f07001e;

  public static final int compat_button_inset_vertical_material = 0x7f07001f;

  public static final int compat_button_padding_horizontal_material = 0x7f070020;

  public static final int compat_button_padding_vertical_material = 0x7f070021;

  public static final int compat_control_corner_material = 0x7f070022;

  public static final int compat_notification_large_icon_max_height = 0x7f070023;

  public static final int compat_notification_large_icon_max_width = 0x7f070024;

  /**
   * Four positions, 0x7f070025 through 0x7f070028, sit between
   * compat_notification_large_icon_max_width at 0x7f070024 and this field at 0x7f070029, and no
   * name here holds them.
   */
  public static final int design_bottom_sheet_modal_elevation = 0x7f070029;

  public static final int design_bottom_sheet_peek_height_min = 0x7f07002a;

  public static final int design_fab_border_width = 0x7f07002b;

  public static final int design_fab_elevation = 0x7f07002c;

  public static final int design_fab_image_size = 0x7f07002d;

  public static final int design_fab_size_mini = 0x7f07002e;

  public static final int design_fab_size_normal = 0x7f07002f;

  public static final int design_fab_translation_z_hovered_focused = 0x7f070030;

  /**
   * The design_ names occupy 0x7f070029 through 0x7f070049 with no holes: 0x49 - 0x29 = 0x20 = 32,
   * plus one gives 33 fields, and 33 design_ fields are declared.
   */
  public static final int design_fab_translation_z_pressed = 0x7f070031;

  public static final int design_navigation_elevation = 0x7f070032;

  public static final int design_navigation_icon_padding = 0x7f070033;

  public static final int design_navigation_icon_size = 0x7f070034;

  public static final int design_navigation_item_horizontal_padding = 0x7f070035;

  public static final int design_navigation_item_icon_padding = 0x7f070036;

  public static final int design_navigation_max_width = 0x7f070037;

  public static final int design_navigation_padding_bottom = 0x7f070038;

  public static final int design_navigation_separator_vertical_padding = 0x7f070039;

  public static final int design_snackbar_action_inline_max_width = 0x7f07003a;

  public static final int design_snackbar_action_text_color_alpha = 0x7f07003b;

  public static final int design_snackbar_background_corner_radius = 0x7f07003c;

  public static final int design_snackbar_elevation = 0x7f07003d;

  public static final int design_snackbar_extra_spacing_horizontal = 0x7f07003e;

  public static final int design_snackbar_max_width = 0x7f07003f;

  public static final int design_snackbar_min_width = 0x7f070040;

  public static final int design_snackbar_padding_horizontal = 0x7f070041;

  public static final int design_snackbar_padding_vertical = 0x7f070042;

  /**
   * A name that is a prefix of another sorts first. design_snackbar_padding_vertical (0x7f070042)
   * precedes this _2lines variant (0x7f070043), just as design_tab_text_size (0x7f070047) precedes
   * design_tab_text_size_2line (0x7f070048).
   */
  public static final int design_snackbar_padding_vertical_2lines = 0x7f070043;

  public static final int design_snackbar_text_size = 0x7f070044;

  public static final int design_tab_max_width = 0x7f070045;

  public static final int design_tab_scrollable_min_width = 0x7f070046;

  public static final int design_tab_text_size = 0x7f070047;

  public static final int design_tab_text_size_2line = 0x7f070048;

  public static final int design_textinput_caption_translate_y = 0x7f070049;

  /**
   * The three fastscroll_ fields take 0x7f07004a to 0x7f07004c, and the next assigned value is
   * 0x7f070056.
   */
  public static final int fastscroll_default_thickness = 0x7f07004a;

  public static final int fastscroll_margin = 0x7f07004b;

  public static final int fastscroll_minimum_range = 0x7f07004c;

  /**
   * Nine positions, 0x7f07004d through 0x7f070055, are skipped before this field, the third hole
   * counting from the start.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070056;

  /**
   * swipe_escape_max_velocity (0x7f070057) comes before swipe_escape_velocity (0x7f070058) because
   * 'm' sorts before 'v'. Neighbouring values reflect spelling, not any link between the two
   * names.
   */
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070057;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f070058;

  /**
   * Only 0x7f070059 is skipped here, a one-position hole after 0x7f070058. Code that maps a value
   * back to a name needs a lookup keyed by value. An array indexed by value minus 0x7f070000 would
   * need 468 slots, and 46 of them would match no field.
   */
  public static final int material_appbar_elevation = 0x7f07005a;

  public static final int material_bottom_navigation_active_item_max_width = 0x7f07005b;

  public static final int material_bottom_navigation_active_item_min_width = 0x7f07005c;

  public static final int material_bottom_navigation_active_text_size = 0x7f07005d;

  public static final int material_bottom_navigation_elevation = 0x7f07005e;

  public static final int material_bottom_navigation_height = 0x7f07005f;

  public static final int material_bottom_navigation_icon_size = 0x7f070060;

  public static final int material_bottom_navigation_item_max_width = 0x7f070061;

  public static final int material_bottom_navigation_item_min_width = 0x7f070062;

  public static final int material_bottom_navigation_margin = 0x7f070063;

  public static final int material_bottom_navigation_shadow_height = 0x7f070064;

  public static final int material_bottom_navigation_text_size = 0x7f070065;

  public static final int material_bottom_navigation_width_proportion = 0x7f070066;

  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070067;

  public static final int mtrl_alert_dialog_background_inset_end = 0x7f070068;

  public static final int mtrl_alert_dialog_background_inset_start = 0x7f070069;

  public static final int mtrl_alert_dialog_background_inset_top = 0x7f07006a;

  /**
   * The mixed-case fabOffsetEndMode (0x7f07006b) sorts before fab_cradle_margin (0x7f07006c)
   * because uppercase 'O' has a lower character code than '_'. A case-insensitive sort would order
   * these names differently from their values.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f07006b;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07006c;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07006d;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07006e;

  public static final int mtrl_bottomappbar_height = 0x7f07006f;

  /**
   * The mtrl_btn_ fields run from 0x7f070070 to 0x7f070085: 0x85 - 0x70 + 1 = 22 values, matching
   * the 22 mtrl_btn_ declarations.
   */
  public static final int mtrl_btn_corner_radius = 0x7f070070;

  public static final int mtrl_btn_dialog_btn_min_width = 0x7f070071;

  public static final int mtrl_btn_disabled_elevation = 0x7f070072;

  public static final int mtrl_btn_disabled_z = 0x7f070073;

  public static final int mtrl_btn_elevation = 0x7f070074;

  public static final int mtrl_btn_focused_z = 0x7f070075;

  public static final int mtrl_btn_hovered_z = 0x7f070076;

  public static final int mtrl_btn_icon_btn_padding_left = 0x7f070077;

  public static final int mtrl_btn_icon_padding = 0x7f070078;

  public static final int mtrl_btn_inset = 0x7f070079;

  public static final int mtrl_btn_letter_spacing = 0x7f07007a;

  public static final int mtrl_btn_padding_bottom = 0x7f07007b;

  public static final int mtrl_btn_padding_left = 0x7f07007c;

  public static final int mtrl_btn_padding_right = 0x7f07007d;

  public static final int mtrl_btn_padding_top = 0x7f07007e;

  public static final int mtrl_btn_pressed_z = 0x7f07007f;

  public static final int mtrl_btn_stroke_size = 0x7f070080;

  public static final int mtrl_btn_text_btn_icon_padding = 0x7f070081;

  public static final int mtrl_btn_text_btn_padding_left = 0x7f070082;

  public static final int mtrl_btn_text_btn_padding_right = 0x7f070083;

  public static final int mtrl_btn_text_size = 0x7f070084;

  /**
   * mtrl_btn_z (0x7f070085) follows mtrl_btn_text_size (0x7f070084) only because 'z' sorts after
   * 't'. The trailing _z names elsewhere in this run, such as disabled_z, focused_z, hovered_z and
   * pressed_z, land where their spelling puts them.
   */
  public static final int mtrl_btn_z = 0x7f070085;

  public static final int mtrl_card_corner_radius = 0x7f070086;

  public static final int mtrl_card_elevation = 0x7f070087;

  public static final int mtrl_card_spacing = 0x7f070088;

  public static final int mtrl_chip_pressed_translation_z = 0x7f070089;

  public static final int mtrl_chip_text_size = 0x7f07008a;

  public static final int mtrl_emphasis_disabled = 0x7f07008b;

  public static final int mtrl_emphasis_high_type = 0x7f07008c;

  public static final int mtrl_emphasis_medium = 0x7f07008d;

  public static final int mtrl_fab_elevation = 0x7f07008e;

  public static final int mtrl_fab_min_touch_target = 0x7f07008f;

  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070090;

  public static final int mtrl_fab_translation_z_pressed = 0x7f070091;

  public static final int mtrl_min_touch_target_size = 0x7f070092;

  public static final int mtrl_navigation_elevation = 0x7f070093;

  public static final int mtrl_navigation_item_horizontal_padding = 0x7f070094;

  public static final int mtrl_navigation_item_icon_padding = 0x7f070095;

  /**
   * large (0x7f070096), medium (0x7f070097) and small (0x7f070098) are in spelling order, not in
   * the order the words suggest. Code must not infer that a larger id means a larger size.
   */
  public static final int mtrl_shape_corner_size_large_component = 0x7f070096;

  public static final int mtrl_shape_corner_size_medium_component = 0x7f070097;

  public static final int mtrl_shape_corner_size_small_component = 0x7f070098;

  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070099;

  public static final int mtrl_snackbar_background_corner_radius = 0x7f07009a;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f07009b;

  public static final int mtrl_snackbar_margin = 0x7f07009c;

  public static final int mtrl_textinput_box_bottom_offset = 0x7f07009d;

  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07009e;

  public static final int mtrl_textinput_box_corner_radius_small = 0x7f07009f;

  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0700a0;

  public static final int mtrl_textinput_box_padding_end = 0x7f0700a1;

  public static final int mtrl_textinput_box_stroke_width_default = 0x7f0700a2;

  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0700a3;

  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0700a4;

  /**
   * This field ends the mtrl_ run, which covers 0x7f070067 through 0x7f0700a5 with no holes: 0x3e
   * + 1 = 63 values for 63 mtrl_ fields.
   */
  public static final int mtrl_toolbar_default_height = 0x7f0700a5;

  /**
   * The notification_ fields fill 0x7f0700a6 through 0x7f0700b4, which is fifteen consecutive
   * values.
   */
  public static final int notification_action_icon_size = 0x7f0700a6;

  public static final int notification_action_text_size = 0x7f0700a7;

  public static final int notification_big_circle_margin = 0x7f0700a8;

  public static final int notification_content_margin_start = 0x7f0700a9;

  public static final int notification_large_icon_height = 0x7f0700aa;

  public static final int notification_large_icon_width = 0x7f0700ab;

  public static final int notification_main_column_padding_top = 0x7f0700ac;

  public static final int notification_media_narrow_margin = 0x7f0700ad;

  public static final int notification_right_icon_size = 0x7f0700ae;

  public static final int notification_right_side_padding_top = 0x7f0700af;

  public static final int notification_small_icon_background_padding = 0x7f0700b0;

  public static final int notification_small_icon_size_as_large = 0x7f0700b1;

  public static final int notification_subtext_size = 0x7f0700b2;

  public static final int notification_top_pad = 0x7f0700b3;

  public static final int notification_top_pad_large_text = 0x7f0700b4;

  /**
   * The largest hole in the class comes before this field: eighteen positions, 0x7f0700b5 through
   * 0x7f0700c6. From here to the end, the sesl_ names take 0x7f0700c7 through 0x7f0701d3. That
   * span is 0x10c + 1 = 269 positions, one of them skipped, leaving the 268 sesl_ fields.
   */
  public static final int sesl_abl_height_proportion = 0x7f0700c7;

  public static final int sesl_action_bar_background_divider_height = 0x7f0700c8;

  public static final int sesl_action_bar_content_inset = 0x7f0700c9;

  public static final int sesl_action_bar_content_inset_with_nav = 0x7f0700ca;

  public static final int sesl_action_bar_default_height = 0x7f0700cb;

  public static final int sesl_action_bar_default_height_padding = 0x7f0700cc;

  public static final int sesl_action_bar_elevation = 0x7f0700cd;

  public static final int sesl_action_bar_overflow_padding_end = 0x7f0700ce;

  public static final int sesl_action_bar_overflow_padding_start = 0x7f0700cf;

  public static final int sesl_action_bar_subtitle_top_margin = 0x7f0700d0;

  public static final int sesl_action_bar_text_size_menu = 0x7f0700d1;

  public static final int sesl_action_bar_text_size_subtitle = 0x7f0700d2;

  public static final int sesl_action_bar_text_size_title = 0x7f0700d3;

  public static final int sesl_action_bar_text_size_title_extend = 0x7f0700d4;

  public static final int sesl_action_bar_text_size_title_extend_with_subtitle = 0x7f0700d5;

  public static final int sesl_action_button_min_width = 0x7f0700d6;

  public static final int sesl_action_button_min_width_overflow = 0x7f0700d7;

  public static final int sesl_action_button_padding_horizontal = 0x7f0700d8;

  public static final int sesl_action_button_src_size = 0x7f0700d9;

  public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 0x7f0700da;

  public static final int sesl_action_item_show_button_background_inset_horizontal = 0x7f0700db;

  public static final int sesl_action_item_show_button_background_inset_vertical = 0x7f0700dc;

  public static final int sesl_action_item_show_button_background_padding_horizontal = 0x7f0700dd;

  public static final int sesl_alert_dialog_button_bar_height = 0x7f0700de;

  public static final int sesl_appbar_bottom_padding = 0x7f0700df;

  public static final int sesl_background_dim = 0x7f0700e0;

  public static final int sesl_badge_additional_width = 0x7f0700e1;

  public static final int sesl_badge_default_width = 0x7f0700e2;

  public static final int sesl_bottom_navigation_active_item_max_width = 0x7f0700e3;

  public static final int sesl_bottom_navigation_active_text_size = 0x7f0700e4;

  public static final int sesl_bottom_navigation_baseline_margin_top = 0x7f0700e5;

  public static final int sesl_bottom_navigation_disabled_color_alpha = 0x7f0700e6;

  public static final int sesl_bottom_navigation_elevation = 0x7f0700e7;

  public static final int sesl_bottom_navigation_height = 0x7f0700e8;

  public static final int sesl_bottom_navigation_height_text = 0x7f0700e9;

  public static final int sesl_bottom_navigation_icon_inset = 0x7f0700ea;

  public static final int sesl_bottom_navigation_item_max_width = 0x7f0700eb;

  public static final int sesl_bottom_navigation_item_min_width = 0x7f0700ec;

  public static final int sesl_bottom_navigation_margin = 0x7f0700ed;

  public static final int sesl_bottom_navigation_padding = 0x7f0700ee;

  public static final int sesl_bottom_navigation_padding_textmode = 0x7f0700ef;

  public static final int sesl_bottom_navigation_shadow_height = 0x7f0700f0;

  public static final int sesl_bottom_navigation_show_button_background_inset_vertical = 0x7f0700f1;

  public static final int sesl_bottom_navigation_show_button_background_padding_horizontal = 0x7f0700f2;

  public static final int sesl_bottom_navigation_text_size = 0x7f0700f3;

  public static final int sesl_bottom_navigation_textmode_text_size = 0x7f0700f4;

  public static final int sesl_bottom_show_button_padding = 0x7f0700f5;

  /**
   * sesl_bottom_show_button_padding (0x7f0700f5) comes before _LR (0x7f0700f6), which comes before
   * _TB (0x7f0700f7). The shorter prefix sorts first, and 'L' precedes 'T'.
   */
  public static final int sesl_bottom_show_button_padding_LR = 0x7f0700f6;

  public static final int sesl_bottom_show_button_padding_TB = 0x7f0700f7;

  public static final int sesl_button_corner_radius = 0x7f0700f8;

  public static final int sesl_button_inset_horizontal = 0x7f0700f9;

  public static final int sesl_button_inset_vertical = 0x7f0700fa;

  public static final int sesl_button_padding_horizontal = 0x7f0700fb;

  public static final int sesl_button_padding_vertical = 0x7f0700fc;

  public static final int sesl_button_text_size = 0x7f0700fd;

  public static final int sesl_checked_text_padding = 0x7f0700fe;

  /**
   * sesl_config_prefDialogWidth at 0x7f0700ff is followed by 0x7f070100. Carrying into the next
   * hex digit is an ordinary + 1, so the sequence has no break there.
   */
  public static final int sesl_config_prefDialogWidth = 0x7f0700ff;

  public static final int sesl_context_menu_title_bottom_padding = 0x7f070100;

  public static final int sesl_context_menu_title_end_padding = 0x7f070101;

  public static final int sesl_context_menu_title_start_padding = 0x7f070102;

  public static final int sesl_context_menu_title_text_size = 0x7f070103;

  public static final int sesl_context_menu_title_top_padding = 0x7f070104;

  public static final int sesl_control_corner = 0x7f070105;

  public static final int sesl_control_inset = 0x7f070106;

  public static final int sesl_control_padding = 0x7f070107;

  public static final int sesl_description_text_size = 0x7f070108;

  public static final int sesl_dialog_background_inset_horizontal = 0x7f070109;

  public static final int sesl_dialog_background_inset_vertical = 0x7f07010a;

  public static final int sesl_dialog_body_text_line_spacing_extra = 0x7f07010b;

  public static final int sesl_dialog_body_text_margin_end = 0x7f07010c;

  public static final int sesl_dialog_body_text_margin_start = 0x7f07010d;

  public static final int sesl_dialog_body_text_padding_bottom = 0x7f07010e;

  public static final int sesl_dialog_body_text_padding_top = 0x7f07010f;

  public static final int sesl_dialog_body_text_scroll_margin_bottom = 0x7f070110;

  public static final int sesl_dialog_body_text_scroll_margin_top = 0x7f070111;

  public static final int sesl_dialog_body_text_scroll_padding_end = 0x7f070112;

  public static final int sesl_dialog_body_text_scroll_padding_start = 0x7f070113;

  public static final int sesl_dialog_body_text_size = 0x7f070114;

  public static final int sesl_dialog_button_bar_padding_bottom = 0x7f070115;

  public static final int sesl_dialog_button_bar_padding_horizontal = 0x7f070116;

  public static final int sesl_dialog_button_min_height = 0x7f070117;

  public static final int sesl_dialog_button_min_width = 0x7f070118;

  public static final int sesl_dialog_button_padding_horizontal = 0x7f070119;

  public static final int sesl_dialog_button_padding_horizontal_with_three_button = 0x7f07011a;

  public static final int sesl_dialog_button_padding_vertical = 0x7f07011b;

  public static final int sesl_dialog_button_shape_corner = 0x7f07011c;

  public static final int sesl_dialog_button_shape_inset_horizontal = 0x7f07011d;

  public static final int sesl_dialog_button_shape_inset_vertical = 0x7f07011e;

  public static final int sesl_dialog_button_shape_padding_horizontal = 0x7f07011f;

  public static final int sesl_dialog_button_show_background_inset_horizontal = 0x7f070120;

  public static final int sesl_dialog_button_show_background_inset_vertical = 0x7f070121;

  public static final int sesl_dialog_button_text_size = 0x7f070122;

  public static final int sesl_dialog_button_text_size_with_three_button = 0x7f070123;

  /**
   * These sesl_dialog_fixed_ names repeat the suffixes of the abc_dialog_fixed_ names at
   * 0x7f070002 to 0x7f070005, but they are separate constants with unrelated values, such as
   * 0x7f070124 here. A switch or map keyed on the value treats each pair as two distinct cases.
   */
  public static final int sesl_dialog_fixed_height_major = 0x7f070124;

  public static final int sesl_dialog_fixed_height_minor = 0x7f070125;

  public static final int sesl_dialog_fixed_width_major = 0x7f070126;

  public static final int sesl_dialog_fixed_width_minor = 0x7f070127;

  public static final int sesl_dialog_list_padding_bottom_no_buttons = 0x7f070128;

  public static final int sesl_dialog_list_padding_top_no_title = 0x7f070129;

  public static final int sesl_dialog_min_width_major = 0x7f07012a;

  public static final int sesl_dialog_min_width_minor = 0x7f07012b;

  public static final int sesl_dialog_padding = 0x7f07012c;

  public static final int sesl_dialog_padding_horizontal = 0x7f07012d;

  public static final int sesl_dialog_padding_top = 0x7f07012e;

  public static final int sesl_dialog_padding_vertical = 0x7f07012f;

  public static final int sesl_dialog_title_padding_bottom = 0x7f070130;

  public static final int sesl_dialog_title_padding_top = 0x7f070131;

  public static final int sesl_dialog_title_text_size = 0x7f070132;

  public static final int sesl_dialog_window_elevation = 0x7f070133;

  public static final int sesl_disabled_color_alpha = 0x7f070134;

  public static final int sesl_dropdown_list_item_min_width = 0x7f070135;

  public static final int sesl_edit_text_size = 0x7f070136;

  public static final int sesl_edit_textfield_cursor_inset = 0x7f070137;

  public static final int sesl_edit_textfield_cursor_width = 0x7f070138;

  public static final int sesl_fast_scroll_additional_touch_area = 0x7f070139;

  public static final int sesl_fast_scroll_preview_margin_end = 0x7f07013a;

  public static final int sesl_fast_scroll_thumb_margin_end = 0x7f07013b;

  public static final int sesl_fast_scroller_additional_bottom_padding = 0x7f07013c;

  public static final int sesl_fast_scroller_touch_target_min_size = 0x7f07013d;

  public static final int sesl_fast_scroller_track_padding = 0x7f07013e;

  public static final int sesl_go_to_top_scrollable_view_gap = 0x7f07013f;

  public static final int sesl_go_to_top_scrollable_view_size = 0x7f070140;

  public static final int sesl_hover_popup_corner_radius = 0x7f070141;

  public static final int sesl_hover_popup_elevation = 0x7f070142;

  public static final int sesl_hover_popup_padding_bottom = 0x7f070143;

  public static final int sesl_hover_popup_padding_left = 0x7f070144;

  public static final int sesl_hover_popup_padding_right = 0x7f070145;

  public static final int sesl_hover_popup_padding_top = 0x7f070146;

  public static final int sesl_hover_popup_text_size = 0x7f070147;

  public static final int sesl_hover_tooltip_popup_area_margin = 0x7f070148;

  public static final int sesl_hover_tooltip_popup_bottom_margin = 0x7f070149;

  public static final int sesl_hover_tooltip_popup_left_margin = 0x7f07014a;

  public static final int sesl_hover_tooltip_popup_right_margin = 0x7f07014b;

  public static final int sesl_hover_tooltip_popup_top_margin = 0x7f07014c;

  public static final int sesl_list_divider_height = 0x7f07014d;

  public static final int sesl_list_divider_inset = 0x7f07014e;

  public static final int sesl_list_item_padding_horizontal = 0x7f07014f;

  public static final int sesl_list_preferred_item_height = 0x7f070150;

  public static final int sesl_list_preferred_item_height_small = 0x7f070151;

  public static final int sesl_list_primary_text_size = 0x7f070152;

  public static final int sesl_list_secondary_text_size = 0x7f070153;

  public static final int sesl_list_subheader_min_height = 0x7f070154;

  public static final int sesl_list_subheader_padding_bottom = 0x7f070155;

  public static final int sesl_list_subheader_padding_top = 0x7f070156;

  public static final int sesl_list_subheader_text_size = 0x7f070157;

  /**
   * Despite the shared suffix, this value (0x7f070158) is unrelated to
   * sesl_action_bar_default_height at 0x7f0700cb. The two names cannot be exchanged without
   * changing the number a caller receives.
   */
  public static final int sesl_material_action_bar_default_height = 0x7f070158;

  public static final int sesl_material_action_bar_default_height_padding = 0x7f070159;

  public static final int sesl_material_extended_appbar_bottom_padding = 0x7f07015a;

  public static final int sesl_material_extended_appbar_title_padding = 0x7f07015b;

  public static final int sesl_menu_item_badge_end_margin = 0x7f07015c;

  public static final int sesl_menu_item_badge_size = 0x7f07015d;

  public static final int sesl_menu_item_badge_text_size = 0x7f07015e;

  public static final int sesl_menu_item_badge_top_margin = 0x7f07015f;

  public static final int sesl_menu_popup_bottom_margin = 0x7f070160;

  public static final int sesl_menu_popup_bottom_padding = 0x7f070161;

  public static final int sesl_menu_popup_corner_radius = 0x7f070162;

  public static final int sesl_menu_popup_elevation = 0x7f070163;

  public static final int sesl_menu_popup_max_height = 0x7f070164;

  public static final int sesl_menu_popup_max_height_mobile_keyboard = 0x7f070165;

  public static final int sesl_menu_popup_offset_horizontal = 0x7f070166;

  public static final int sesl_menu_popup_offset_vertical = 0x7f070167;

  public static final int sesl_menu_popup_scale_anim_pivot_x = 0x7f070168;

  public static final int sesl_menu_popup_stroke_width = 0x7f070169;

  public static final int sesl_menu_popup_stroke_width_dark = 0x7f07016a;

  public static final int sesl_menu_popup_top_margin = 0x7f07016b;

  public static final int sesl_menu_popup_top_padding = 0x7f07016c;

  public static final int sesl_more_show_button_background_inset_left = 0x7f07016d;

  public static final int sesl_more_show_button_background_inset_right = 0x7f07016e;

  public static final int sesl_navigation_bar_height = 0x7f07016f;

  public static final int sesl_panel_menu_list_width = 0x7f070170;

  public static final int sesl_popup_menu_item_bottom_padding = 0x7f070171;

  public static final int sesl_popup_menu_item_end_padding = 0x7f070172;

  public static final int sesl_popup_menu_item_min_height = 0x7f070173;

  public static final int sesl_popup_menu_item_min_width = 0x7f070174;

  public static final int sesl_popup_menu_item_start_padding = 0x7f070175;

  public static final int sesl_popup_menu_item_text_size = 0x7f070176;

  public static final int sesl_popup_menu_item_top_padding = 0x7f070177;

  /**
   * 0x7f070178 is the last hole, one position between sesl_popup_menu_item_top_padding
   * (0x7f070177) and this field. Every value after it, up to 0x7f0701d3, is consecutive.
   */
  public static final int sesl_preference_item_padding_vertical = 0x7f070179;

  public static final int sesl_preference_seekbar_value_width = 0x7f07017a;

  public static final int sesl_preference_switch_padding_vertical = 0x7f07017b;

  public static final int sesl_progress_bar_height = 0x7f07017c;

  public static final int sesl_progress_bar_min_height = 0x7f07017d;

  /**
   * large (0x7f07017e) comes before small (0x7f07017f), and small comes before small_title
   * (0x7f070180). Again the order follows spelling and prefix length, not what the words describe.
   */
  public static final int sesl_progress_bar_size_large = 0x7f07017e;

  public static final int sesl_progress_bar_size_small = 0x7f07017f;

  public static final int sesl_progress_bar_size_small_title = 0x7f070180;

  public static final int sesl_progress_circle_size = 0x7f070181;

  public static final int sesl_progress_circle_thickness = 0x7f070182;

  public static final int sesl_progress_dialog_circle_message_text_size = 0x7f070183;

  public static final int sesl_progress_dialog_circle_message_width = 0x7f070184;

  public static final int sesl_progress_dialog_circle_size = 0x7f070185;

  public static final int sesl_progress_dialog_padding_horizontal = 0x7f070186;

  public static final int sesl_progress_dialog_padding_vertical = 0x7f070187;

  public static final int sesl_progress_dialog_text_size = 0x7f070188;

  public static final int sesl_quick_controller_size = 0x7f070189;

  public static final int sesl_round_stroke_height = 0x7f07018a;

  public static final int sesl_search_dropdown_item_icon_width = 0x7f07018b;

  public static final int sesl_search_margin_end = 0x7f07018c;

  public static final int sesl_search_margin_start = 0x7f07018d;

  public static final int sesl_search_plate_height = 0x7f07018e;

  public static final int sesl_search_plate_radius_size = 0x7f07018f;

  public static final int sesl_search_result_subtitle_text_size = 0x7f070190;

  public static final int sesl_search_result_title_text_size = 0x7f070191;

  public static final int sesl_search_view_icon_height = 0x7f070192;

  public static final int sesl_search_view_icon_width = 0x7f070193;

  public static final int sesl_search_view_preferred_height = 0x7f070194;

  public static final int sesl_search_view_preferred_width = 0x7f070195;

  public static final int sesl_search_view_search_text_size = 0x7f070196;

  public static final int sesl_search_view_text_min_width = 0x7f070197;

  public static final int sesl_seekbar_ripple_radius = 0x7f070198;

  public static final int sesl_seekbar_track_height = 0x7f070199;

  public static final int sesl_select_dialog_item_padding_horizontal = 0x7f07019a;

  public static final int sesl_select_dialog_item_padding_vertical = 0x7f07019b;

  public static final int sesl_select_dialog_list_item_text_disabled_alpha = 0x7f07019c;

  public static final int sesl_select_dialog_list_item_text_size = 0x7f07019d;

  public static final int sesl_select_dialog_list_item_text_size_secondary = 0x7f07019e;

  public static final int sesl_select_dialog_padding_bottom = 0x7f07019f;

  public static final int sesl_select_dialog_padding_end = 0x7f0701a0;

  public static final int sesl_select_dialog_padding_start = 0x7f0701a1;

  public static final int sesl_select_dialog_padding_top = 0x7f0701a2;

  public static final int sesl_show_button_background_radius = 0x7f0701a3;

  public static final int sesl_show_button_background_stroke_width = 0x7f0701a4;

  public static final int sesl_spinner_item_bottom_padding = 0x7f0701a5;

  public static final int sesl_spinner_item_end_padding = 0x7f0701a6;

  public static final int sesl_spinner_item_start_padding = 0x7f0701a7;

  public static final int sesl_spinner_item_text_size = 0x7f0701a8;

  public static final int sesl_spinner_item_top_padding = 0x7f0701a9;

  public static final int sesl_switch_divider_height = 0x7f0701aa;

  public static final int sesl_switch_width = 0x7f0701ab;

  public static final int sesl_switchbar_height = 0x7f0701ac;

  public static final int sesl_switchbar_margin_end = 0x7f0701ad;

  public static final int sesl_switchbar_margin_start = 0x7f0701ae;

  public static final int sesl_switchbar_progress_margin_right = 0x7f0701af;

  public static final int sesl_tab_icon_size = 0x7f0701b0;

  public static final int sesl_tab_max_width = 0x7f0701b1;

  public static final int sesl_tab_scrollable_min_width = 0x7f0701b2;

  public static final int sesl_tab_text_size = 0x7f0701b3;

  public static final int sesl_tab_text_size_2line = 0x7f0701b4;

  public static final int sesl_tablayout_subtab_dot_badge_xoffset = 0x7f0701b5;

  public static final int sesl_tablayout_subtab_indicator_height = 0x7f0701b6;

  public static final int sesl_tablayout_subtab_indicator_radius = 0x7f0701b7;

  public static final int sesl_tablayout_subtab_indicator_stroke_width = 0x7f0701b8;

  public static final int sesl_tablayout_subtab_n_badge_xoffset = 0x7f0701b9;

  public static final int sesl_tablayout_subtab_side_space = 0x7f0701ba;

  public static final int sesl_text_size_body_1 = 0x7f0701bb;

  /**
   * The four display_ fields hold consecutive values 0x7f0701bc to 0x7f0701bf, so display_n equals
   * 0x7f0701bb + n for n from 1 to 4. This holds only while no other name sorts between them.
   */
  public static final int sesl_text_size_display_1 = 0x7f0701bc;

  public static final int sesl_text_size_display_2 = 0x7f0701bd;

  public static final int sesl_text_size_display_3 = 0x7f0701be;

  public static final int sesl_text_size_display_4 = 0x7f0701bf;

  public static final int sesl_text_size_headline = 0x7f0701c0;

  public static final int sesl_text_size_large = 0x7f0701c1;

  public static final int sesl_text_size_medium = 0x7f0701c2;

  public static final int sesl_text_size_menu = 0x7f0701c3;

  public static final int sesl_text_size_small = 0x7f0701c4;

  public static final int sesl_text_size_subhead = 0x7f0701c5;

  public static final int sesl_text_size_title = 0x7f0701c6;

  public static final int sesl_toast_padding_bottom = 0x7f0701c7;

  public static final int sesl_toast_padding_end = 0x7f0701c8;

  public static final int sesl_toast_padding_start = 0x7f0701c9;

  public static final int sesl_toast_padding_top = 0x7f0701ca;

  public static final int sesl_toast_text_size = 0x7f0701cb;

  public static final int sesl_toolbar_content_inset = 0x7f0701cc;

  public static final int sesl_tooltip_horizontal_padding = 0x7f0701cd;

  public static final int sesl_tooltip_margin = 0x7f0701ce;

  public static final int sesl_tooltip_precise_anchor_extra_offset = 0x7f0701cf;

  public static final int sesl_tooltip_precise_anchor_threshold = 0x7f0701d0;

  public static final int sesl_tooltip_vertical_padding = 0x7f0701d1;

  public static final int sesl_tooltip_y_offset_non_touch = 0x7f0701d2;

  /**
   * Final value 0x7f0701d3, which is 2131165651. A field appended after it at 0x7f0701d4 would
   * stay positive and leave every existing value untouched, so readers compiled earlier would
   * still match.
   */
  public static final int sesl_tooltip_y_offset_touch = 0x7f0701d3;
}
