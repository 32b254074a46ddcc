/*
 * Moves profile configurations and app logs between the app and the outside world: it imports
 * configuration text from a content URI or a scanned QR string, exports it to the shared Downloads
 * collection, renders it as a QR bitmap, and attaches exports to an email chooser. The profile and
 * log exports first ask ProfileManager for the data and do the rest inside the callback they pass,
 * so the outcome reaches the caller's ProfileOperationCallback, not only the Boolean return.
 * Temporary files go into an "export" folder under the app's private files directory, which
 * getExportFolder empties on every call. Files leave the app through a FileProvider URI or through
 * a MediaStore Downloads row, which is reused when one with the same title exists and inserted
 * otherwise.
 */
package com.samsung.android.app.smartscan.ui.common.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.profile.ProfileManager.ProfileOperationCallback
import com.samsung.android.app.smartscan.core.profile.ProfileManager.ProfileOperationCallback.RESULT
import com.samsung.android.app.smartscan.core.utils.SSLog
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Stateless singleton: every method works only from its arguments, the constants below and the
 * shared export folder, so callers need no setup call before using it.
 */
object ImportExportUtil {

    private const val TAG = "ImportExportUtil"
    /**
     * Requested size of the QR matrix in pixels. encodeBarcodeImage later crops the quiet zone
     * away, so the final bitmap can be smaller than 500 by 500.
     */
    private const val QRCODE_WIDTH = 500
    private const val QRCODE_HEIGHT = 500
    /**
     * Upper bound, in characters of the exported string, for building a QR image.
     * generateQrCodeFromProfile only encodes data strictly shorter than this value.
     */
    private const val QRCODE_MAX_COMPRESS_FILE_SIZE = 2950
    private const val KNOX_CAPTURE_LOG = "KnoxCapture-log"
    private const val KNOX_CAPTURE_CONFIG = "KnoxCaptureConfig"
    private const val DEFAULT_EXPORT_MIME_TYPE = "text/plain"
    const val MIME_TYPE_SMART_SCAN = "application/smartscan"
    /**
     * Error payloads passed as the data argument of a FAILURE callback so that callers can tell
     * the causes apart. The two QR codes come from generateQrCodeFromProfile, and
     * ERROR_SENDING_EMAIL comes from the email helpers when no chooser could be started.
     */
    const val QRCODE_ERROR_INTERNAL = 10
    const val QRCODE_ERROR_LIMIT_REACHED = 11
    const val ERROR_SENDING_EMAIL = 100


    /**
     * Builds a log file name of the form prefix-yyyy-MM-dd-HH:mm:ss.gzip from the current time in
     * the default time zone. Because it has second resolution, two calls within the same second
     * give the same name.
     */
    private fun getKnoxCaptureLogFileName(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss")
        dateFormat.timeZone = TimeZone.getDefault()
        val cal = Calendar.getInstance()
        val currentDate = cal.time

        val fileName = KNOX_CAPTURE_LOG + "-" + dateFormat.format(currentDate) + ".gzip"

        return fileName
    }

    /**
     * Builds the configuration file name from the prefix and a six-digit month, day and
     * two-digit-year stamp plus ".txt". Every export made on the same day therefore gets the same
     * name.
     */
    private fun getSmartScanConfigFileName(): String {
        val dateFormat = SimpleDateFormat("MMddyy")
        dateFormat.timeZone = TimeZone.getDefault()
        val cal = Calendar.getInstance()
        val currentDate = cal.time

        val fileName = KNOX_CAPTURE_CONFIG + "-" + dateFormat.format(currentDate) + ".txt"

        return fileName
    }

    /**
     * Same day stamp as the configuration name, with no extension. saveQrCode adds ".jpg", and the
     * Downloads export uses the bare name as the MediaStore TITLE.
     */
    private fun getSmartScanQrCodeFileName(): String {
        val dateFormat = SimpleDateFormat("MMddyy")
        dateFormat.timeZone = TimeZone.getDefault()
        val cal = Calendar.getInstance()
        val currentDate = cal.time

        val fileName = KNOX_CAPTURE_CONFIG + "-" + dateFormat.format(currentDate) + "-QRcode"

        return fileName
    }

    /**
     * Returns the private "export" folder after deleting each file already inside it, so a file
     * made by one export lasts only until the next call here. A file handed out by URI must be
     * read before another export starts. If the folder does not exist, listFiles returns null,
     * nothing is deleted, and mkdir creates it.
     */
    private fun getExportFolder(context: Context): File {
        val profileFolder = File(context.filesDir, "export")
        val exists = profileFolder.exists()
        val filesName = profileFolder.listFiles()
        filesName?.let {
            for (file in it) {
                file.delete()
            }
        }
        if (!profileFolder.exists()) {
            profileFolder.mkdir()
        }
        return profileFolder
    }

    /**
     * Writes the whole string in the platform default charset and returns true only when write
     * finished without an IOException. The writer is flushed and closed in finally on both paths,
     * so the file handle is released even after a failed write.
     */
    private fun writeToFile(file: File, data: String): Boolean {
        var result = false
        var outputStreamWriter: OutputStreamWriter? = null
        try {
            outputStreamWriter = OutputStreamWriter(FileOutputStream(file))
            outputStreamWriter.write(data)
            result = true
        } catch (e: IOException) {
            SSLog.e("Exception", "File write failed: $e")
        } finally {
            outputStreamWriter?.flush()
            outputStreamWriter?.close()
        }
        SSLog.d(TAG, "writeToFile $result")
        return result
    }

    /**
     * Reports whether any activity resolves the intent. A PackageManager exception is logged and
     * treated as "no activity", so the method returns false rather than throwing.
     */
    fun isActivityIntent(context: Context, intent: Intent): Boolean {
        try {
            val pm = context.applicationContext.packageManager
            val status = pm.resolveActivity(intent, 0) != null
            return status
        } catch (e: Exception) {
            SSLog.w(TAG, e.message)
        }
        return false
    }

    /**
     * Reads the whole document behind sourceUri as UTF-8 text and passes it to
     * ProfileManager.importProfile with the caller's callback. It returns that call's result, and
     * returns false when the resolver gives no stream or when any exception is thrown while
     * opening, reading or importing.
     */
    fun importProfileConfigurationFromFile(context: Context, sourceUri: Uri, callback: ProfileOperationCallback<Any>?): Boolean {
        var result = false
        SSLog.d(TAG, "importProfile is is called")
        try {
            val contentResolver = context.applicationContext.contentResolver
            contentResolver.openInputStream(sourceUri)?.let {
                SSLog.d(TAG, sourceUri.toString())
                val reader = BufferedReader(InputStreamReader(it, Charsets.UTF_8))
                // use closes the reader, and with it the resolver's input stream, once readText
                // has consumed everything, including when reading throws.
                val config = reader.use {
                    it.readText()
                }
                result = ProfileManager.importProfile(config, callback)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Passes a string decoded from a QR code straight to ProfileManager.importProfile. A null
     * source skips the import and returns false, and an exception thrown by the import also ends
     * in false.
     */
    fun importProfileConfigurationFromQrCode(xmlSource: String?, callback: ProfileOperationCallback<Any>?): Boolean {
        SSLog.d(TAG, "importProfileConfigurationFromQrCode is called...")
        var result = false
        try {
            xmlSource?.let {
                result = ProfileManager.importProfile(it, callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SSLog.d(TAG, "result $result")
        return result
    }

    /**
     * Exports the current profile and copies it into the public Downloads collection under the
     * title fileName. The returned Boolean is exportProfile's own result. The copy outcome and the
     * final content URI reach the caller only through callback, SUCCESS with the URI or FAILURE
     * with null.
     */
    fun saveProfileConfigurationToDownloadFolder(context: Context, fileName: String, callback: ProfileOperationCallback<Uri>?, mimeType: String = DEFAULT_EXPORT_MIME_TYPE, deleteOldFile: Boolean = false): Boolean {
        var exportResult = false
        var contentUri: Uri? = null
        try {
            SSLog.d(TAG, "saveAsProfileConfigurationToDownloadFolder is called for $fileName ")
            // The private staging file uses the dated configuration name, not fileName. fileName
            // only controls the MediaStore TITLE and DISPLAY_NAME.
            val fileProfile = File(getExportFolder(context), getSmartScanConfigFileName())
            fileProfile.createNewFile()

            // Everything that touches fileProfile and MediaStore happens inside this callback, so
            // fileProfile must still exist when ProfileManager invokes it.
            exportResult = ProfileManager.exportProfile(object : ProfileOperationCallback<String?> {
                override fun onOperationCompleted(result: RESULT, compressedData: String?) {
                    SSLog.d(TAG, "export result $result")
                    if (result == RESULT.FAILURE) {
                        callback?.onOperationCompleted(RESULT.FAILURE, null)
                        return
                    }

                    var copyResult = false
                    compressedData?.let {
                        if (writeToFile(fileProfile, it)) {
                            // Deleting first removes every Downloads row whose display name
                            // contains fileName. The query below then finds no match and a fresh
                            // row is inserted instead of an old one being reused.
                            if (deleteOldFile) {
                                deleteMatchingMediaStoreFiles(context, fileName)
                            }
                            val contentResolver: ContentResolver = context.contentResolver
                            // Matching is by TITLE, which is the bare fileName without the ".txt"
                            // that DISPLAY_NAME may carry.
                            val downloadCursor: Cursor? = contentResolver.query(
                                MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, MediaStore.MediaColumns.TITLE + " = ?", arrayOf(fileName), null)
                            SSLog.d(TAG, "record count -{${downloadCursor?.count}}")
                            if (downloadCursor != null && downloadCursor.count > 0) {
                                val recordCount = downloadCursor.count
                                SSLog.d(TAG, "record count -{$recordCount}")
                                var rowId = 0
                                downloadCursor.use { cursor ->
                                    if (cursor.moveToFirst()) {
                                        // Only the first matching row is used. If several rows
                                        // share the title, the others are left untouched.
                                        rowId = cursor.getInt(cursor.getColumnIndex(MediaStore.Downloads._ID))
                                    }
                                }
                                SSLog.d(TAG, "updating record rowId ->>>$rowId")
                                // Appends the row id to the collection URI to address that one
                                // existing item. For example, id 42 gives the Downloads external
                                // content URI followed by "/42".
                                val uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString() + "/" + rowId
                                SSLog.d(TAG, "new uri - $uri")

                                contentUri = Uri.parse(uri)
                            } else {
                                downloadCursor?.close()
                                SSLog.d(TAG, "Adding new record..")
                                val contentValues = ContentValues()
                                contentValues.put(MediaStore.MediaColumns.TITLE, fileName)
                                // For the default text MIME type ".txt" is appended, so a fileName
                                // of "cfg" appears as "cfg.txt". For any other type the name is
                                // used as given.
                                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, if(mimeType == DEFAULT_EXPORT_MIME_TYPE) fileName + ".txt" else fileName)
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                                contentUri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                            }
                            contentUri?.let {
                                SSLog.d(TAG, "URI -  $it")
                                // Mode "wt" truncates the existing content, so rewriting a reused
                                // row with a shorter export leaves no trailing bytes from the
                                // earlier file.
                                val parcelFileDescriptor = context.contentResolver.openFileDescriptor(it, "wt")
                                parcelFileDescriptor?.use { pfd ->
                                    val fileDescriptor = pfd.fileDescriptor
                                    var input: FileInputStream? = null
                                    var output: FileOutputStream? = null
                                    // Copies the staged file into the MediaStore descriptor in
                                    // 1024-byte chunks. The try expression becomes copyResult,
                                    // true after the loop reaches end of stream and false if any
                                    // read or write throws.
                                    copyResult = try {
                                        input = FileInputStream(fileProfile)
                                        output = FileOutputStream(fileDescriptor)

                                        val b = BufferedInputStream(input, 8192)
                                        val buf = ByteArray(1024)
                                        var len = 0
                                        b.use { b ->
                                            while (b.read(buf).also {
                                                    len = it
                                                } > 0) {
                                                output.write(buf, 0, len)
                                            }
                                            SSLog.d(TAG, "finished file copy")
                                        }
                                        true
                                    } catch (x: Exception) {
                                        SSLog.d(TAG, "Exception is $x")
                                        false
                                    } finally {
                                        input?.close()
                                        output?.close()
                                    }
                                } ?: SSLog.d(TAG, "ParcelFileDescriptor is null")
                            }
                        } else {
                            SSLog.d(TAG, "writeToFile failed")
                            callback?.onOperationCompleted(RESULT.FAILURE, null)
                            return
                        }
                    } ?: SSLog.d(TAG, "Configuration file not found")
                    SSLog.d(TAG, "Configuration file exportResult $copyResult")
                    // A null export string, a null content URI or a null descriptor all leave
                    // copyResult false and end here as FAILURE with no payload.
                    if (copyResult) {
                        callback?.onOperationCompleted(RESULT.SUCCESS, contentUri)
                    } else {
                        callback?.onOperationCompleted(RESULT.FAILURE, null)
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
            SSLog.e(TAG, "Exception in saveAsProfileConfigurationToDownloadFolder -  $e")
            exportResult = false
        }
        SSLog.d(TAG, "Result $exportResult")
        return exportResult
    }

    /**
     * Deletes every Downloads row whose DISPLAY_NAME contains fileName anywhere, because it is
     * wrapped in % wildcards. A fileName of "cfg" therefore also removes "cfg.txt" and
     * "old-cfg-2.txt". The count of deleted rows is only logged.
     */
    private fun deleteMatchingMediaStoreFiles(context: Context, fileName: String) {
        val contentResolver = context.contentResolver
        val selection = "${MediaStore.Downloads.DISPLAY_NAME} like ?"
        val selectionArgs = arrayOf("%$fileName%")

        val result = contentResolver.delete(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI, selection, selectionArgs)
        SSLog.d(TAG, "deleteMatchingMediaStoreFiles: result $result")
    }

    /**
     * Exports the profile and turns the resulting string into a QR bitmap. The bitmap is delivered
     * as SUCCESS data, and on FAILURE the data is an Int error code. The return value is
     * exportProfile's result, or false when it throws.
     */
    fun generateQrCodeFromProfile(callback: ProfileOperationCallback<Any>?): Boolean {
        SSLog.d(TAG, "generateQrCodeFromProfile is called...")
        try {
            return ProfileManager.exportProfile(object : ProfileOperationCallback<String?> {
                override fun onOperationCompleted(result: RESULT, compressedData: String?) {
                    SSLog.d(TAG, "export result: $result")
                    // Defaults to the internal error, so a null export string or a failed encode
                    // reports QRCODE_ERROR_INTERNAL. Only the size check changes it.
                    var errorType = QRCODE_ERROR_INTERNAL
                    var qrCodeImage: Bitmap? = null
                    compressedData?.let { data ->

                        SSLog.i(TAG, "Compressed file size - ${data.length}")
                        SSLog.i(TAG, "Max QR Code size allowed - $QRCODE_MAX_COMPRESS_FILE_SIZE")

                        // Strictly-less-than check: a 2949-character export is encoded, and a
                        // 2950-character one yields QRCODE_ERROR_LIMIT_REACHED without calling the
                        // encoder.
                        if (data.length < QRCODE_MAX_COMPRESS_FILE_SIZE) {
                            qrCodeImage = encodeBarcodeImage(data, BarcodeFormat.QR_CODE, QRCODE_WIDTH, QRCODE_HEIGHT)
                        } else {
                            SSLog.e(TAG, "Limit exceeded....")
                            errorType = QRCODE_ERROR_LIMIT_REACHED
                        }
                    } ?: SSLog.d(TAG, "Configuration file is null")
                    qrCodeImage?.let {
                        SSLog.d(TAG, "QRCode Image is not null")
                        callback?.onOperationCompleted(RESULT.SUCCESS, qrCodeImage)
                    } ?: run {
                        SSLog.e(TAG, "QRCode Image is null")
                        callback?.onOperationCompleted(RESULT.FAILURE, errorType)
                    }
                }
            })
        } catch (e: Exception) {
            SSLog.e(TAG, "Exception in generateQrCodeFromProfile $e")
        }
        return false
    }

    /**
     * Encodes data into a barcode of the given format and converts the bit matrix into a bitmap
     * cropped to its dark area. It returns null when the matrix has no set bits or when the
     * encoder throws, for example when the data does not fit.
     */
    private fun encodeBarcodeImage(data: String,
                                   barcodeFormat: BarcodeFormat,
                                   desiredWidth: Int,
                                   desiredHeight: Int): Bitmap? {

        try {
            SSLog.d(TAG, "encodeBarcodeImage is called for ${barcodeFormat.name}}")
            val hintMap = LinkedHashMap<EncodeHintType, Any>()
            // A one-module margin, UTF-8 so that non-ASCII text round-trips, and the lowest
            // error-correction level, which leaves the most room for data.
            hintMap[EncodeHintType.MARGIN] = 1
            hintMap[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L

            val bitMatrix = MultiFormatWriter().encode(data, barcodeFormat, desiredWidth, desiredHeight, hintMap)
            // ZXing returns left, top, width and height of the area holding set bits, or null when
            // none are set. The loops below copy only that rectangle, which drops the quiet zone.
            val offsetRect = bitMatrix.enclosingRectangle
            if (offsetRect == null) {
                SSLog.d(TAG, "encodeBarcodeImage offsetRect is null..")
                return null
            }
            val width = offsetRect[2]
            val height = offsetRect[3]
            val pixels = IntArray(width * height)
            var yOffset = offsetRect[1]
            for (y in 0 until height) {
                var xOffset = offsetRect[0]
                for (x in 0 until width) {
                    // Reads the matrix at the rectangle offset. With a rectangle starting at left
                    // 10 and top 10, pixel (0, 1) goes to index width and takes bitMatrix[10, 11].
                    // Set bits become black (0) and clear bits white (0xFFFFFF).
                    pixels[x + width * y] = if (bitMatrix[xOffset, yOffset]) 0 else 0xFFFFFF
                    ++xOffset
                }
                ++yOffset
            }
            // RGB_565 has no alpha channel, so the zero alpha byte in these color ints does not
            // make pixels transparent.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

            return bitmap
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            SSLog.e(TAG, "Exception in encodeBarcodeImage $e")
        }
        return null
    }

    /**
     * Has ProfileManager write the app log into a dated file in the export folder, then offers it
     * through an email-only chooser. The Boolean is exportLog's result, or false on an exception.
     * The callback later gets SUCCESS, or FAILURE with ERROR_SENDING_EMAIL when no URI or chooser
     * was available.
     */
    fun emailAppLog(context: Context, subject: String, message: String, recipients: Array<String>?, callback: ProfileOperationCallback<Any>?): Boolean {
        SSLog.d(TAG, "emailAppLog is called")
        val emailResult = try {
            val fileAppLog = File(getExportFolder(context), getKnoxCaptureLogFileName())
            fileAppLog.createNewFile()

            // The log is written by ProfileManager to this absolute path. createNewFile above only
            // makes sure the file exists before that call.
            val result = ProfileManager.exportLog(fileAppLog.absolutePath, object : ProfileOperationCallback<Any?> {
                override fun onOperationCompleted(result: RESULT, data: Any?) {
                    SSLog.d(TAG, "Export Log result: $result")
                    var processingResult = false
                    // An export failure is reported once, without payload.
                    if (result == RESULT.FAILURE) {
                        callback?.onOperationCompleted(RESULT.FAILURE, null)
                        return
                    } else {
                        /*
                         * Email log file as an attachment
                         */
                        SSLog.d(TAG, "emailLog : File length - {${fileAppLog.length()}}")

                        // Exposes the private file through the app's FileProvider. The authority
                        // string must match a provider declared for this app, and the file must
                        // lie under one of its configured paths, or getUriForFile throws.
                        val uri: Uri? = FileProvider.getUriForFile(context, "com.samsung.android.app.smartscan.provider", fileAppLog)
                        uri?.let {
                            SSLog.d(TAG, "URI is not null. Started sharing")
                            val emailIntent = Intent(Intent.ACTION_SEND)
                            // Lets the receiving mail app read the content URI without holding any
                            // storage permission of its own.
                            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            emailIntent.type = "text/plain"
                            recipients?.let {
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients)
                            }
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                            emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
                            emailIntent.putExtra(Intent.EXTRA_TEXT, message)
                            // A null chooser means no email app was found. processingResult then
                            // stays false and the callback reports ERROR_SENDING_EMAIL.
                            val emailIntentAction = EmailUtil.createEmailOnlyChooser(emailIntent, "Sending email...", context)
                            emailIntentAction?.let {
                                context.startActivity(it)
                                processingResult = true
                            }
                        } ?: SSLog.d(TAG, "URI is null. Ignoring the share request")
                    }
                    if (processingResult) {
                        callback?.onOperationCompleted(RESULT.SUCCESS, null)
                    } else {
                        callback?.onOperationCompleted(RESULT.FAILURE, ERROR_SENDING_EMAIL)
                    }
                }
            })
            result
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        SSLog.d(TAG, "result $emailResult")
        return emailResult
    }

    /**
     * Saves the given QR bitmap as a JPEG in the export folder and opens an email chooser with it
     * attached. It returns true only after startActivity succeeds. When no email app exists it
     * shows a toast and returns false, and a failed save, a null URI or any exception also give
     * false.
     */
    fun emailQRCode(context: Context, qrcode: Bitmap, subject: String, message: String, recipients: Array<String>?): Boolean {
        val emailResult = try {
            val param = saveQrCode(context,qrcode)
            param?.let { file ->
                SSLog.d(TAG, "emailProfile : File length - {${file.length()}}")

                val uri: Uri? = FileProvider.getUriForFile(context, "com.samsung.android.app.smartscan.provider", file)
                uri?.let {
                    SSLog.d(TAG, "URI is not null. Started sharing")
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    emailIntent.type = "text/plain"
                    recipients?.let {
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients)
                    }
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    emailIntent.putExtra(Intent.EXTRA_TEXT, message)
                    val emailIntentAction = EmailUtil.createEmailOnlyChooser(emailIntent, "Sending email...", context)
                    emailIntentAction?.let {
                        context.startActivity(it)
                        // The lambda's last expression, true, becomes the result of the let, and
                        // the elvis branch below supplies false when there is no chooser.
                        true
                    } ?: run {
                        Toast.makeText(context, R.string.toast_email_client_not_exist_for_share_configuration, Toast.LENGTH_SHORT).show()
                        false
                    }
                } ?: run {
                    SSLog.d(TAG, "URI is null. Ignoring the share request")
                    false
                }
            } ?: run {
                SSLog.d(TAG, "QRCode image not saved successfully")
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        SSLog.d(TAG, "result $emailResult")
        return emailResult
    }


    /**
     * Exports the profile, writes it to the dated configuration file, and attaches it to an email
     * chooser. The return value is exportProfile's result. The callback gets FAILURE with null
     * when the export fails, and FAILURE with ERROR_SENDING_EMAIL for a null export, a failed
     * write, a null URI or a missing chooser.
     */
    fun emailProfileConfiguration(context: Context, subject: String, message: String, recipients: Array<String>?, callback: ProfileOperationCallback<Any>?): Boolean {
        SSLog.d(TAG, "emailProfileConfiguration is called")
        val emailResult = try {
            val fileProfile = File(getExportFolder(context), getSmartScanConfigFileName())
            fileProfile.createNewFile()

            val result = ProfileManager.exportProfile(object : ProfileOperationCallback<String?> {
                override fun onOperationCompleted(result: RESULT, compressedData: String?) {
                    SSLog.d(TAG, "Export result: $result")
                    if (result == RESULT.FAILURE) {
                        callback?.onOperationCompleted(RESULT.FAILURE, null)
                        return
                    }
                    /*
                     * Email profile file as an attachment
                     */
                    var processingResult = false
                    compressedData?.let {
                        SSLog.d(TAG, "Got the compressed data")
                        if (writeToFile(fileProfile, it)) {
                            SSLog.d(TAG, "emailProfile : File length - {${fileProfile.length()}}")

                            val uri: Uri? = FileProvider.getUriForFile(context, "com.samsung.android.app.smartscan.provider", fileProfile)
                            uri?.let {
                                SSLog.d(TAG, "URI is not null. Started sharing")
                                val emailIntent = Intent(Intent.ACTION_SEND)
                                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                emailIntent.type = "text/plain"
                                recipients?.let {
                                    emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients)
                                }
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                                emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                emailIntent.putExtra(Intent.EXTRA_TEXT, message)
                                val emailIntentAction = EmailUtil.createEmailOnlyChooser(emailIntent, "Sending email...", context)
                                emailIntentAction?.let {
                                    // The flag is set before startActivity, so if startActivity
                                    // throws, the exception escapes this callback rather than
                                    // leading to a FAILURE report.
                                    processingResult = true
                                    context.startActivity(it)
                                }
                            } ?: SSLog.d(TAG, "URI is null. Ignoring the share request")
                        } else {
                            SSLog.d(TAG, "Unable to write the compressed data")
                        }
                    }
                    if (processingResult) {
                        callback?.onOperationCompleted(RESULT.SUCCESS, null)
                    } else {
                        callback?.onOperationCompleted(RESULT.FAILURE, ERROR_SENDING_EMAIL)
                    }
                }
            })
            result
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        SSLog.d(TAG, "result $emailResult")
        return emailResult
    }


    /**
     * Compresses the bitmap to JPEG and writes it as "<dated QR name>.jpg" in the export folder,
     * which also clears the folder's earlier files. It returns the file, or null if any step
     * throws.
     */
    private fun saveQrCode(context: Context,qrcode: Bitmap): File? {

        var fileProfile: File? = null
        try {
            SSLog.d(TAG, "saveQrCode is called count - {" + qrcode.byteCount + "}")
            val fileName = getSmartScanQrCodeFileName()
            val bos = ByteArrayOutputStream()
            // Quality 60 keeps the attachment small. The Downloads export in
            // saveQrCodeImageToDownloadFolder uses quality 100 instead.
            qrcode.compress(Bitmap.CompressFormat.JPEG, 60, bos)
            val bitmapData = bos.toByteArray()

            fileProfile = File(getExportFolder(context), "$fileName.jpg")
            fileProfile.createNewFile()

            val fos = FileOutputStream(fileProfile)
            fos.write(bitmapData)
            fos.close()

            SSLog.d(TAG, "File saved")

        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
        return fileProfile
    }

    /**
     * Writes the QR bitmap as a JPEG into Downloads, reusing the row whose TITLE equals the dated
     * QR name or inserting a new "image/jpeg" row. It returns true only when the whole image was
     * copied through the row's descriptor, and false on a null URI, a null descriptor or any
     * exception.
     */
    fun saveQrCodeImageToDownloadFolder(context: Context, qrcode: Bitmap): Boolean {
        var copyResult = false
        try {
            SSLog.d(TAG, "saveQrCodeImageToDownloadFolder is called...")

            val fileName = getSmartScanQrCodeFileName()
            val contentResolver: ContentResolver = context.contentResolver
            // The title has no extension, so a second export on the same day finds the row
            // inserted earlier and overwrites its content in place.
            val downloadCursor: Cursor? = contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, MediaStore.MediaColumns.TITLE + " = ?", arrayOf(fileName), null)
            SSLog.d(TAG, "record count -{${downloadCursor?.count}}")
            var contentUri: Uri?
            if (downloadCursor != null && downloadCursor.count > 0) {
                val recordCount = downloadCursor.count
                SSLog.d(TAG, "record count -{$recordCount}")
                var rowId = 0
                downloadCursor.use { cursor ->
                    if (cursor.moveToFirst()) {
                        rowId = cursor.getInt(cursor.getColumnIndex(MediaStore.Downloads._ID))
                    }
                }
                SSLog.d(TAG, "updating record rowId ->>>$rowId")
                val uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString() + "/" + rowId
                SSLog.d(TAG, "new uri - $uri")
                contentUri = Uri.parse(uri)
            } else {
                downloadCursor?.close()
                SSLog.d(TAG, "Adding new record..")
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.TITLE, fileName)
                // Only DISPLAY_NAME carries ".jpg", which is the name the file shows in Downloads.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.jpg")
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)

                contentUri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            }
            contentUri?.let {
                SSLog.d(TAG, "URI -  $it")
                val parcelFileDescriptor = context.contentResolver.openFileDescriptor(it, "wt")
                parcelFileDescriptor?.use { pfd ->
                    val fileDescriptor = pfd.fileDescriptor
                    var inputStream: InputStream? = null
                    var output: FileOutputStream? = null
                    copyResult = try {
                        // The bitmap is encoded fully into memory first, and the loop then streams
                        // those bytes to the descriptor in 1024-byte chunks.
                        inputStream = bitmap2InputStream(qrcode)
                        output = FileOutputStream(fileDescriptor)
                        val b = BufferedInputStream(inputStream, 8192)
                        val buf = ByteArray(1024)
                        var len = 0
                        b.use { b ->
                            while (b.read(buf).also {
                                    len = it
                                } > 0) {
                                output.write(buf, 0, len)
                            }
                            SSLog.d(TAG, "finished file copy")
                        }
                        true
                    } catch (x: Exception) {
                        SSLog.d(TAG, "Exception is $x")
                        false
                    } finally {
                        inputStream?.close()
                        output?.close()
                    }
                } ?: SSLog.d(TAG, "ParcelFileDescriptor is null")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SSLog.e(TAG, "Exception in saveQrCodeImageToDownloadFolder -  $e")
        }
        SSLog.d(TAG, "Result $copyResult")
        return copyResult
    }

    /**
     * Encodes the bitmap at JPEG quality 100 into a byte array and wraps it in an in-memory
     * stream. The whole image is held in memory twice, once in the output buffer and once in the
     * copied array.
     */
    private fun bitmap2InputStream(bm: Bitmap): InputStream {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val isBm = ByteArrayInputStream(baos.toByteArray())
        return isBm
    }

    /**
     * Builds the subject and body from string resources and starts emailAppLog. Any exception from
     * resources, formatting or the export is caught and only printed.
     */
    fun shareLogViaEmail(activity: Activity) {
        try {
            val appName = activity.getString(R.string.app_name)
            val subject = activity.getString(R.string.email_subject_share_log_via_email, appName)
            val productName = activity.getString(R.string.product_name)
            val message = String.format(EmailUtil.getEmailContentShareLog(activity), productName)
            // An empty, non-null recipients array still puts EXTRA_EMAIL on the intent, with no
            // addresses in it.
            val result = emailAppLog(activity, subject, message, arrayOf(), object : ProfileOperationCallback<Any> {
                override fun onOperationCompleted(result: RESULT, data: Any?) {
                    SSLog.d(TAG, "Operation EMAIL Log complete result -  $result")
                    if (result != RESULT.SUCCESS) {
                        if(data == ERROR_SENDING_EMAIL) {
                            // The toast is posted to the UI thread because the callback may run on
                            // whichever thread ProfileManager uses. It appears only for the
                            // ERROR_SENDING_EMAIL payload, not for a null-payload export failure.
                            activity.runOnUiThread{
                                Toast.makeText(activity, R.string.toast_email_client_not_exist,
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            })
            // This toast reflects only the Boolean from emailAppLog, not the later callback
            // outcome.
            if (!result) {
                Toast.makeText(activity, "Email Log started result  - $result", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



}
