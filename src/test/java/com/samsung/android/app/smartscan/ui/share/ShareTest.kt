/*
 * Robolectric tests for each way the configuration leaves the app: email attachment, gzipped log
 * by email, saving to Downloads, QR code image, NFC message and Nearby share. setUp registers
 * DownloadsProvider under MediaStore's authority so that a save can be inspected through its rows,
 * then creates the "Warehouse" profile. Each test compares what was sent with exported(), the
 * current export text, or imports it back into a reset store. host() supplies the activity the
 * export actions run on, and completed counts their completion callbacks.
 */
package com.samsung.android.app.smartscan.ui.share

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.NfcEvent
import android.provider.MediaStore
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.samsung.android.app.smartscan.DownloadsProvider
import com.samsung.android.app.smartscan.NfcController
import com.samsung.android.app.smartscan.NfcReceiverActivity
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.profile.ProfileManager.ProfileOperationCallback
import com.samsung.android.app.smartscan.core.profile.RestrictionsStorage
import com.samsung.android.app.smartscan.ui.common.utils.ImportExportUtil
import com.samsung.android.app.smartscan.ui.share.view.ImportCompleteActivity
import com.samsung.android.app.smartscan.ui.share.view.QRCodeGenerateActivity
import com.samsung.android.app.smartscan.ui.share.view.dialog.ExportAction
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var downloads: DownloadsProvider
    /**
     * JUnit builds a new test instance for each test, so count starts at zero in every test.
     */
    private val completed = object : ExportAction.ExportCallBack {
        var count = 0
        override fun onExportComplete() {
            count++
        }
    }

    @Before
    fun setUp() {
        // The provider is registered before the profile is created, so a save in any test lands in
        // these rows.
        downloads = Robolectric.setupContentProvider(DownloadsProvider::class.java, MediaStore.AUTHORITY)
        ProfileManager.createProfile("Warehouse") {}
    }

    private fun host() = Robolectric.buildActivity(ImportCompleteActivity::class.java).setup().get()

    private fun exported(): String {
        var text: String? = null
        // The text is read right after the call, so this relies on the callback running before
        // exportProfile returns; otherwise text!! throws.
        ProfileManager.exportProfile(ProfileOperationCallback { _, payload -> text = payload })
        return text!!
    }

    /** Forgets every profile, as a fresh install has none but the default, then imports [config]. */
    private fun importIntoFreshInstall(config: String): Array<String> {
        // listFiles gives null when the folder is missing, and the safe call then deletes nothing.
        app.filesDir.listFiles()?.forEach { it.deleteRecursively() }
        ProfileManager.initialize(app, RestrictionsStorage())
        // Checked first so that the later presence of the name proves the import.
        assertTrue("Warehouse" !in ProfileManager.getAllProfileNames())
        var result: ProfileOperationCallback.RESULT? = null
        ProfileManager.importProfile(config, ProfileOperationCallback { r, _ -> result = r })
        // result stays null, and this fails, if the callback has not run by now.
        assertEquals(ProfileOperationCallback.RESULT.SUCCESS, result)
        return ProfileManager.getAllProfileNames()
    }

    private fun offer(intent: Intent, packageName: String) {
        // Registers one resolvable activity, named packageName plus ".Main", so the package
        // manager resolves this intent to that package.
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main" }
        })
    }

    @Test
    fun emailedConfigurationImportsIntoAFreshInstall() {
        // Without a resolvable mail app the action would have no package to target.
        offer(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), "com.example.mail")
        val activity = host()
        ExportAction.getAction(ExportAction.ACTION_EMAIL, activity, completed)!!.doAction()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent, which is aimed at the offered mail package.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.example.mail", send.`package`)
        // The attachment URI is read back through the content resolver, the same way a receiving
        // app would read it.
        val attachment = app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!
            .reader().readText()
        assertTrue("Warehouse" in importIntoFreshInstall(attachment))
    }

    @Test
    fun theEmailedLogIsTheAppLogGzipped() {
        offer(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), "com.example.mail")
        // appendText creates the log file if it does not exist yet.
        File(app.filesDir, "smartscan_log.txt").appendText("scan started\n")
        val activity = host()
        ImportExportUtil.shareLogViaEmail(activity)

        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val attachment = app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!
        // Decompresses the attachment; contains is used because the log may hold other lines too.
        assertTrue("scan started\n" in GZIPInputStream(attachment).reader().readText())
    }

    @Test
    fun savedConfigurationLandsInDownloadsUnderTheGivenName() {
        val activity = host()
        ExportAction.getAction(ExportAction.ACTION_SAVE_AS, activity, completed)!!.doAction()
        // Lets the posted dialog appear before it is looked up.
        ShadowLooper.idleMainLooper()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val done = dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE)
        // The positive button stays disabled while the name field is empty and turns on once text
        // is typed.
        assertTrue(!done.isEnabled)
        dialog.findViewById<android.widget.EditText>(android.R.id.edit)!!.setText("backup")
        assertTrue(done.isEnabled)
        done.performClick()
        // Advances the looper clock by 600 ms so delayed posts, such as the toast, run.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)

        // single() requires exactly one inserted row.
        val row = downloads.rows.values.single()
        // The typed name "backup" gains ".txt".
        assertEquals("backup.txt", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals(exported(), downloads.file(downloads.rows.keys.single()).readText())
        assertEquals(app.getString(R.string.toast_configuration_saved), ShadowToast.getTextOfLatestToast())
        // One save gives exactly one completion callback.
        assertEquals(1, completed.count)
    }

    @Test
    fun qrCodeShowsTheConfigurationAndATooLargeOneIsRefused() {
        val screen = Robolectric.buildActivity(QRCodeGenerateActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        val bitmap = (screen.findViewById<ImageView>(R.id.qrcode_image).drawable as BitmapDrawable).bitmap
        // Round trip: the shown bitmap must decode to the exact export text.
        assertEquals(exported(), decode(bitmap))

        // 3000 characters drawn at random from lowercase letters and digits.
        val noise = (1..3000).map { "0123456789abcdefghijklmnopqrstuvwxyz".random() }.joinToString("")
        // Storing the noise in the profile makes the next export too long for the screen's QR
        // limit.
        ProfileManager.updateProfile("Warehouse", arrayOf("bdf", "prefix_to_data"), noise) {}
        val refused = Robolectric.buildActivity(QRCodeGenerateActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(app.getString(R.string.error_qr_code_limit_reached), ShadowToast.getTextOfLatestToast())
        // The refusing screen shows the limit toast and then finishes.
        assertTrue(refused.isFinishing)
    }

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // The PURE_BARCODE hint tells ZXing the image holds only an unrotated code, which suits
        // the generated bitmap.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    @Test
    fun nfcCarriesTheConfigurationAndTheReceiverImportsIt() {
        NfcController.initialize(app)
        // NfcEvent has no public constructor, so reflection opens the (NfcAdapter, byte) one and
        // calls it with a null adapter and 0.
        val event = NfcEvent::class.java.getDeclaredConstructor(NfcAdapter::class.java, Byte::class.javaPrimitiveType).let {
            it.isAccessible = true
            it.newInstance(null, 0.toByte()) as NfcEvent
        }
        val message = NfcController.createNdefMessage(event)!!
        assertEquals(NfcController.MIME_TYPE, String(message.records[0].type))
        val config = String(message.records[0].payload)
        // The first record's payload must be the whole export text.
        assertEquals(exported(), config)

        // Removed so that only the receiver's import can bring the name back.
        ProfileManager.deleteProfile("Warehouse") {}
        val received = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf<NdefMessage>(message))
        Robolectric.buildActivity(NfcReceiverActivity::class.java, received).setup()
        assertTrue("Warehouse" in ProfileManager.getAllProfileNames())
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        assertEquals(app.getString(R.string.nfc_profile_share_success), shadowOf(notification).contentText)

        // A damaged configuration is reported as not imported.
        val damaged = message.records[0].let { NdefRecord(it.tnf, it.type, it.id, config.substring(8).toByteArray()) }
        // The damaged record keeps the original TNF, type and id, but its payload drops the first
        // 8 characters of the configuration.
        Robolectric.buildActivity(NfcReceiverActivity::class.java, Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(damaged)))).setup()
        // last() is used because the earlier success notification is still posted.
        val failure = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()
        assertEquals(app.getString(R.string.nfc_profile_share_failure), shadowOf(failure).contentText)
    }

    @Test
    fun nearbySendsTheSavedFileToTheNearbyPackage() {
        val nearby = Intent(Intent.ACTION_SEND).setPackage("com.google.android.gms").setType("application/smartscan")
        // The offered package must match the one the Nearby intent names.
        offer(nearby, "com.google.android.gms")
        val activity = host()
        ExportAction.getAction(ExportAction.ACTION_NEARBY, activity, completed)!!.doAction()
        ShadowLooper.idleMainLooper()

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("com.google.android.gms", sent.`package`)
        val stream = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream must hold exactly the export text.
        assertEquals(exported(), app.contentResolver.openInputStream(stream)!!.reader().readText())
    }
}
