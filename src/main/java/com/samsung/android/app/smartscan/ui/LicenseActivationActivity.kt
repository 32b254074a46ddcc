/*
 * Shows a progress view while ProfileManager activates a license, then closes itself and moves the
 * splash flow on through SplashStepsHandler.goNext. onCreate binds mProgressContainer before
 * calling checkLicenseAndRun, which uses it straight away. Success and failure are only logged,
 * and both lead to the same next step.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.SSLog

class LicenseActivationActivity : AppCompatActivity() {
    private lateinit var mProgressContainer: View

    companion object {
        val TAG: String = LicenseActivationActivity::class.simpleName as String

        /**
         * Starts this activity from any context; the intent carries no extras.
         */
        fun startLicenseCheckActivity(context: Context) {
            val intent = Intent(context, LicenseActivationActivity::class.java)
            context.startActivity(intent)

        }
    }

    private fun checkLicenseAndRun() {
        Toast.makeText(this, "License activation is pending", Toast.LENGTH_SHORT).show()

        mProgressContainer.visibility = View.VISIBLE
        // The callback's data argument is ignored; only the result value decides which log line is
        // written.
        ProfileManager.activateLicense(object : ProfileManager.ProfileOperationCallback<Any?> {
            override fun onOperationCompleted(result: ProfileManager.ProfileOperationCallback.RESULT, data: Any?) {
                if (result == ProfileManager.ProfileOperationCallback.RESULT.SUCCESS) {
                    SSLog.d(TAG, "License successfully activated")
                } else {
                    SSLog.e(TAG, "License activation failed")
                }
                // finish runs before goNext. The activity itself, not the anonymous callback, is
                // passed as the context.
                finish()
                SplashStepsHandler.goNext(this@LicenseActivationActivity)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_license_check)
        // This must be assigned before checkLicenseAndRun, which reads it; reading the lateinit
        // field first would throw UninitializedPropertyAccessException.
        mProgressContainer = findViewById(R.id.container_progress)
        checkLicenseAndRun()
    }
}
