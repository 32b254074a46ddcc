// Stand-in for the keyboard program that hosts keyboard plugins (a host program, not rebuilt): it
// binds a plugin service, hands it its board callback, starts the plugin from its scan button, and
// keeps what the plugin types into the editor: committed text, and a line end for each editor
// action.
package com.samsung.android.honeyboard.host;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;

import com.samsung.android.honeyboard.plugins.board.PluginBoardCallback;
import com.samsung.android.honeyboard.plugins.common.FileTransformation;

import java.util.Map;
import java.util.function.Consumer;

public final class KeyboardHost implements PluginBoardCallback {
    private final Context context;
    private final Intent plugin;
    private final StringBuilder editor = new StringBuilder();
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        @SuppressWarnings("unchecked")
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof Consumer) {
                ((Consumer<PluginBoardCallback>) service).accept(KeyboardHost.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public KeyboardHost(Context context, Intent plugin) {
        this.context = context;
        this.plugin = plugin;
    }

    /** Loads the plugin: binds its service. */
    public boolean connect() {
        return context.bindService(plugin, connection, Context.BIND_AUTO_CREATE);
    }

    /** The plugin's button on the keyboard: starts the plugin. */
    public void pressPluginButton() {
        context.startService(plugin);
    }

    /** What the editor holds. */
    public synchronized String getEditorText() {
        return editor.toString();
    }

    @Override
    public synchronized void commitText(String text) {
        editor.append(text);
    }

    @Override
    public synchronized void performEditorAction() {
        editor.append('\n');
    }

    @Override
    public int getApiVersion() {
        return 1;
    }

    @Override
    public boolean checkPermissions(String... permissions) {
        return false;
    }

    @Override
    public void commitContentUri(Uri uri, String editorPackageName) {
    }

    @Override
    public void commitContentUri(Uri contentUri, String editorPackageName, FileTransformation fileTransformation,
            PersistableBundle otherParams) {
    }

    @Override
    public int getBackspaceRepeatInterval() {
        return 0;
    }

    @Override
    public void longPressBackspaceKey() {
    }

    @Override
    public void performBackspaceAction(int action) {
    }

    @Override
    public void playTouchFeedback() {
    }

    @Override
    public void pressBackspaceKey() {
    }

    @Override
    public Bundle sendExtraData(Bundle data) {
        return data;
    }

    @Override
    public void sendLog(Map<String, String> data, Bundle baseInfo) {
    }

    @Override
    public void startActivityDelegate(Bundle data) {
    }

    @Override
    public void switchToDefaultBoard() {
    }

    @Override
    public void switchToMyBoard() {
    }

    @Override
    public void switchToSearchBoard() {
    }
}
