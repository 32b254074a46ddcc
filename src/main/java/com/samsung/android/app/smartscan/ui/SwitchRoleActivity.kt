/*
 * Has no layout and shows a single-choice dialog with the current role checked. A pick saves the
 * role, rebuilds RoleState and restarts at the splash screen in a fresh task; cancelling just
 * closes.
 */
package com.samsung.android.app.smartscan.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.common.utils.SharedPreferencesUtil

/** Chooses the admin or the worker UI: stores the role and starts the app again. */
class SwitchRoleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The labels list admin before worker, so picking by index relies on Role.values() having
        // the same order; if the stored role is not found, indexOf gives -1 and no item starts
        // checked.
        val roles = SharedPreferencesUtil.Role.values()
        AlertDialog.Builder(this)
            .setTitle(R.string.title_switch_role)
            .setSingleChoiceItems(
                arrayOf(getString(R.string.role_admin), getString(R.string.role_worker)),
                roles.indexOf(SharedPreferencesUtil.getRole(this))
            ) { dialog, which ->
                SharedPreferencesUtil.setRole(this, roles[which])
                RoleState.initialize(this)
                dialog.dismiss()
                // NEW_TASK together with CLEAR_TASK drops the old activity stack, so no screen of
                // the previous role stays behind.
                startActivity(
                    Intent(this, SplashScreenActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                finish()
            }
            .setOnCancelListener { finish() }
            .show()
    }
}
