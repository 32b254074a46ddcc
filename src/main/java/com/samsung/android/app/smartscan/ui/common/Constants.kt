/*
 * Holds the shared parameter keys, integer request codes and fixed help addresses that screens use
 * to pass values to each other and route their results, plus a nested set of menu ids used for
 * analytics reporting. Every member is a const val, so the compiler copies each value into the
 * code that reads it, and a changed value only takes effect in code that is recompiled. Nothing
 * here holds state or needs calls in a set order. The values only have to match between the code
 * that writes a key or code and the code that reads it back.
 */
package com.samsung.android.app.smartscan.ui.common

object Constants {

    /**
     * The key under which a request code is passed along, so the receiving screen can tell which
     * flow opened it.
     */
    const val REQUEST_CODE = "request_code"

    /**
     * These names are lookup keys, so the sender and the reader must use the very same string; a
     * reader using any other string finds no value.
     */
    const val PARAM_OLD_PROFILE_KEY = "old_profile_key"
    const val PARAM_PROFILE_KEY = "profile_key"
    const val PARAM_IS_CREATION = "is_creation"

    /**
     * Codes for selection screens sit in the 1001 to 1005 block, apart from the 100-series dialog
     * codes and the 2000 and 3000 blocks below, so one result handler can compare against all of
     * them.
     */
    const val REQUEST_CODE_SELECT_ACTIVITIES = 1001
    const val REQUEST_CODE_SELECT_ACTIVITIES_FOR_CREATION = 1002
    const val REQUEST_CODE_SELECT_ACTIVITIES_FOR_DUPLICATION = 1003
    const val REQUEST_CODE_SELECT_ONE_APP = 1004
    const val REQUEST_CODE_SELECT_PACKAGES_FOR_INTENT_OUTPUT = 1005

    /**
     * Dialog and secondary-screen codes use the 100 to 109 block.
     */
    const val REQUEST_CODE_PROFILE_NAME_DIALOG_FOR_NEW_PROFILE = 100
    const val REQUEST_CODE_PROFILE_NAME_DIALOG_FOR_DUPLICATION = 101
    const val REQUEST_CODE_PROFILE_NAME_DIALOG_FOR_RENAMING = 102
    const val REQUEST_CODE_SHOW_SELECT_PROFILE_ACTIVITY_FOR_DUPLICATION = 103
    const val REQUEST_CODE_SHOW_EXPORT_DIALOG_FRAGMENT = 104
    const val REQUEST_CODE_SHOW_CONFIRM_DIALOG_FRAGMENT_FOR_IMPORT_CONFIG = 105
    const val REQUEST_CODE_SHOW_IMPORT_DIALOG_FRAGMENT = 106
    const val REQUEST_CODE_SHOW_SEARCH_ACTIVITY = 107
    const val REQUEST_CODE_RESET_PROFILE = 108
    const val REQUEST_CODE_DELETE_PROFILE = 109

    /**
     * The 2000 block covers permission, file-picking and QR-import results.
     */
    const val REQUEST_CODE_EXTERNAL_PERMISSION = 2000
    const val REQUEST_CODE_CHOOSE_FILE = 2001
    const val REQUEST_CODE_IMPORT_QRCODE_ZXING = 2002
    const val REQUEST_CODE_IMPORT_QRCODE_BELRITRA = 2003

    /**
     * The 3000 block is kept for data formatting rule screens and dialogs.
     */
    const val REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_NEW_RULE = 3001
    const val REQUEST_CODE_SHOW_SELECT_RULE_ACTIVITY_FOR_DUPLICATION = 3002
    const val REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_DUPLICATION = 3003
    const val REQUEST_CODE_ADFRULE_DIALOG_FOR_DELETE = 3004
    const val REQUEST_CODE_ADFRULE_NAME_DIALOG_FOR_RENAMING = 3004
    const val REQUEST_CODE_CLONE_FROM_SAVED_RULES = 3005
    const val REQUEST_CODE_ADF_ADD_ACTIONS = 3006
    const val REQUEST_CODE_DELETE_ADF_RULE = 3007

    /**
     * This code falls outside every numbered block above.
     */
    const val REQUEST_CODE_SHOW_CONFIRM_DIALOG_INCOMPLETE_ADF_RULE = 2525

    /**
     * Keys for passing an app, a list position and the activity or package choices between
     * selection screens.
     */
    const val APP_NAME = "appname"
    const val SELECTED_POS = "pos"
    const val SELECTED_ACTIVITIES = "selected_activities"
    const val ALL_ACTIVITIES = "all"
    const val SELECTED_PACKAGES = "selected_packages"
    const val SELECTED_PKG = "selected_pkg"

    /**
     * There are two distinct negative sentinels, -1 and -2, so a check for one can never match the
     * other.
     */
    const val INVALID_INPUT_TYPE_EDIT_DIALOG = -1
    const val INVALID_VALIDATOR_FOR_EDIT_DIALOG = -2

    /**
     * Key under which scanned QR data is passed on.
     */
    const val INTENT_IMPORT_QRCODE_DATA_KEY = "qrcode_data_key"

    // Keys for Advance Data Formatting Settings
    const val PARAM_ADF_RULES = "adf_rule_names"
    /**
     * Rule and action positions are passed as indexes, so the reader must resolve them against the
     * same list order that the sender used.
     */
    const val PARAM_ADF_RULE_INDEX = "adf_rule_idx"
    const val PARAM_ADF_ACTION_INDEX = "adf_action_index"
    const val PARAM_ADF_SELECTED_ACTIONS = "adf_selected_actions"
    const val PARAM_ADF_RULE_NAME = "adf_rule_name"
    const val PARAM_ADF_OLD_RULE_IDX = "adf_old_rule_idx"
    const val PARAM_ADF_TITLE_DESCRIPTION = "adf_title_description"

    /**
     * Keys that tell a settings page which hierarchy and title to show, and whether child groups
     * open on a new page.
     */
    const val PARAM_SETTINGS_HIERARCHY = "settings_hierarchy"
    const val PARAM_SETTINGS_TITLE = "settings_title"
    const val PARAM_SETTINGS_SHOW_CHILD_GROUPS_IN_NEW_PAGE = "show_child_groups_in_new_page"

    // URI constants for Online Help
    const val URI_GUIDES = "https://docs.samsungknox.com/admin/knox-capture/welcome.htm"
    /**
     * Addresses are used exactly as written. The ones that end in a fragment point to a section of
     * the same page as the plain FAQ address.
     */
    const val URI_TUTORIALS_ADMIN = "https://docs.samsungknox.com/admin/knox-capture/admin-tutorial/overview.htm"
    const val URI_TUTORIALS_WORKER = "https://docs.samsungknox.com/admin/knox-capture/user-tutorial/getting-started.htm"
    const val URI_FAQS = "https://docs.samsungknox.com/admin/knox-capture/faqs.htm"
    const val URI_FAQ_TRIAL_LICENSE = "https://docs.samsungknox.com/admin/knox-capture/faqs.htm#faq-trial-license"
    const val URI_UNSUPPORTED_DEVICE = "https://docs.samsungknox.com/admin/knox-capture/faqs.htm#faq-unsupported"
    const val URI_RELEASE_NOTES = "https://docs.samsungknox.com/admin/knox-capture/release-notes.htm"
    const val URI_KNOX_SUPPORT = "https://www.samsungknox.com/support"
    const val URI_CONTACT_US = "https://www.samsungknox.com/solutions/it-solutions/knox-capture#product-get-started"

    const val URL_HOW_IT_WORKS = "https://docs.samsungknox.com/admin/knox-capture/how-it-works/overview.htm"

    /**
     * Menu ids used for Knox Analytics reporting.
     */
    object KnoxAnalyticsConstants {
        // Main
        const val MENU_ADMIN_IME = "9001"
        /**
         * Ids are strings, not numbers, so any leading zero is kept. On the main screen, the 9000
         * block is used for the admin side and the 1000 block for the worker side.
         */
        const val MENU_ADMIN_HWKEY = "9002"
        const val MENU_WORKER_IME = "1001"
        const val MENU_WORKER_HWKEY = "1002"
        const val MENU_WORKER_VIEW_PROFILE = "1003"
        const val MENU_WORKER_SUPPORT = "1004"
        const val MENU_WORKER_ABOUT = "1005"

        // Profile List
        const val MENU_CREATE_NEW_PROFILE = "0201"
        /**
         * The first two digits name the group, 02 here, and the last two name the item. As an Int,
         * "0201" would become 201 and lose that layout.
         */
        const val MENU_DUPLICATE_PROFILE = "0202"
        const val MENU_TEST_APPS = "0203"
        const val MENU_IMPORT = "0204"
        const val MENU_CAMERA_SCAN_TRIGGERS = "0205"
        const val MENU_DELETE_PROFILE = "0206"
        const val MENU_SUPPORT = "0207"
        const val MENU_ABOUT = "0208"
        const val MENU_FLOATING_SHARE = "0209"
        const val MENU_SHARE_SAVE_FILE_OK = "0210"

        // Single Profile
        const val MENU_DEFAULT_DUPLICATE = "0301"
        /**
         * The 03 group covers single-profile settings, numbered 0301 to 0316.
         */
        const val MENU_DEFAULT_RESET = "0302"
        const val MENU_SAVE_TAB = "0303"
        const val MENU_SAVE_ENTER = "0304"
        const val MENU_SAVE_CARRIAGE = "0305"
        const val MENU_SAVE_ASCII_CONTROL = "0306"
        const val MENU_SAVE_ASCII_PRINTABLE = "0307"
        const val MENU_KEY_EVENT_DELAY = "0308"
        const val MENU_PREFIX = "0309"
        const val MENU_SUFFIX = "0310"
        const val MENU_APPEND_TAB = "0311"
        const val MENU_APPEND_ENTER = "0312"
        const val MENU_SEND_HEX = "0313"
        const val MENU_INTENT_OUTPUT_SELECT_APP_PACKAGES = "0314"
        const val MENU_ADF_CREATE_RULE = "0315"
        const val MENU_ADF_ADD_FROM_SAVED_RULES = "0316"

        // sub menu id for MENU_FLOATING_SHARE
        const val MENU_FLOATING_SHARE_FILE = "0"
        /**
         * These are single-digit sub ids that are only meaningful together with
         * MENU_FLOATING_SHARE. On their own, they are not unique.
         */
        const val MENU_FLOATING_SHARE_NFC = "1"
        const val MENU_FLOATING_SHARE_EMAIL = "2"
        const val MENU_FLOATING_SHARE_QR = "3"
        const val MENU_FLOATING_SHARE_NEARBY = "4"

        // Import
        const val MENU_IMPORT_FILE_OK = "0501"
        /**
         * Each import result has its own group prefix: 05 for file import and 06 for QR import.
         */
        const val MENU_IMPORT_QR_OK = "0601"

        // Manage Apps
        const val MENU_MANAGE_APPS = "0701"

        // Duplicate Others
        const val MENU_DUPLICATE_OTHERS = "0702"

        // Rename Others
        const val MENU_RENAME_OTHERS = "0703"

        // Delete Others
        const val MENU_DELETE_OTHERS = "0704"

        // Share QR
        const val MENU_SHARE_QR_SAVE_FILE = "0401"
        /**
         * The 04 group covers the QR share choices.
         */
        const val MENU_SHARE_QR_EMAIL = "0402"

        // Visual Selection
        const val MENU_SELECT_ALL_ACTIVITIES = "0801"
        /**
         * The 08 group covers activity selection.
         */
        const val MENU_VISUAL_SELECTION = "0802"
        const val MENU_VISUAL_SELECTION_DONE = "0803"
    }
}
