/*
 * Reads privacy-policy information from a content provider on a background thread and exposes the
 * result. initializePPSync stores the context and submits GetPPTask to a new cached thread pool;
 * the task calls the provider's getPPInfo method and records the accepted version from the
 * returned bundle. getPPBundle blocks on that task's future, so initializePPSync must be called
 * first, and getAcceptedPPVersion returns -1 until a non-null result has been read. Separately,
 * isPPSupported checks whether any broadcast receiver handles the acceptance action and caches
 * that query.
 */
package com.samsung.android.app.smartscan.ui.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PPAgentManager {
    private static final String TAG = "PPAgentManager";
    public static final String PP_PERMISSION = "com.samsung.android.knox.ppclient.permission.KNOX_PRIVACY_POLICY";
    public static final String ACCEPTANCE_ACTION = "com.samsung.android.ppclient.PP_REPORT_ACCEPTANCE";

    public static final String PP_URI = "content://com.samsung.android.ppclient.PPClientProvider";
    public static final String GET_PP_INFO = "getPPInfo";

    public static final String KEY_REQUESTING_PACKAGE_NAME = "requesting_package_name";

    // Key names for returned data
    public static final String KEY_PACKAGE_NAME = "package_name";
    public static final String KEY_PP_VERSION = "pp_version";
    public static final String KEY_PP_ACCEPTED = "pp_accepted";
    public static final String KEY_PP_TEXT = "pp_text";
    public static final String KEY_PP_REGION = "pp_region";

    private static Context mContext;
    private static List<ResolveInfo> resolveInfo = null;
    private static Future<Bundle> mFuturePP;

    //Samsung Privacy Policy Agent Package Name
    public static final String PACKAGE_NAME = "com.samsung.android.mdm";

    /**
     * Stays -1 while the task is still running, when the provider returns null, or when the bundle
     * has no version key.
     */
    private static int acceptedPPVersion = -1; //Retrieved privacy Policy version.

    private static class GetPPTask implements Callable<Bundle> {
        //Android-PPAgent communication
        @Override
        public Bundle call() {
            Uri uri = Uri.parse(PP_URI);
            // A null result leaves acceptedPPVersion unchanged and is handed back as is through
            // getPPBundle.
            Bundle callResult = mContext.getContentResolver().call(uri, GET_PP_INFO, null, null);
            if (callResult != null) {
                acceptedPPVersion = callResult.getInt(KEY_PP_VERSION, -1); //Version accepted by the user.
            }
            return callResult;
        }
    }

    public static int getAcceptedPPVersion() {
        return acceptedPPVersion;
    }

    public static Bundle getPPBundle() {
        Bundle resultBundle = null;
        try {
            // Blocks until the task finishes; interruption or an exception thrown inside the task
            // is logged and turns into a null return, so callers must handle null.
            resultBundle = mFuturePP.get();
        } catch (Exception e) {
            Log.d(TAG, "Exception occurred in getPPBundle: " + e.getMessage());
            e.printStackTrace();
        }
        return resultBundle;
    }

    public static void initializePPSync(Context context) {
        Log.d(TAG, "called initializePPSync");
        mContext = context;
        // Each call makes a new pool and replaces mFuturePP, so getPPBundle only waits for the
        // most recent query.
        ExecutorService executor = Executors.newCachedThreadPool();
        mFuturePP = executor.submit(new GetPPTask());
    }

    public static boolean isPPSupported(Context context) {
        // The receiver list is queried once and then reused on later calls, even if those calls
        // pass a different context.
        if (resolveInfo == null) {
            Intent intent = new Intent();
            intent.setAction(ACCEPTANCE_ACTION);
            PackageManager packageManager = context.getPackageManager();
            resolveInfo = packageManager.queryBroadcastReceivers(intent, PackageManager.MATCH_ALL);
        }
        boolean supported = (resolveInfo != null && !resolveInfo.isEmpty());
        Log.d(TAG, "isPPSupported: " + supported);
        return supported;
    }
}
