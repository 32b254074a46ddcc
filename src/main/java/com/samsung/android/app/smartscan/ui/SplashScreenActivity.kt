package com.samsung.android.app.smartscan.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.ui.agreements.KnoxPolicyAgreementActivity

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashStepsHandler.clear()
        SplashStepsHandler.setData(intent.data)
        SplashStepsHandler.addStep(AgreementStep())
        SplashStepsHandler.start(this)
        finish()
    }
}
