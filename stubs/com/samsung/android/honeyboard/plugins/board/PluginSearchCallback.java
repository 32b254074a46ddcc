// Stand-in for the keyboard maker's plugin API (not served by any registry): what the keyboard
// host offers a search-board plugin.
package com.samsung.android.honeyboard.plugins.board;

import android.os.Bundle;
import android.view.View;

import java.util.List;

public interface PluginSearchCallback {
    int getApiVersion();

    void responseSearchKeywords(List<String> keywords, Bundle extras);

    void responseSearchPreview(View view, Bundle extras);
}
