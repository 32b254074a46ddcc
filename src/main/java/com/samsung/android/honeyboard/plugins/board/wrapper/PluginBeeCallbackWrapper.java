package com.samsung.android.honeyboard.plugins.board.wrapper;

import android.os.Bundle;
import android.util.Log;

import com.samsung.android.honeyboard.plugins.annotations.Since;
import com.samsung.android.honeyboard.plugins.board.PluginBeeCallback;
import com.samsung.android.honeyboard.plugins.board.PluginBeeInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is for organizing backward compatibility
 *
 * @see PluginBeeCallback
 */
public class PluginBeeCallbackWrapper implements PluginBeeCallback {
    private static final String TAG = PluginBeeCallbackWrapper.class.getSimpleName();

    /**
     * Caches the Since value for each interface method. Only positive values are stored, so a
     * method without the annotation is looked up again on every call.
     */
    private final Map<Method, Integer> mApiVersionMap = new HashMap<>();

    private final PluginBeeCallback mBase;

    public PluginBeeCallbackWrapper(PluginBeeCallback base) {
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
     * passes for any callback version of 0 or more.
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
     * @param since generally, use {@link PluginBeeCallbackWrapper#getSinceVersion} to get this value.
     * @return true if callback api version is greater than or equal to library member api version.
     */
    private boolean predicate(int since) {
        // Example: callback version 4 with Since(3) passes; callback version 2 with Since(3) does
        // not.
        return mBase.getApiVersion() >= since;
    }

    @Override
    public void addShortCut(String packageName, PluginBeeInfo info) {
        mBase.addShortCut(packageName, info);
    }

    @Override
    public int getApiVersion() {
        return mBase.getApiVersion();
    }

    @Override
    public void removeShortCut(String packageName) {
        mBase.removeShortCut(packageName);
    }

    @Override
    public Bundle sendExtraData(Bundle data) {
        return mBase.sendExtraData(data);
    }

    @Override
    public void showBadge() {
        mBase.showBadge();
    }

    @Override
    public void showToolTip(String contentDescription) {
        mBase.showToolTip(contentDescription);
    }

    @Override
    public void updateBeeInfo(PluginBeeInfo updateParam, String packageName) {
        Method method = getMethod(PluginBeeCallback.class, "updateBeeInfo", PluginBeeInfo.class, String.class);
        if (method == null) {
            Log.w(TAG, "updateBeeInfo: cannot find method(updateBeeInfo)");
            return;
        }

        int since = getSinceVersion(method);
        // A callback reporting version 1 or lower never receives updateBeeInfo, whatever the Since
        // value. Example: version 2 with Since(2) is forwarded.
        if (mBase.getApiVersion() <= 1 || !predicate(since)) {
            Log.i(TAG, "updateBeeInfo is ignored, reason is callback api version = " + mBase.getApiVersion()
                    + ", lib api version = " + since);
            return;
        }

        mBase.updateBeeInfo(updateParam, packageName);
    }

}
