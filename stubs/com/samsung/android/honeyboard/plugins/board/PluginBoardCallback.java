// Stand-in for the keyboard maker's plugin API (not served by any registry): what the keyboard
// host offers a plugin that replaces the keys with its own board. Methods added after the first
// API version carry @Since.
package com.samsung.android.honeyboard.plugins.board;

import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.samsung.android.honeyboard.plugins.annotations.Since;
import com.samsung.android.honeyboard.plugins.common.FileTransformation;

import java.util.Map;

public interface PluginBoardCallback {
    boolean checkPermissions(String... permissions);

    void commitContentUri(Uri uri, String editorPackageName);

    void commitContentUri(Uri contentUri, String editorPackageName, FileTransformation fileTransformation,
            PersistableBundle otherParams);

    void commitText(String text);

    int getApiVersion();

    int getBackspaceRepeatInterval();

    @Deprecated
    void longPressBackspaceKey();

    void performBackspaceAction(int action);

    void performEditorAction();

    void playTouchFeedback();

    @Deprecated
    void pressBackspaceKey();

    Bundle sendExtraData(Bundle data);

    void sendLog(Map<String, String> data, Bundle baseInfo);

    @Since(2)
    void startActivityDelegate(Bundle data);

    void switchToDefaultBoard();

    void switchToMyBoard();

    void switchToSearchBoard();
}
