/*
 * Holds parsed keyboard and editor settings as a read-only value object. Instances come only from
 * the nested Builder, whose constructor fixes the token and whose chained setters fill the other
 * fields before build copies them across. The Builder is package-private, so only code in this
 * package can construct one, such as the JSON reader alongside it. Both string lists are copied
 * when set on the Builder and again on every getter call, so no caller can change the lists an
 * instance holds.
 */
package com.samsung.android.honeyboard.plugins.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable class on inputting
 */
public class HoneyBoardConfiguration {

    /**
     * Fixed by the Builder constructor and has no setter; the JSON reader supplies 0 when the key
     * is absent.
     */
    private int mToken;

    private boolean mIsDexMode;
    private boolean mIsDexPhoneDisplay;
    private boolean mIsDexDesktopDisplay;
    private boolean mIsDexStandaloneMode;
    private boolean mIsKnoxMode;
    private boolean mIsCoverDisplayMode;

    private String mCurrentLanguageCode;
    private int mThemeType;
    private int mInputType;
    private int mViewType;
    private int mInputRange;

    private String mEditorPackageName;
    private int mEditorInputType;
    private int mEditorImeOptions;
    /**
     * Stored by setEditorPrivateImeOptions and returned by getEditorPrivateOptions.
     */
    private String mEditorPrivateOptions;
    /**
     * Never handed out directly; the getter returns copies.
     */
    private List<String> mEditorMimeType;
    private List<String> mSelectedLanguagesCode;

    private int mEditorContentType;
    private int mInputBindingUid;
    private int mMetaDataFlags;
    private int mInputConnectionIndex;

    /**
     * Copies every Builder field. The list references are shared with the Builder, but its setters
     * always replace its lists rather than modify them, so reusing a Builder after build leaves
     * earlier instances unchanged.
     */
    private HoneyBoardConfiguration(Builder builder) {
        mToken = builder.mToken;

        mIsDexMode = builder.mIsDexMode;
        mIsDexPhoneDisplay = builder.mIsDexPhoneDisplay;
        mIsDexDesktopDisplay = builder.mIsDexDesktopDisplay;
        mIsDexStandaloneMode = builder.mIsDexStandaloneMode;
        mIsKnoxMode = builder.mIsKnoxMode;
        mIsCoverDisplayMode = builder.mIsCoverDisplayMode;

        mCurrentLanguageCode = builder.mCurrentLanguageCode;
        mThemeType = builder.mThemeType;
        mInputType = builder.mInputType;
        mViewType = builder.mViewType;
        mInputRange = builder.mInputRange;

        mEditorPackageName = builder.mEditorPackageName;
        mEditorInputType = builder.mEditorInputType;
        mEditorImeOptions = builder.mEditorImeOptions;
        mEditorPrivateOptions = builder.mEditorPrivateOptions;
        mEditorMimeType = builder.mEditorMimeType;
        mSelectedLanguagesCode = builder.mSelectedLanguagesCode;

        mEditorContentType = builder.mEditorContentType;
        mInputBindingUid = builder.mInputBindingUid;
        mMetaDataFlags = builder.mMetaDataFlags;
        mInputConnectionIndex = builder.mInputConnectionIndex;
    }

    /**
     * Null if the Builder never set it; the JSON reader always sets it, falling back to "en".
     */
    public String getCurrentLanguageCode() {
        return mCurrentLanguageCode;
    }

    public int getEditorContentType() {
        return mEditorContentType;
    }

    public int getEditorImeOptions() {
        return mEditorImeOptions;
    }

    public int getEditorInputType() {
        return mEditorInputType;
    }

    /**
     * Returns a new copy on each call, so the caller's edits are not seen by this instance.
     * Requires the Builder to have received a list: an unset field is null, and copying null
     * throws NullPointerException.
     */
    public List<String> getEditorMimeType() {
        return new ArrayList<>(mEditorMimeType);
    }

    public String getEditorPackageName() {
        return mEditorPackageName;
    }

    public String getEditorPrivateOptions() {
        return mEditorPrivateOptions;
    }

    public int getInputBindingUid() {
        return mInputBindingUid;
    }

    public int getInputConnectionIndex() {
        return mInputConnectionIndex;
    }

    public int getInputRange() {
        return mInputRange;
    }

    public int getInputType() {
        return mInputType;
    }

    public int getMetaDataFlags() {
        return mMetaDataFlags;
    }

    /**
     * Follows the same copy-on-read rule and the same non-null requirement as getEditorMimeType.
     */
    public List<String> getSelectedLanguagesCode() {
        return new ArrayList<>(mSelectedLanguagesCode);
    }

    public int getThemeType() {
        return mThemeType;
    }

    public int getToken() {
        return mToken;
    }

    public int getViewType() {
        return mViewType;
    }

    public boolean isCoverDisplayMode() {
        return mIsCoverDisplayMode;
    }

    public boolean isDexDesktopDisplay() {
        return mIsDexDesktopDisplay;
    }

    public boolean isDexMode() {
        return mIsDexMode;
    }

    public boolean isDexPhoneDisplay() {
        return mIsDexPhoneDisplay;
    }

    public boolean isDexStandaloneMode() {
        return mIsDexStandaloneMode;
    }

    public boolean isKnoxMode() {
        return mIsKnoxMode;
    }

    /**
     * Package-private, with package-private setters, so only code in this package can assemble a
     * configuration. Fields left unset keep the Java defaults of false, 0 or null.
     */
    static class Builder {

        private final int mToken;
        private boolean mIsDexMode;
        private boolean mIsDexPhoneDisplay;
        private boolean mIsDexDesktopDisplay;
        private boolean mIsDexStandaloneMode;
        private boolean mIsKnoxMode;
        private boolean mIsCoverDisplayMode;
        private String mCurrentLanguageCode;
        private int mThemeType;
        private int mInputType;
        private int mViewType;
        private int mInputRange;
        private String mEditorPackageName;
        private int mEditorInputType;
        private int mEditorImeOptions;
        private String mEditorPrivateOptions;
        private List<String> mEditorMimeType;
        private List<String> mSelectedLanguagesCode;
        /**
         * The explicit 0 matches the implicit default of the other int fields.
         */
        private int mEditorContentType = 0;
        private int mInputBindingUid;
        private int mMetaDataFlags;
        private int mInputConnectionIndex;

        /**
         * The token is the only required value and cannot change after this point.
         */
        Builder(int token) {
            mToken = token;
        }

        /**
         * May be called more than once; each call creates a new instance from the current setter
         * values.
         */
        public HoneyBoardConfiguration build() {
            return new HoneyBoardConfiguration(this);
        }

        /**
         * Each setter returns this, so the whole configuration can be built in one chained
         * expression.
         */
        Builder setCoverDisplayMode(boolean coverDisplayMode) {
            mIsCoverDisplayMode = coverDisplayMode;
            return this;
        }

        Builder setCurrentLanguageCode(String currentLanguageCode) {
            mCurrentLanguageCode = currentLanguageCode;
            return this;
        }

        Builder setDexDesktopDisplay(boolean dexDesktopDisplay) {
            mIsDexDesktopDisplay = dexDesktopDisplay;
            return this;
        }

        Builder setDexMode(boolean dexMode) {
            mIsDexMode = dexMode;
            return this;
        }

        Builder setDexPhoneDisplay(boolean dexPhoneDisplay) {
            mIsDexPhoneDisplay = dexPhoneDisplay;
            return this;
        }

        /**
         * Stores into mIsDexStandaloneMode, which is read back through isDexStandaloneMode.
         */
        Builder setDexStandAloneMode(boolean dexStandAloneMode) {
            mIsDexStandaloneMode = dexStandAloneMode;
            return this;
        }

        Builder setEditorContentType(int editorContentType) {
            mEditorContentType = editorContentType;
            return this;
        }

        Builder setEditorImeOptions(int editorImeOptions) {
            mEditorImeOptions = editorImeOptions;
            return this;
        }

        Builder setEditorInputType(int editorInputType) {
            mEditorInputType = editorInputType;
            return this;
        }

        /**
         * Copies the given list so later changes by the caller do not reach the built
         * configuration; a null argument throws NullPointerException from the copy.
         */
        Builder setEditorMimeType(List<String> editorMimeType) {
            mEditorMimeType = new ArrayList<>(editorMimeType);
            return this;
        }

        Builder setEditorPackageName(String editorPackageName) {
            mEditorPackageName = editorPackageName;
            return this;
        }

        Builder setEditorPrivateImeOptions(String editorPrivateOptions) {
            mEditorPrivateOptions = editorPrivateOptions;
            return this;
        }

        Builder setInputBindingUid(int inputBindingUid) {
            mInputBindingUid = inputBindingUid;
            return this;
        }

        Builder setInputConnectionIndex(int inputConnectionIndex) {
            mInputConnectionIndex = inputConnectionIndex;
            return this;
        }

        Builder setInputRange(int inputRange) {
            mInputRange = inputRange;
            return this;
        }

        Builder setInputType(int inputType) {
            mInputType = inputType;
            return this;
        }

        Builder setKnoxMode(boolean knoxMode) {
            mIsKnoxMode = knoxMode;
            return this;
        }

        Builder setMetaDataFlags(int metaDataFlags) {
            mMetaDataFlags = metaDataFlags;
            return this;
        }

        /**
         * Follows the same defensive copy and null rule as setEditorMimeType.
         */
        Builder setSelectedLanguagesCode(List<String> selectedLanguagesCode) {
            mSelectedLanguagesCode = new ArrayList<>(selectedLanguagesCode);
            return this;
        }

        /**
         * Writes mThemeType, which is read back through getThemeType.
         */
        Builder setThemeStyle(int theme) {
            mThemeType = theme;
            return this;
        }

        Builder setViewType(int viewType) {
            mViewType = viewType;
            return this;
        }
    }

}
