// Stand-in for the device maker's licence manager (not served by any registry). No licence server
// can be reached from here, so every key is refused: like the device, it answers with the
// KNOX_LICENSE_STATUS broadcast, here always "fail" with error 201 (invalid licence).
package com.samsung.android.knox.license;

import android.content.Context;
import android.content.Intent;

public class KnoxEnterpriseLicenseManager {
    public static final String ACTION_LICENSE_STATUS = "com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS";
    public static final String EXTRA_LICENSE_STATUS = "com.samsung.android.knox.intent.extra.KNOX_LICENSE_STATUS";
    public static final String EXTRA_LICENSE_ERROR_CODE = "com.samsung.android.knox.intent.extra.KNOX_LICENSE_ERROR_CODE";
    public static final String EXTRA_LICENSE_RESULT_TYPE = "com.samsung.android.knox.intent.extra.KNOX_LICENSE_RESULT_TYPE";
    public static final int LICENSE_RESULT_TYPE_ACTIVATION = 800;
    public static final int LICENSE_RESULT_TYPE_DEACTIVATION = 802;
    public static final int ERROR_INVALID_LICENSE = 201;

    private final Context mContext;

    private KnoxEnterpriseLicenseManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static KnoxEnterpriseLicenseManager getInstance(Context context) {
        return new KnoxEnterpriseLicenseManager(context);
    }

    public void activateLicense(String licenseKey, String packageName) {
        refuse(packageName, LICENSE_RESULT_TYPE_ACTIVATION);
    }

    public void deActivateLicense(String licenseKey, String packageName) {
        refuse(packageName, LICENSE_RESULT_TYPE_DEACTIVATION);
    }

    private void refuse(String packageName, int resultType) {
        Intent status = new Intent(ACTION_LICENSE_STATUS);
        status.setPackage(packageName);
        status.putExtra(EXTRA_LICENSE_STATUS, "fail");
        status.putExtra(EXTRA_LICENSE_ERROR_CODE, ERROR_INVALID_LICENSE);
        status.putExtra(EXTRA_LICENSE_RESULT_TYPE, resultType);
        mContext.sendBroadcast(status);
    }
}
