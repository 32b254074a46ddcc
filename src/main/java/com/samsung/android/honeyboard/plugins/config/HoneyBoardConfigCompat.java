/*
 * Turns a JSON configuration string into a HoneyBoardConfiguration. It reads a top-level token, a
 * system_config object of six booleans, and a board_config object of language, view, editor and
 * connection values. Each lookup goes through a helper that catches JSONException, logs the
 * exception with the key name and returns a fallback, so a missing or mistyped key never aborts
 * parsing. Unparsable input and missing nested objects become empty JSONObjects, so every key
 * below them takes its default. The collected values then go through one Builder chain.
 */
package com.samsung.android.honeyboard.plugins.config;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HoneyBoardConfigCompat {

    /**
     * Fallback for the editor package name, the private options, and any list entry without an
     * item.
     */
    private static final String EMPTY_STRING = "";

    private static final String DEFAULT_LANGUAGE_CODE = "en";

    /**
     * Defaults used when board_config or the key is absent: input with no board_config yields
     * theme 1, language "en", and input, view and range types 0.
     */
    private static final int DEFAULT_THEME = 1;
    private static final int DEFAULT_INPUT_TYPE = 0;
    private static final int DEFAULT_VIEW_TYPE = 0;
    private static final int DEFAULT_INPUT_RANGE = 0;

    private static final int DEFAULT_EDITOR_INPUT_TYPE = 0;
    private static final int DEFAULT_EDITOR_IME_OPTION = 0;


    private static final String LOG_TAG = HoneyBoardConfigCompat.class.getSimpleName();

    /**
     * Does not throw on malformed JSON: a bad string yields a configuration of defaults only, with
     * token 0, every flag false and both lists empty.
     */
    public static HoneyBoardConfiguration getConfiguration(String config) {
        JSONObject honeyBoardObject = makeJSONObject(config);

        // The token falls back to 0 when the key is missing or cannot be read as an int.
        int token = getInt(honeyBoardObject, "token", 0);
        try {
            Float.parseFloat(getString(honeyBoardObject, "version", "1.0"));
        } catch (NumberFormatException e) {
            Log.e(LOG_TAG, e + "getConfiguration : item = version");
        }

        // A missing system_config gives an empty object, so all six flags below are false and each
        // miss is logged separately.
        JSONObject systemObject = getJSONObject(honeyBoardObject, "system_config");
        boolean isDexMode = getBoolean(systemObject, "dex_mode", false);
        boolean isDexPhoneDisplay = getBoolean(systemObject, "dex_phone_display", false);
        boolean isDexDesktopDisplay = getBoolean(systemObject, "dex_desktop_display", false);
        boolean isDexStandAloneMode = getBoolean(systemObject, "dex_standalone_mode", false);
        boolean isKnoxMode = getBoolean(systemObject, "knox_mode", false);
        boolean isCoverDisplayMode = getBoolean(systemObject, "cover_display_mode", false);

        // If board_config is missing, every value read from here to ic_index takes its fallback.
        JSONObject boardConfigObject = getJSONObject(honeyBoardObject, "board_config");
        int themeType = getInt(boardConfigObject, "theme_style", DEFAULT_THEME);
        String currentLanguageCode = getString(boardConfigObject, "current_language_code", DEFAULT_LANGUAGE_CODE);
        int inputType = getInt(boardConfigObject, "input_main_type", DEFAULT_INPUT_TYPE);
        int viewType = getInt(boardConfigObject, "view_type", DEFAULT_VIEW_TYPE);
        int inputRange = getInt(boardConfigObject, "range_type", DEFAULT_INPUT_RANGE);

        String editorPackageName = getString(boardConfigObject, "editor_package_name", EMPTY_STRING);
        int editorInputType = getInt(boardConfigObject, "editor_option_input_type", DEFAULT_EDITOR_INPUT_TYPE);
        int editorImeOption = getInt(boardConfigObject, "editor_option_ime_options", DEFAULT_EDITOR_IME_OPTION);
        String editorPrivateOptions = getString(boardConfigObject, "editor_option_private_ime_options", EMPTY_STRING);
        // Both lists are empty rather than null on any failure, so the Builder's list copies
        // always receive a non-null list.
        List<String> mimeTypes = getArrayList(boardConfigObject, "editor_option_mime_types");
        List<String> selectedLanguagesCode = getArrayList(boardConfigObject, "selected_languages_code");

        int editorContentType = getInt(boardConfigObject, "editor_content_type", 0);
        int inputBindingUid = getInt(boardConfigObject, "input_binding_uid", 0);
        int metadataFlags = getInt(boardConfigObject, "meta_data_flags", 0);
        int inputConnectionIndex = getInt(boardConfigObject, "ic_index", 0);

        return new HoneyBoardConfiguration.Builder(token)
                .setDexMode(isDexMode)
                .setDexPhoneDisplay(isDexPhoneDisplay)
                .setDexDesktopDisplay(isDexDesktopDisplay)
                .setDexStandAloneMode(isDexStandAloneMode)
                .setKnoxMode(isKnoxMode)
                .setCoverDisplayMode(isCoverDisplayMode)

                .setThemeStyle(themeType)
                .setCurrentLanguageCode(currentLanguageCode)
                .setInputType(inputType)
                .setViewType(viewType)
                .setInputRange(inputRange)

                .setEditorPackageName(editorPackageName)
                .setEditorInputType(editorInputType)
                .setEditorImeOptions(editorImeOption)
                .setEditorPrivateImeOptions(editorPrivateOptions)
                .setEditorMimeType(mimeTypes)
                .setSelectedLanguagesCode(selectedLanguagesCode)

                .setEditorContentType(editorContentType)
                .setInputBindingUid(inputBindingUid)
                .setMetaDataFlags(metadataFlags)
                .setInputConnectionIndex(inputConnectionIndex)
                .build();
    }

    /**
     * Expects an array of objects, each holding its text under "item". For example,
     * [{"item":"image/png"},{}] gives ["image/png", ""], because a missing or empty item becomes
     * EMPTY_STRING. If any element is not an object, the whole partial list is dropped and an
     * empty list is returned.
     */
    private static List<String> getArrayList(JSONObject jsonObject, String item) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray(item);
            List<String> list = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    list.add(getString(json, "item", EMPTY_STRING));
                }
            }
            return list;
        } catch (JSONException e) {
            Log.e(LOG_TAG, e + "getArrayList : item = " + item);
        }
        return new ArrayList<>();
    }

    /**
     * Returns defaultValue and logs when the key is missing or its value cannot be read as a
     * boolean.
     */
    private static boolean getBoolean(JSONObject jsonObject, String item, boolean defaultValue) {
        try {
            return jsonObject.getBoolean(item);
        } catch (JSONException e) {
            Log.e(LOG_TAG, e + "getBoolean : item = " + item);
        }
        return defaultValue;
    }

    private static int getInt(JSONObject jsonObject, String item, int defaultValue) {
        try {
            return jsonObject.getInt(item);
        } catch (JSONException e) {
            Log.e(LOG_TAG, e + "getInt : item = " + item);
        }
        return defaultValue;
    }

    /**
     * Returns a fresh empty object instead of null, so callers can keep looking up keys, which
     * then fall back to their defaults.
     */
    private static JSONObject getJSONObject(JSONObject jsonObject, String item) {
        try {
            return jsonObject.getJSONObject(item);
        } catch (JSONException e) {
            Log.e(LOG_TAG, e + "getJSONObject : item = " + item);
        }
        return new JSONObject();
    }

    /**
     * An empty string counts as absent: {"current_language_code":""} yields "en". This case
     * returns the default without logging, unlike a missing key.
     */
    private static String getString(JSONObject jsonObject, String item, String defaultValue) {
        try {
            String value = jsonObject.getString(item);
            if (!value.isEmpty()) {
                return value;
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, e + "getString : item = " + item);
        }
        return defaultValue;
    }

    /**
     * On a parse failure, logs the whole input string and returns an empty object, which drives
     * getConfiguration to all-default values.
     */
    private static JSONObject makeJSONObject(String config) {
        try {
            return new JSONObject(config);
        } catch (JSONException e) {
            Log.e(LOG_TAG, e + "makeJSONObject : configString = " + config);
        }
        return new JSONObject();
    }


}
