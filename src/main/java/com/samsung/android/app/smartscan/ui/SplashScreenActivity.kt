package com.samsung.android.app.smartscan.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.smartscan.ui.agreements.KnoxPolicyAgreementActivity

/**
 * The launcher: runs the start-up steps through SplashStepsHandler.
 */
class SplashScreenActivity : AppCompatActivity() {

    /** One start-up step; a step that is done calls SplashStepsHandler.goNext. */
    fun interface Step {
        fun handle(context: Context, data: Uri? = null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashStepsHandler.clear()
        SplashStepsHandler.setData(intent.data)
        SplashStepsHandler.addStep { context, _ -> KnoxPolicyAgreementActivity.startActivity(context) }
        SplashStepsHandler.start(this)
        finish()
    }
}
