// Stand-in for the keyboard maker's plugin API (not served by any registry): what the keyboard
// host offers a toolbar-item plugin. Methods added after the first API version carry @Since.
package com.samsung.android.honeyboard.plugins.board;

import android.os.Bundle;

import com.samsung.android.honeyboard.plugins.annotations.Since;

public interface PluginBeeCallback {
    void addShortCut(String packageName, PluginBeeInfo info);

    int getApiVersion();

    void removeShortCut(String packageName);

    Bundle sendExtraData(Bundle data);

    void showBadge();

    void showToolTip(String contentDescription);

    @Since(2)
    void updateBeeInfo(PluginBeeInfo updateParam, String packageName);
}
