package com.samsung.android.honeyboard.plugins.board.wrapper;

import android.os.Bundle;
import android.view.View;

import com.samsung.android.honeyboard.plugins.annotations.Since;
import com.samsung.android.honeyboard.plugins.board.PluginSearchCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is for organizing backward compatibility
 *
 * @see PluginSearchCallback
 */
public class PluginSearchCallbackWrapper implements PluginSearchCallback {
    /**
     * Caches the Since value for each interface method. Only positive values are stored, so a
     * missing annotation is looked up again on every call.
     */
    private final Map<Method, Integer> mApiVersionMap = new HashMap<>();

    private final PluginSearchCallback mBase;

    public PluginSearchCallbackWrapper(PluginSearchCallback base) {
        mBase = base;
    }

    /**
     * Returns the method's Since value, or -1 when there is no annotation.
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
     * @param since generally, use {@link PluginSearchCallbackWrapper#getSinceVersion} to get this value.
     * @return true if callback api version is lower than or equal to library member api version.
     */
    private boolean predicate(int since) {
        // Example: callback version 1 with Since(2) passes; callback version 3 with Since(2) does
        // not.
        return mBase.getApiVersion() <= since;
    }

    @Override
    public int getApiVersion() {
        return mBase.getApiVersion();
    }

    /**
     * Both response methods forward directly, with no version check.
     */
    @Override
    public void responseSearchKeywords(List<String> keywords, Bundle extras) {
        mBase.responseSearchKeywords(keywords, extras);
    }

    @Override
    public void responseSearchPreview(View view, Bundle extras) {
        mBase.responseSearchPreview(view, extras);
    }
}
