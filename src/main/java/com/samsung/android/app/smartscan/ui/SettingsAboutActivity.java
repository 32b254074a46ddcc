/*
 * An About screen built on a settings-design base activity: it adds buttons for the open source
 * licences, terms and privacy policy, then asks the Play in-app update API whether a newer version
 * exists and shows a notice plus an update or retry button to match. Every tap arrives at the
 * single onClick, which dispatches on the view id. Retry removes its own button and runs the
 * update check again. On the admin UI, tapping the version view seven times opens a dialog whose
 * text is handed to ProfileManager as a license key.
 */
package com.samsung.android.app.smartscan.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.Task;

import com.samsung.android.app.smartscan.R;
import com.samsung.android.app.smartscan.core.profile.ProfileManager;
import com.samsung.android.app.smartscan.core.utils.SSLog;
import com.samsung.android.app.smartscan.ui.common.RoleState;
import com.samsung.android.app.smartscan.ui.common.dialog.EditTextDialog;
import com.dranoro.android.secsettingsdesign.AboutActivity;
import com.dranoro.android.secsettingsdesign.AboutButton;

public class SettingsAboutActivity
        extends AboutActivity
        implements View.OnClickListener {
    public static final String TAG = "SettingsAboutActivity";

    /**
     * Each id is passed to an AboutButton and later matched against v.getId() in onClick, so the
     * five values must stay distinct.
     */
    private final int BUTTON_ID_APP_UPDATE = 0;
    private final int BUTTON_ID_OPEN_LICENCES = 1;
    private final int BUTTON_ID_TERMS_AND_CONDITIONS = 2;
    private final int BUTTON_ID_PRIVACY_POLICY = 3;
    private final int BUTTON_ID_RETRY = 4;

    /**
     * Created in onCreate before the first update check; the retry path reuses the same instance.
     */
    private AppUpdateManager appUpdateManager;
    // Remaining taps on the app version before the hidden license dialog opens
    private int trick = 7;

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == BUTTON_ID_APP_UPDATE) {
            // Opens the Play Store listing for this app's own package name.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        } else if (BUTTON_ID_OPEN_LICENCES == id) {
            Intent intent = new Intent(SettingsAboutActivity.this, OpenSourceLicenseActivity.class);
            startActivity(intent);
        } else if (BUTTON_ID_TERMS_AND_CONDITIONS == id) {
            Intent intent = new Intent(SettingsAboutActivity.this, TermsOfServiceActivity.class);
            startActivity(intent);
        } else if (BUTTON_ID_PRIVACY_POLICY == id) {
            Intent intent = new Intent(SettingsAboutActivity.this, PrivacyPolicyActivity.class);
            startActivity(intent);
        } else if (BUTTON_ID_RETRY == id) {
            // The retry button is removed first because checkAppUpdate adds a new one whenever the
            // device is still offline; skipping this would stack duplicate retry buttons.
            removeAboutButton(1, BUTTON_ID_RETRY);
            checkAppUpdate();
        } else if (R.id.std_app_version == id) {
            // Counting down from 7, the seventh tap reaches 0, opens the dialog and resets the
            // counter, so the next seven taps open it again.
            trick -= 1;
            if (trick == 0) {
                hiddenLicenseDialog();
                trick = 7;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first AboutButton argument is 2 for these document links and 1 for the update and
        // retry buttons, the same 1 that is passed to removeAboutButton.
        addAboutButton(new AboutButton(2,
                                       BUTTON_ID_OPEN_LICENCES,
                                       getResources().getString(
                                               R.string.button_text_open_source_license),
                                       this));
        addAboutButton(new AboutButton(2,
                                        BUTTON_ID_TERMS_AND_CONDITIONS,
                                               getResources().getString(
                                               R.string.button_text_terms_of_service),
                                               this));
        addAboutButton(new AboutButton(2,
                                        BUTTON_ID_PRIVACY_POLICY,
                                               getResources().getString(
                                               R.string.button_text_privacy_policy),
                                               this));

        // Must be assigned before checkAppUpdate, which calls getAppUpdateInfo on it.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        checkAppUpdate();

        // The version view gets a click listener only on the admin UI; elsewhere its taps never
        // reach onClick and the hidden dialog cannot be opened.
        RoleState roleState = RoleState.Companion.getINSTANCE();
        if (roleState.isAdminUI()) {
            findViewById(R.id.std_app_version).setOnClickListener(this);
        }
    }

    /**
     * Offline, it shows the no-network notice and a retry button straight away. Online, the query
     * is asynchronous: only UPDATE_AVAILABLE yields the not-latest notice and an update button,
     * while any other availability shows the latest-version notice.
     */
    private void checkAppUpdate() {
        if (isNetworkConnected()) {
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                SSLog.d(TAG, "availableVersionCode : "
                        + appUpdateInfo.availableVersionCode() + " , updateAvailability : "
                        + appUpdateInfo.updateAvailability());
                if (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.UPDATE_AVAILABLE) {
                    setAppVersionNoticeText(
                            getResources().getString(R.string.about_not_latest_version_text));
                    addAboutButton(new AboutButton(1,
                            BUTTON_ID_APP_UPDATE,
                            getResources().getString(R.string.about_update_button), this));
                } else {
                    setAppVersionNoticeText(
                            getResources().getString(R.string.about_latest_version_text));
                }
            });
            // A failed query is shown as "latest version" with no update button, so the user sees
            // no error.
            appUpdateInfoTask.addOnFailureListener(e -> {
                SSLog.d(TAG, "fail ", e);
                setAppVersionNoticeText(
                        getResources().getString(R.string.about_latest_version_text));
            });
        } else {
            setAppVersionNoticeText(
                    getResources().getString(R.string.about_not_conntected_network_text));
            addAboutButton(new AboutButton(1, BUTTON_ID_RETRY,
                    getResources().getString(R.string.about_retry_button), this));
        }
    }

    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * A null active network, as when no network is available, counts as not connected.
     */
    private boolean isNetworkConnected() {
        NetworkInfo networkInfo = this.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The dialog opens with an empty field; on Done its text goes to activateLicense, and the
     * result is only logged, so the user gets no feedback either way.
     */
    private void hiddenLicenseDialog() {
        String appName = getString(R.string.app_name);
        EditTextDialog hiddenLicenseDialog = new EditTextDialog(this);
        hiddenLicenseDialog.setControlPositiveButton(true);
        hiddenLicenseDialog.makeDialog(
                getString(R.string.title_enter_license, appName), "", null);

        hiddenLicenseDialog.setPositiveButton(R.string.button_text_done,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String text = hiddenLicenseDialog.getText();
                        ProfileManager.INSTANCE.activateLicense(text,
                                (licenseResult, reason) ->
                                        SSLog.d(TAG, "license activation result: "
                                                + licenseResult));
                    }
                });
        hiddenLicenseDialog.show();
    }

    /**
     * Only calls through to the base class, so changing it alters nothing at present.
     */
    @Override
    public void setAppVersionText(CharSequence version) {
        super.setAppVersionText(version);
    }
}
