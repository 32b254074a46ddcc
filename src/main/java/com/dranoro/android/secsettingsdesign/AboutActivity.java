/*
 * Hosts an about screen: onCreate inflates the activity layout, installs the toolbar with an up
 * arrow, builds an AboutLayout inside a container view and fills it with the app's label and
 * version, both read from the package manager. The public setters and button methods pass straight
 * through to that AboutLayout, so they only work after onCreate has created it. The options menu
 * finishes the activity on up navigation and opens the system app details screen for its app info
 * item.
 */
package com.dranoro.android.secsettingsdesign;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

public class AboutActivity extends AppCompatActivity {
    private static final String TAG = "AboutActivity";

    /**
     * Created in onCreate; every forwarding method below dereferences it, so calling one of them
     * before onCreate throws a NullPointerException.
     */
    AboutLayout mAboutLayout;
    private FrameLayout mAboutLayoutContainer;
    private String mPackageName;

    public void addAboutButton(AboutButton button) {
        this.mAboutLayout.addButton(button);
    }

    /**
     * Looks up this package's application info and loads its label resource as a string; null
     * comes back only when the package lookup fails, and onCreate then leaves the name unset.
     */
    protected String getAppName() {
        try {
            return getString(getPackageManager().getApplicationInfo(getPackageName(), 0).labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getAppName: failed. ", e);
            return null;
        }
    }

    /**
     * Returns null when the package lookup fails; onCreate then skips the version line, which
     * AboutLayout keeps hidden while its text is empty.
     */
    protected String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getVersionName: failed. ", e);
            return null;
        }
    }

    /**
     * Targets the system details screen for this package through a package: URI; if no activity
     * handles the intent the failure is only logged, so the caller sees nothing.
     */
    protected void launchAppInfoActivity() {
        Intent appIntent = new Intent();
        appIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        appIntent.addCategory(Intent.CATEGORY_DEFAULT);
        appIntent.setData(Uri.parse("package:" + getPackageName()));
        appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "startAppDetailsSettings() - ActivityNotFoundException = " + e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mPackageName = getPackageName();
        // The content view must be set first, because the toolbar, scroll view and container
        // lookups below search it.
        setContentView(LayoutResources.about_activity);
        setSupportActionBar((Toolbar) findViewById(IdResources.toolbar));
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_HOME_AS_UP);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
        ((NestedScrollView) findViewById(IdResources.nested_scroll_view)).addOnLayoutChangeListener(new AboutLayoutChangeListener(this));
        this.mAboutLayoutContainer = findViewById(IdResources.about_layout_container);
        this.mAboutLayout = new AboutLayout(this);
        this.mAboutLayoutContainer.addView(this.mAboutLayout);
        // Each lookup runs twice, once to test for null and once for the value; a null result
        // leaves AboutLayout's existing text.
        if (getAppName() != null) {
            setAppNameText(getAppName());
        }
        if (getVersionName() != null) {
            // The version name is formatted into a string resource as its argument rather than
            // shown bare.
            setAppVersionText(getString(StringResources.std_app_version_prefix, getVersionName()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(MenuResources.about_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow finishes the activity, std_app_info opens the app details screen, and every
        // other item goes to the superclass.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId != IdResources.std_app_info) {
            return super.onOptionsItemSelected(item);
        } else {
            launchAppInfoActivity();
            return true;
        }
    }

    public void removeAboutButton(int type, int id) {
        this.mAboutLayout.removeButton(type, id);
    }

    /**
     * In AboutLayout a non-zero resource id set here takes precedence over any name set as text.
     */
    public void setAppNameText(int appNameResId) {
        this.mAboutLayout.setAppNameText(appNameResId);
    }

    public void setAppVersionNoticeText(CharSequence text) {
        this.mAboutLayout.setAppVersionNoticeText(text);
    }

    public void setAppVersionText(CharSequence text) {
        this.mAboutLayout.setAppVersionText(text);
    }

    public void setEnabledAboutButton(int type, int id, boolean enabled) {
        this.mAboutLayout.setButtonEnabled(type, id, enabled);
    }

    public void showAppVersionCheckingProgressBar(boolean show) {
        this.mAboutLayout.showVersionCheckingProgressBar(show);
    }

    public void setAppNameText(CharSequence appName) {
        this.mAboutLayout.setAppNameText(appName);
    }
}
