package com.samsung.android.honeyboard.plugins.board.wrapper;

import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import com.samsung.android.honeyboard.plugins.annotations.Since;
import com.samsung.android.honeyboard.plugins.board.PluginBoardCallback;
import com.samsung.android.honeyboard.plugins.common.FileTransformation;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is for organizing backward compatibility
 *
 * @see PluginBoardCallback
 */
public class PluginBoardCallbackWrapper implements PluginBoardCallback {
    private static final String TAG = PluginBoardCallbackWrapper.class.getSimpleName();

    /**
     * Caches the Since value for each interface method. Only positive values are stored, so a
     * missing annotation is looked up again on every call.
     */
    private final Map<Method, Integer> mApiVersionMap = new HashMap<>();

    private final PluginBoardCallback mBase;

    public PluginBoardCallbackWrapper(PluginBoardCallback base) {
        mBase = base;
    }

    /**
     * Returns null instead of throwing when the interface lacks the method, so the caller can drop
     * the call.
     */
    private Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            return clazz.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Returns the method's Since value, or -1 when it has no annotation. With -1 the predicate
     * passes for any non-negative callback version.
     */
    private int getSinceVersion(Method method) {
        int apiVersion = mApiVersionMap.getOrDefault(method, 0);
        if (apiVersion > 0) {
            return apiVersion;
        }

        Since since = method.getDeclaredAnnotation(Since.class);
        if (since != null) {
            mApiVersionMap.put(method, since.value());
            apiVersion = since.value();
        } else {
            apiVersion = -1;
        }

        return apiVersion;
    }

    /**
     * For backward compatibility this method will compare callback api version and supporting library member api version.
     *
     * @param since generally, use {@link PluginBoardCallbackWrapper#getSinceVersion} to get this value.
     * @return true if callback api version is greater than or equal to library member api version.
     */
    private boolean predicate(int since) {
        // Example: callback version 6 with Since(5) passes; callback version 3 with Since(5) is
        // ignored.
        return mBase.getApiVersion() >= since;
    }

    private void printMismatchApiVersionLog(final String methodName, int since) {
        Log.i(TAG, methodName + " is ignored, reason is callback api version = "
                + mBase.getApiVersion() + ", lib api version = " + since);
    }

    /**
     * Apart from startActivityDelegate, every method here forwards straight to the wrapped
     * callback with no version check.
     */
    @Override
    public boolean checkPermissions(String... permissions) {
        return mBase.checkPermissions(permissions);
    }

    @Override
    public void commitContentUri(Uri uri, String editorPackageName) {
        mBase.commitContentUri(uri, editorPackageName);
    }

    @Override
    public void commitText(String text) {
        mBase.commitText(text);
    }

    @Override
    public int getApiVersion() {
        return mBase.getApiVersion();
    }

    @Override
    public int getBackspaceRepeatInterval() {
        return mBase.getBackspaceRepeatInterval();
    }

    @Deprecated
    @Override
    public void longPressBackspaceKey() {
        mBase.longPressBackspaceKey();
    }

    @Override
    public void performBackspaceAction(int action) {
        mBase.performBackspaceAction(action);
    }

    @Override
    public void performEditorAction() {
        mBase.performEditorAction();
    }

    @Override
    public void playTouchFeedback() {
        mBase.playTouchFeedback();
    }

    @Deprecated
    @Override
    public void pressBackspaceKey() {
        mBase.pressBackspaceKey();
    }

    @Override
    public Bundle sendExtraData(Bundle data) {
        return mBase.sendExtraData(data);
    }

    @Override
    public void sendLog(Map<String, String> data, Bundle baseInfo) {
        mBase.sendLog(data, baseInfo);
    }

    @Override
    public void startActivityDelegate(Bundle data) {
        // The lookup is by name and a single Bundle parameter. Renaming the interface method or
        // changing its parameters makes this return null, and the call is dropped with only a
        // warning.
        Method method = getMethod(PluginBoardCallback.class, "startActivityDelegate", Bundle.class);
        if (method == null) {
            Log.w(TAG, "cannot find method(startActivityDelegate)");
            return;
        }

        int since = getSinceVersion(method);
        // The call is dropped when the callback version is lower than the Since value.
        if (!predicate(since)) {
            printMismatchApiVersionLog("startActivityDelegate", since);
            return;
        }
        mBase.startActivityDelegate(data);
    }

    @Override
    public void switchToDefaultBoard() {
        mBase.switchToDefaultBoard();
    }

    @Override
    public void switchToMyBoard() {
        mBase.switchToMyBoard();
    }

    @Override
    public void switchToSearchBoard() {
        mBase.switchToSearchBoard();
    }

    /**
     * This overload is forwarded without any version check.
     */
    @Override
    public void commitContentUri(Uri contentUri, String editorPackageName, FileTransformation fileTransformation, PersistableBundle otherParams) {
        mBase.commitContentUri(contentUri, editorPackageName, fileTransformation, otherParams);
    }
}
