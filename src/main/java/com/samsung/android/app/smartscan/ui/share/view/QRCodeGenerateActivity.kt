/*
 * Displays a generated QR code and lets the user email it or save it to Downloads. onCreate binds
 * the views and wires both buttons, shows a progress message, then starts generation 500 ms later
 * by handing a GenerateQrCodeStatus built on this activity to ImportExportUtil. Both buttons work
 * on qrcodeBitmap as it stands at click time. Saving writes on Dispatchers.IO and shows a toast on
 * the main thread. The activity is its own coroutine scope, which is cancelled in onDestroy, and a
 * storage permission grant launches a save in that scope.
 */
package com.samsung.android.app.smartscan.ui.share.view

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.utils.EmailUtil
import com.samsung.android.app.smartscan.ui.common.utils.ImportExportUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scope is delegated to MainScope, so launch starts coroutines on the main thread, and cancel
 * in onDestroy ends any of them still running.
 */
class QRCodeGenerateActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    internal lateinit var qrcodeImage: ImageView
    internal lateinit var mGeneratedTime: TextView
    private lateinit var email: Button
    private lateinit var saveQrCode: Button
    private val TAG = "QRCodeGenerateActivity"

    /**
     * Null until it is assigned. Sharing and saving with a null bitmap do nothing and report
     * false.
     */
    internal var qrcodeBitmap: Bitmap? = null
    /**
     * Request code for the storage prompt. onRequestPermissionsResult saves only when it gets this
     * value back.
     */
    private val EXTERNAL_PERMISSION = 1

    private fun generateQRCode() {
        // The returned value is only logged. The outcome is left to the GenerateQrCodeStatus
        // object, which receives this activity.
        val qrCodeFlow = ImportExportUtil.generateQrCodeFromProfile(
                GenerateQrCodeStatus(
                        this
                )
            )

        SSLog.d(TAG, "QrCode generation start result $qrCodeFlow ")
    }

    /**
     * Returns true without prompting when both storage permissions are held, below API 23, or from
     * API 29, where Downloads is written through MediaStore without them. Otherwise it starts a
     * request under EXTERNAL_PERMISSION and returns false; the answer arrives in
     * onRequestPermissionsResult.
     */
    internal fun isStoragePermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT in Build.VERSION_CODES.M until Build.VERSION_CODES.Q) {
            if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                true
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
                    EXTERNAL_PERMISSION
                )
                false
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            true
        }
    }

    /**
     * Returns true only when the bitmap is non-null and emailQRCode reports success. Any exception
     * while building the strings or sending is printed and the result stays false.
     */
    private fun shareQrCode(bitmap: Bitmap?): Boolean {
        var emailQrCodeSuccess = false
        if (null != bitmap) {
            try {
                val appName = getString(R.string.app_name)
                val subject = getString(R.string.email_subject_share_qr_code_via_email, appName)
                val productName = getString(R.string.product_name)
                // The email body from EmailUtil is used as a format string, with the product name
                // given as both arguments. The recipient array passed to emailQRCode is empty.
                val text = String.format(
                    EmailUtil.getEmailContentShareQRCode(this),
                    productName, productName
                )
                emailQrCodeSuccess =
                    ImportExportUtil.emailQRCode(this, bitmap, subject, text, arrayOf<String>())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return emailQrCodeSuccess
    }

    /**
     * Safe to call from a main-thread coroutine, because the file write runs on IO inside the
     * helper. Only success shows a toast; a failure is only logged.
     */
    internal suspend fun downloadQrCode(qrcode: Bitmap?) {
        val result = downloadQrCodeHelper(qrcode)

        withContext(Dispatchers.Main) {
            SSLog.d(TAG, "Save result $result")
            if (result) {
                Toast.makeText(
                    this@QRCodeGenerateActivity,
                    R.string.toast_qr_code_saved,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * A null bitmap returns false without touching storage, and a thrown exception is printed and
     * also gives false.
     */
    private suspend fun downloadQrCodeHelper(qrcode: Bitmap?): Boolean =
        withContext(Dispatchers.IO) {
            try {
                if (null != qrcode)
                    ImportExportUtil.saveQrCodeImageToDownloadFolder(
                        this@QRCodeGenerateActivity,
                        qrcode
                    )
                else
                    false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode_generate)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        qrcodeImage = findViewById(R.id.qrcode_image)
        mGeneratedTime = findViewById(R.id.generated_time)
        email = findViewById(R.id.emailQrCode)
        saveQrCode = findViewById(R.id.saveQrCode)

        // The listener receives this activity, so it can reach the internal members such as
        // qrcodeBitmap and downloadQrCode.
        saveQrCode.setOnClickListener(SaveQrCodeClickListener(this))

        email.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The screen finishes only after a successful send, so on failure it stays open
                // for another try. The analytics event is logged first, with empty extra fields.
                if (shareQrCode(qrcodeBitmap)) {
                    AnalyticsUtils.logKnoxAnalyticsEvent(
                        AnalyticsUtils.MenuAnalyticsEvent(
                            Constants.KnoxAnalyticsConstants.MENU_SHARE_QR_EMAIL,
                            "",
                            ""
                        )
                    )
                    finish()
                }
            }

        })

        // The progress text stays visible while generateQRCode runs after the delay.
        val textView = findViewById<TextView>(R.id.progress_text)
        textView.text = getString(R.string.progress_generating_qr_code)

        // The no-argument Handler uses the looper of the calling thread, here the main thread, so
        // generation starts on the UI thread 500 ms after onCreate.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                generateQRCode()
            }
        }, 500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope's job means a save already in flight is abandoned, and later launch
        // calls start nothing.
        cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reads grantResults without requesting again, and saves only when both permissions
        // are now held.
        if (EXTERNAL_PERMISSION == requestCode
            && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            // Runs on the main scope, and downloadQrCode moves the write itself onto IO.
            launch {
                downloadQrCode(qrcodeBitmap)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to onBackPressed when the superclass does not handle up navigation. Either
        // way the method returns true, marking the event as handled.
        if (!super.onSupportNavigateUp()) {
            onBackPressed()
        }
        return true
    }

}
