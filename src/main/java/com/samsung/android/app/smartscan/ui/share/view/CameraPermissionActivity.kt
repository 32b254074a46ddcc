/*
 * Subclasses call requestCameraPermission. If the camera is already granted,
 * onCameraPermissionGranted runs at once; otherwise the system prompt is shown, and a grant in
 * onRequestPermissionsResult calls the same hook. A denial sets a flag so later calls on this
 * instance don't prompt again.
 */
package com.samsung.android.app.smartscan.ui.share.view

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity

/** A screen that needs the camera: asks for the permission once, then calls onCameraPermissionGranted. */
abstract class CameraPermissionActivity : AppCompatActivity() {
    /**
     * The flag lives in memory only, so it resets when the activity is recreated.
     */
    private var mPermissionDeniedOnce = false

    protected fun requestCameraPermission() {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionGranted()
        } else if (!mPermissionDeniedOnce) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
        }
    }

    protected abstract fun onCameraPermissionGranted()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // An empty result array, as for an interrupted request, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onCameraPermissionGranted()
            } else {
                mPermissionDeniedOnce = true
            }
        }
    }

    companion object {
        private const val CAMERA_PERMISSION_REQUEST = 1
    }
}
