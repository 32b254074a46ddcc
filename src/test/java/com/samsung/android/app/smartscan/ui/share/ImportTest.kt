package com.samsung.android.app.smartscan.ui.share

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.samsung.android.app.smartscan.Screens
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.profile.ProfileManager.ProfileOperationCallback
import com.samsung.android.app.smartscan.ui.profile.view.admin.AdminHomeFragment
import com.samsung.android.app.smartscan.ui.profile.view.admin.AdminProfileSinglePaneActivity
import com.samsung.android.app.smartscan.ui.share.view.ImportCompleteActivity
import com.samsung.android.app.smartscan.ui.share.view.QRCodeBelritraImportActivity
import com.samsung.android.app.smartscan.ui.share.view.dialog.ImportAction
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var config: String

    @Before
    fun setUp() {
        ProfileManager.setEulaPPAccepted(true)
        ProfileManager.createProfile("Warehouse") {}
        ProfileManager.exportProfile(ProfileOperationCallback { _, payload -> config = payload!! })
        ProfileManager.deleteProfile("Warehouse") {}
    }

    private fun file(text: String) = File(app.cacheDir, "shared.txt").apply { writeText(text) }

    private fun home(): Pair<AdminProfileSinglePaneActivity, AdminHomeFragment> {
        val home = Screens.start() as AdminProfileSinglePaneActivity
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<AdminHomeFragment>().single()
        return home to fragment
    }

    @Test
    fun aConfigurationFileOpenedFromAnotherAppIsImportedAtStart() {
        Screens.start(Intent(Intent.ACTION_VIEW, Uri.fromFile(file(config))))
        assertTrue("Warehouse" in ProfileManager.getAllProfileNames())
    }

    @Test
    fun aPickedFileIsImportedAndADamagedOneChangesNothing() {
        val (home, fragment) = home()
        val before = ProfileManager.getAllProfileNames()
        ImportAction.getAction(ImportAction.ACTION_CHOOSE_FILE, fragment)!!.doAction()
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file("damaged"))))
        assertArrayEquals(before, ProfileManager.getAllProfileNames())

        ImportAction.getAction(ImportAction.ACTION_CHOOSE_FILE, fragment)!!.doAction()
        val again = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(again.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file(config))))
        assertTrue("Warehouse" in ProfileManager.getAllProfileNames())
        assertEquals(ImportCompleteActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aScannedQrCodeIsImported() {
        val frames = File(app.cacheDir, "frames").apply { mkdirs() }
        val matrix = QRCodeWriter().encode(config, BarcodeFormat.QR_CODE, 400, 400)
        val image = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        for (x in 0 until 400) for (y in 0 until 400) image.setPixel(x, y, if (matrix[x, y]) -0x1000000 else -1)
        File(frames, "qr.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("datacapture.camera.frames", frames.absolutePath)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        val (home, fragment) = home()
        ImportAction.getAction(ImportAction.ACTION_QR_CODE, fragment)!!.doAction()
        val scan = shadowOf(home).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(QRCodeBelritraImportActivity::class.java, scan.intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!scanner.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        val result = shadowOf(scanner)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(home).receiveResult(scan.intent, result.resultCode, result.resultIntent)
        assertTrue("Warehouse" in ProfileManager.getAllProfileNames())
    }
}
