package com.samsung.android.app.smartscan.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.ui.agreements.KnoxPolicyAgreementActivity
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.profile.view.admin.AdminProfileSinglePaneActivity

/**
 * The launcher: runs the start-up steps through SplashStepsHandler.
 */
class SplashScreenActivity : AppCompatActivity() {

    /** One start-up step; a step that is done calls SplashStepsHandler.goNext. */
    interface Step {
        fun handle(context: Context, data: Uri? = null)
    }

    /** The privacy policy and terms, until they are accepted. */
    private class AgreementStep : Step {
        override fun handle(context: Context, data: Uri?) {
            if (ProfileManager.isEulaPPAccepted()) {
                SplashStepsHandler.goNext(context)
            } else {
                KnoxPolicyAgreementActivity.startActivity(context)
            }
        }
    }

    /** The licence activation, while the managed configuration's licence waits for it. */
    private class LicenseActivationStep : Step {
        override fun handle(context: Context, data: Uri?) {
            if (ProfileManager.isLicenseActivationPending()) {
                LicenseActivationActivity.startLicenseCheckActivity(context)
            } else {
                SplashStepsHandler.goNext(context)
            }
        }
    }

    /** The home of the role, with the data Uri the app was started with (a configuration file to import). */
    private class HomeStep : Step {
        override fun handle(context: Context, data: Uri?) {
            // The licence activation step may have changed the licence state read at start.
            LicenseState.initialize(context)
            val home = if (RoleState.INSTANCE.isAdminUI()) {
                AdminProfileSinglePaneActivity::class.java
            } else {
                HomeActivityWorker::class.java
            }
            context.startActivity(Intent(context, home).setData(data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LicenseState.initialize(this)
        RoleState.initialize(this)
        SplashStepsHandler.clear()
        SplashStepsHandler.setData(intent.data)
        SplashStepsHandler.addStep(AgreementStep())
        SplashStepsHandler.addStep(LicenseActivationStep())
        SplashStepsHandler.addStep(HomeStep())
        SplashStepsHandler.start(this)
        finish()
    }
}
