/*
 * Holds the fixed strings and numbers shared across profile handling: ADF action and criteria
 * names, profile, trigger, keystroke, intent and scanner key names, intent delivery modes, intent
 * output extra names, operation result codes and display labels. Every member is a const val, so
 * the compiler copies each value into every place it is used, and no instance or setup order is
 * involved.
 */
package com.samsung.android.app.smartscan.profile

object ProfileConstants {
  // ADF Actions constants
  const val SKIP_TO_START = "action_skip_to_start"
  const val SKIP_AHEAD = "action_skip_ahead_by"
  const val SKIP_BACK = "action_skip_back_by"
  const val SEND_CHAR = "action_send_char"
  const val SEND_STRING = "action_send_string"
  const val SEND_PAUSE = "action_send_pause_for"
  const val SEND_NEXT = "action_send_next"
  const val SEND_UP_TO = "action_send_up_to"
  const val SEND_REMAINING = "action_send_remaining_chars"
  const val MOVE_AHEAD_TO = "action_move_ahead_to"
  const val CRUNCH_SPACES = "action_crunch_all_spaces"
  const val REMOVE_SPACES = "action_remove_all_spaces"
  const val TRIM_LEFT_ZEROS = "action_remove_leading_zeros"
  const val PAD_LEFT_ZEROS = "action_pad_with_zeros_on_the_left"
  const val REPLACE_STRING = "action_replace_string"
  const val REMOVE_CHARS = "action_remove_chars"
  const val MOVE_PAST_A = "action_move_past"
  /**
   * Both input keys also begin with "action_", so a startsWith("action_") test matches them as
   * well as every action name above and cannot tell the two groups apart.
   */
  const val ADF_ACTION_INPUT1 = "action_input1_value"
  const val ADF_ACTION_INPUT2 = "action_input2_value"
  const val ADF_CRITERIA_STRING = "string_to_check_for"
  const val ADF_CRITERIA_STRPOS = "start_pos"
  const val ADF_CRITERIA_STRLEN = "string_len_prerequisite"
  const val ADF_CRITERIA_SYMBOLOGIES = "barcode_types"



  // Other constants
  const val MAX_PROFILE_NAME_LEN = 18
  /**
   * Both limits are 18, but they are separate constants, so one can change without the other.
   */
  const val MAX_ADFRULE_NAME_LEN = 18

  /**
   * This value, "intent0" and "rule0" follow the same pattern: a lowercase word followed by the
   * index 0.
   */
  const val GLOBAL_PROFILE_NAME = "profile0"

  /**
   * The trigger values use hyphens, while the key names below use underscores.
   */
  const val TRIGGER_HARDWARE_KEY = "hardware-key"
  const val TRIGGER_FLOATING_ACTION = "floating-button"
  const val TRIGGER_IME = "ime-button"
  const val HWKEY_XCOVER = "xcover-key"
  const val HWKEY_TOP = "top-key"

  const val KEY_APPLICATIONS = "applications"
  const val KEY_PACKAGENAME = "package_name"
  const val KEY_CLASSNAME = "class_name"
  const val KEY_TRIGGERS = "triggers"
  const val KEY_HARDWAREKEY_SEL = "hardwarekeysel"

  /**
   * All keystroke setting keys begin with "keystroke" except the hex, append and prefix or postfix
   * keys from KEY_SEND_AS_HEX down.
   */
  const val KEY_KEYSTROKE = "keystroke"
  const val KEY_CHARACTER_DELAY = "keystroke_character_delay"
  const val KEY_SEND_LINE_FEED_AS = "keystroke_send_line_feed_as"
  const val KEY_SEND_TAB_AS = "keystroke_send_tab_as"
  const val KEY_SEND_CARRIAGE_RETURN_AS = "keystroke_send_carriage_return_as"
  const val KEY_SEND_ASCII_PRINTABLE_CHARS_AS = "keystroke_send_ascii_printable_chars_as"
  const val KEY_SEND_ASCII_CONTROL_CHARS_AS = "keystroke_send_ascii_control_chars_as"
  const val KEY_SEND_AS_HEX = "send_as_hex"
  const val KEY_APPEND_TAB = "append_tab"
  const val KEY_APPEND_ENTER = "append_enter"
  const val KEY_PREFIX_TO_DATA = "prefix_to_data"
  const val KEY_POSTFIX_TO_DATA = "postfix_to_data"

  const val KEY_INTENT_OUTPUT = "intent_output"
  const val KEY_INTENT_OUTPUT_DEFAULT_INTENT = "intent0"
  const val KEY_INTENT_COMPONENT_INFORMATION = "intent_component_information"
  const val KEY_INTENT_ACTION = "intent_action"
  const val KEY_INTENT_CATEGORY = "intent_category"
  /**
   * A startsWith test with this prefix matches "intent_output", "intent_action", "intent_delivery"
   * and the other underscore keys. It does not match "intent0" or "intents", because neither has
   * an underscore after "intent".
   */
  const val KEY_INTENT_PREFIX = "intent_"
  const val KEY_INTENT_DELIVERY = "intent_delivery"
  const val KEY_INTENT_TEST_MODE = "intent_in_testmode"

  /**
   * Three of these values match the names of the Android Context methods for starting an activity,
   * a service and a foreground service. The broadcast value is a phrase containing a space.
   */
  const val INTENT_DELIVERY_VAL_ACTIVITY = "startActivity"
  const val INTENT_DELIVERY_VAL_SERVICE = "startService"
  const val INTENT_DELIVERY_VAL_FOREGROUNDSERVICE = "startForegroundService"
  const val INTENT_DELIVERY_VAL_BROADCAST = "broadcast intent"

  const val KEY_BDF = "bdf"
  const val KEY_ADF = "adf"
  const val KEY_ADF_RULES = "rules"
  const val KEY_ADF_ACTIONS = "actions"
  const val KEY_ADF_ACTION = "action"
  const val KEY_ADFCRITERIA = "criteria"
  const val KEY_INTENTS = "intents"
  const val KEY_NAME =  "name"
  const val KEY_ENABLE =  "enable"
  const val KEY_ID =  "id"
  const val KEY_LICENSE_REQD = "license_required"
  const val KEY_GLOBALCONFIG = "global_config"
  const val KEY_PROFILES = "profiles"
  const val KEY_SCANNERS =  "scanners"
  const val KEY_LAST_MODIFIED_TIME = "last_modified_time"
  const val KEY_SCHEMA_VERSION = "schema_version"
  const val KEY_SELECTED_BUNDLE_KEY = "selected_bundle_key"
  const val KEY_ADF_DEFAULT_RULE = "rule0"

  /**
   * Each scanner type value is a single lowercase token, with an underscore only in "generic_hw".
   */
  const val KEY_SCANNER_TYPE_CAMERA = "camera"
  const val KEY_SCANNER_TYPE_USB = "usb"
  const val KEY_SCANNER_TYPE_BLUETOOTH = "bluetooth"
  const val KEY_SCANNER_TYPE_GENERIC_HW = "generic_hw"

  const val KEY_CAMERA_SCANNER_SELECTION = "camera_scanner_selection"
  const val KEY_HARDWARE_SCANNER_SELECTION = "hardware_scanner_selection"
  const val KEY_GENERIC_HARDWARE_SCANNER = "generic_hardware_scanner"

  const val KEY_ENABLE_DATA_WEDGE = "enable_smartscan"


  // Intent output extra keys
  const val INTENT_OUTPUT_SCAN_SOURCE = "com.samsung.smartscan.scan_source"
  /**
   * These six extra names share one dotted prefix. None of the key names above contain a dot, so
   * the two groups cannot collide.
   */
  const val INTENT_OUTPUT_SCANNER_TYPE = "com.samsung.smartscan.scanner_type"
  const val INTENT_OUTPUT_SYMBOLOGY_TYPE = "com.samsung.smartscan.symblogy_type"
  const val INTENT_OUTPUT_SCANNED_BUNDLE_LIST = "com.samsung.smartscan.scanned_bundle_list"

  const val INTENT_OUTPUT_UNPROCESSED_RAW_DATA = "com.samsung.smartscan.unprocessed_raw_data"
  const val INTENT_OUTPUT_UNPROCESSED_STRING_DATA = "com.samsung.smartscan.unprocessed_string_data"

  /**
   * Success is 0 and every error is negative, so a result below 0 marks a failure. The tens digit
   * groups the errors: -1x for profile names, -21 for the file, -31 for app association and -41
   * for lookup.
   */
  const val OP_SUCCESS = 0
  const val OP_ERROR_UNKNOWN = -1
  const val OP_ERROR_PROFILE_WITH_NAME_EXISTS = -11
  const val OP_ERROR_PROFILE_NAME_EMPTY_OR_TOO_LONG = -12
  const val OP_ERROR_INVALID_FILE = -21
  const val OP_ERROR_INVALID_APP_ASSOCIATION_TO_PROFILE = -31
  const val OP_ERROR_PROFILE_WITH_NAME_NOT_FOUND = -41

  // Display names of ASCII character send options
  const val ASCII_CHARS_AS_NONE = "None"
  /**
   * These four labels are plain display text, so editing one changes the exact string that any
   * code comparing against it must match.
   */
  const val ASCII_CHARS_AS_KEY_EVENT = "Key event"
  const val ASCII_CHARS_AS_STRING = "String"
  const val ASCII_CHARS_AS_BOTH_STRING_AND_KEY_EVENT = "Both String and Key event"

  // Supported camera scanner names
  const val DEFAULT_CAMERA_SCANNER_GOOGLE = "Google"
  const val DEFAULT_CAMERA_SCANNER_BELRITRA = "Belritra"

  // Supported hardware scanner names
  const val DEFAULT_HARDWARE_SCANNER_GENERIC_USB = "Generic Bluetooth"


}
