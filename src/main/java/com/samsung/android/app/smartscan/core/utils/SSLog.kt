/*
 * Sends each log call to three places: a file logger set by init, a proxy hook and Android logcat,
 * with a fixed prefix on the tag. Logger is the file sink: callers put timestamped lines on a
 * blocking queue, and one daemon worker thread takes them and writes them to a text file in the
 * app's files directory. That file is rotated to a timestamped backup once it passes 4 MiB.
 * CountingOutputStream tracks the file size for that check. ExceptionHandler logs uncaught
 * exceptions, then hands them to the previous default handler. init must run before any logging
 * call, because the file sink is a lateinit field.
 */
package com.samsung.android.app.smartscan.core.utils

import android.content.Context
import android.util.Log
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

object SSLog {
    /**
     * Because this is a constant false, shouldLog returns false and both v overloads return 0
     * without writing anywhere.
     */
    val DEBUGGING = false

    /**
     * Joined to every tag with no separator, so tag "Scan" becomes "SmartScanApp :Scan", and the
     * file line reads "SmartScanApp :Scan: message".
     */
    private var PREFIX = "SmartScanApp :"

    /**
     * Set only by init. Any d, i, e, w or enabled v call before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFileLogger: IFileLogger

    /**
     * A null format is treated as an empty pattern. Any formatting exception, such as a "%d" with
     * no matching argument, is caught and logged under its own tag instead of reaching the caller.
     */
    private fun format(format: String?, vararg args: Any?): String {
        return try {
            String.format(format ?: "", *args)
        } catch (e: Exception) {
            Log.w("SSLog", "format error. reason = " + e.message + ", format = " + format)
            String.format("", format)
        }
    }

    @JvmStatic
    fun d(tag: String, format: String?, vararg args: Any?): Int {
        val tagWithPrefix = PREFIX + tag
        val message = format(format, *args)
        mFileLogger.logToFile("$tagWithPrefix: $message\n")
        LoggerProxy.enqPayloadToService("$tagWithPrefix: $message\n")
        return Log.d(tagWithPrefix, message)
    }

    @JvmStatic
    fun i(tag: String?, format: String?, vararg args: Any?): Int {
        val tagWithPrefix = PREFIX + tag
        val message = format(format, *args)
        mFileLogger.logToFile("$tagWithPrefix: $message\n")
        LoggerProxy.enqPayloadToService("$tagWithPrefix: $message\n")
        return Log.i(tagWithPrefix, message)
    }

    @JvmStatic
    fun e(tag: String, format: String?, vararg args: Any?): Int {
        val tagWithPrefix = PREFIX + tag
        val message = format(format, *args)
        mFileLogger.logToFile("$tagWithPrefix: $message\n")
        LoggerProxy.enqPayloadToService("$tagWithPrefix: $message\n")
        return Log.e(tagWithPrefix, message)
    }

    @JvmStatic
    fun w(tag: String?, format: String?, vararg args: Any?): Int {
        val tagWithPrefix = PREFIX + tag
        val message = format(format, *args)
        mFileLogger.logToFile("$tagWithPrefix: $message\n")
        LoggerProxy.enqPayloadToService("$tagWithPrefix: $message\n")
        return Log.w(tagWithPrefix, message)
    }

    private fun shouldLog(): Boolean {
        if (DEBUGGING) {
            return true
        }
        return false
    }

    @JvmStatic
    fun v(tag: String?, format: String?, vararg args: Any?): Int {
        var result = 0
        if (this.shouldLog()) {
            val tagWithPrefix = PREFIX + tag
            val message = format(format, *args)
            mFileLogger.logToFile("$tagWithPrefix: $message\n")
            LoggerProxy.enqPayloadToService("$tagWithPrefix: $message\n")
            result = Log.v(tagWithPrefix, message)
        }
        return result
    }

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable): Int {
        val tagWithPrefix = PREFIX + tag
        val messageWithStacktrace = message + " " + Log.getStackTraceString(throwable)
        mFileLogger.logToFile("$tagWithPrefix: $messageWithStacktrace\n")
        LoggerProxy.enqPayloadToService("$tagWithPrefix: $messageWithStacktrace\n")
        return Log.e(tagWithPrefix, message, throwable)
    }

    @JvmStatic
    fun d(tag: String, message: String, throwable: Throwable): Int {
        val tagWithPrefix = PREFIX + tag
        val messageWithStacktrace = message + " " + Log.getStackTraceString(throwable)
        mFileLogger.logToFile("$tagWithPrefix: $messageWithStacktrace\n")
        LoggerProxy.enqPayloadToService("$tagWithPrefix: $messageWithStacktrace\n")
        return Log.d(tagWithPrefix, message, throwable)
    }

    @JvmStatic
    fun i(tag: String, message: String, throwable: Throwable): Int {
        val tagWithPrefix = PREFIX + tag
        val messageWithStacktrace = message + " " + Log.getStackTraceString(throwable)
        mFileLogger.logToFile("$tagWithPrefix: $messageWithStacktrace\n")
        LoggerProxy.enqPayloadToService("$tagWithPrefix: $messageWithStacktrace\n")
        return Log.i(tagWithPrefix, message, throwable)
    }

    @JvmStatic
    fun w(tag: String, message: String, throwable: Throwable): Int {
        val tagWithPrefix = PREFIX + tag
        val messageWithStacktrace = message + " " + Log.getStackTraceString(throwable)
        mFileLogger.logToFile("$tagWithPrefix: $messageWithStacktrace\n")
        LoggerProxy.enqPayloadToService("$tagWithPrefix: $messageWithStacktrace\n")
        return Log.w(tagWithPrefix, message, throwable)
    }

    @JvmStatic
    fun v(tag: String, message: String, throwable: Throwable): Int {
        var result = 0
        if (this.shouldLog()) {
            val tagWithPrefix = PREFIX + tag
            val messageWithStacktrace = message + " " + Log.getStackTraceString(throwable)
            mFileLogger.logToFile("$tagWithPrefix: $messageWithStacktrace\n")
            LoggerProxy.enqPayloadToService("$tagWithPrefix: $messageWithStacktrace\n")
            result = Log.v(tagWithPrefix, message, throwable)
        }
        return result
    }

    /**
     * Callers pass these as ordinals through log: INFO 0, VERBOSE 1, DEBUG 2, WARNING 3, ERROR 4.
     * Reordering the constants changes what each int means to existing callers.
     */
    enum class Mode {
        INFO,
        VERBOSE,
        DEBUG,
        WARNING,
        ERROR
    }

    @JvmStatic
    fun log(mode: Int, tag: String, payload: String) {
        when(mode) {
            Mode.INFO.ordinal -> this.i(tag, payload)
            Mode.VERBOSE.ordinal -> this.v(tag, payload)
            Mode.DEBUG.ordinal -> this.d(tag, payload)
            Mode.WARNING.ordinal -> this.w(tag, payload)
            Mode.ERROR.ordinal -> this.e(tag, payload)
        }
    }
    @JvmStatic
    fun log(mode: Int, tag: String, payload: String, throwable: Throwable) {
        when(mode) {
            Mode.INFO.ordinal -> this.i(tag, payload, throwable)
            Mode.VERBOSE.ordinal -> this.v(tag, payload, throwable)
            Mode.DEBUG.ordinal -> this.d(tag, payload, throwable)
            Mode.WARNING.ordinal -> this.w(tag, payload, throwable)
            Mode.ERROR.ordinal -> this.e(tag, payload, throwable)
        }
    }

    /**
     * The private constructor and createInstance together allow one instance per process. A second
     * start would throw, because a Thread can be started only once.
     */
    class Logger private constructor(ctx: Context) : IFileLogger {

        private var mCtx: Context? = null

        companion object {

            private const val TIME_FORMAT = "yyyy-MM-dd-HH-mm-ss"
            const val TAG = "SmartScanApp:SSLog:Logger"
            /**
             * 4 * 1024 * 1024 = 4,194,304 bytes, the size at which realStore rolls the file.
             */
            private const val ROTATE_SIZE = (4 * 1024 * 1024).toLong()

            /**
             * Read from the caller threads and from createInstance, so the getter is synchronized
             * along with createInstance.
             */
            var instance: Logger? = null
                @Synchronized get
                private set

            @Synchronized
            fun createInstance(context: Context): IFileLogger? {
                if (instance == null) {
                    // The instance is assigned before start() runs, so the intro line that start()
                    // passes to enqueueLog finds a non-null instance and is queued for the file
                    // instead of going to logcat.
                    instance = Logger(context)

                    //Start logger after constructing the object
                    instance!!.start()
                }
                return instance
            }

            /**
             * Called from every logToFile and from start. Before an instance exists, the payload
             * goes to logcat instead of the queue.
             */
            internal fun enqueueLog(payload: String) {
                if (instance == null) {
                    Log.d("", payload)
                    return
                }
                instance!!.log(payload)
            }
        }


        private val storageDir: File
        private val currentFileName: String = "smartscan_log"

        private var currentFile: File? = null
        private var cos: CountingOutputStream? = null
        private var writer: OutputStreamWriter? = null

        /**
         * Unbounded in practice, so log callers never block. The worker thread is the only
         * consumer.
         */
        private val storeQ: BlockingQueue<String> = LinkedBlockingQueue<String>()

        /**
         * Checked by the worker loop and by log. It is set in start before the thread runs, so the
         * loop does not exit at once.
         */
        private var loggerRunning: Boolean = false

        /**
         * Flushes only when the queue is empty. Bursts are then written through the buffers
         * without a flush per line, and the file is current whenever the worker sits idle in take.
         * Any exception is logged and the loop goes on with the next item.
         */
        private val logWorker = object : Thread("SSLog Worker") {
            override fun run() {
                Log.d(TAG, "SmartScan Logger started running")
                while (loggerRunning) {
                    try {
                        val itemToStore: String?

                        //Flush the data to disk before waiting for the next packet.
                        if (storeQ.size == 0 && writer != null) {
                            writer!!.flush()
                        }

                        itemToStore = storeQ.take()

                        realStore(itemToStore)
                    } catch (e: Exception) {
                        Log.w(TAG, "Caught exception in log worker: " + e)
                        e.printStackTrace()
                    }

                }
            }
        }

        /**
         * A new SimpleDateFormat is built on each call, so the caller threads of log never share
         * one formatter instance.
         */
        val currentTime: String
            get() {
                val milliSeconds = System.currentTimeMillis()
                val date = Date(milliSeconds)
                val formatter = SimpleDateFormat(TIME_FORMAT)
                val dateFormatted = formatter.format(date)
                return dateFormatted
            }

        private val deviceVersion: String
            get() = "unknown device"

        init {

            // Backups are renamed into and cleaned from this directory, while the current file
            // lives in the app's filesDir. Where the app cannot write the system log directory,
            // the backups stay beside the current file.
            storageDir = File("/data/log").takeIf { it.canWrite() } ?: ctx.filesDir
            mCtx = ctx
        }

        /*
     * Remove all backup files that are saved before (old files)
     */
        private fun cleanupBackupFiles() {
            val newSuffix = ".txt"
            // Matches the timestamped backups, which contain the base name and end in ".txt". The
            // live file "smartscan_log.txt" is excluded by the case-insensitive startsWith test.
            // If listFiles returns null, nothing is deleted.
            val backupFiles = storageDir.listFiles { dir, name ->
                name.contains(currentFileName)
                        && name.endsWith(newSuffix)
                        && !name.startsWith("$currentFileName.txt", ignoreCase = true)
            } ?: return

            // Every earlier backup is deleted before the current file is renamed, so after a roll
            // only the newest backup remains.
            for (file in backupFiles) {
                file.delete()
                Log.d(TAG, "SSLog File " + file.absolutePath + "is removed as next backup log file is ready")
            }
        }

        /**
         * Closes the file if open.
         */
        private fun internalClose() {
            // Does nothing when no writer is open. The writer is cleared only after a successful close.
            writer ?: return
            //Close and null the file
            try {
                writer!!.flush()
                writer!!.close()
                writer = null
            } catch (e: IOException) {
                Log.e(TAG, "Caught exception while closing stream! $e")
                e.printStackTrace()
            }
        }

        /*
     * Move current file to backup file
     */
        private fun moveCurrentToBackup() {
            // The leading hyphen puts a separator between the base name and the timestamp, giving
            // names such as smartscan_log-yyyy-MM-dd-HH-mm-ss.txt.
            val simpleDateFormatter = SimpleDateFormat("-$TIME_FORMAT")
            val timestamp = simpleDateFormatter.format(Date())
            val backupBaseFileName = "$currentFileName$timestamp"
            val newName = "$backupBaseFileName.txt"
            val newFile = File(storageDir, newName)

            //move current file to backup file
            Log.d(TAG, "Rename SSLog File " + currentFile!!.absolutePath + " to " + newFile.absolutePath)
            currentFile!!.renameTo(newFile)
        }

        /**
         * Open the file
         * @throws IOException if the file cannot be opened.
         */
        private fun openCurrentFile() {
            // Always reopens the same fixed path in filesDir. After a rename, this creates a fresh
            // empty file.
            val context = mCtx!!.applicationContext
            val filesDir = context.filesDir
            currentFile = File(filesDir, "$currentFileName.txt")

            // Create the current file if it does not exist yet.
            if (!currentFile!!.exists()) {
                val created = currentFile!!.createNewFile()
                if (!created) {
                    throw IOException("Cannot create file " + currentFile!!.absolutePath)
                }
            }
            Log.d(TAG, "Opened Existing or New SSLog file " + currentFile!!.absolutePath + " of length " + currentFile!!.length())
            // Opens in append mode, so restarts keep adding to the existing file.
            cos = CountingOutputStream(BufferedOutputStream(FileOutputStream(currentFile, true)))
            // Seeds the counter with the bytes already on disk, so rotation measures the whole
            // file. A 4,000,000-byte file rolls once just over 194,304 more bytes have reached the
            // stream.
            cos!!.beforeWrite(currentFile!!.length())
            writer = OutputStreamWriter(cos, Charset.forName("UTF-8"))
        }

        /**
         * Helper store function
         * @param data
         */
        @Synchronized
        private fun realStore(data: String) {
            try {
                // The file is opened lazily on the first write, which runs on the worker thread.
                if (currentFile == null) {
                    openCurrentFile()
                    if (currentFile == null) {
                        throw IllegalStateException("No current file set in realStore!")
                    }
                }

                // The count covers only bytes that have reached the stream. Text still held inside
                // the OutputStreamWriter is not counted yet, so the file can run a little past the
                // limit before it rolls.
                if (cos!!.byteCount > ROTATE_SIZE) {
                    Log.d(TAG, "File '" + currentFile!!.absolutePath + "' is larger than " + ROTATE_SIZE
                            + " bytes. Rotating file.")
                    roll()
                }

                //Do the actual write
                writer!!.write(data)
            } catch (e: Exception) {
                Log.e(TAG, "Caught exception while writing to stream! $e")
                e.printStackTrace()
            }

        }

        /**
         * Roll the archived logs - close the current and backup
         */
        private fun roll(): Boolean {
            // Order matters. The writer is flushed and closed before the rename, old backups are
            // removed before the new backup appears so it survives the cleanup, and a new file is
            // opened last for the write that follows.
            try {
                internalClose()
                cleanupBackupFiles()
                moveCurrentToBackup()
                openCurrentFile()
                return true
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }

        }

        /**
         * Stores the string for dumping to file
         * @param what
         */
        fun log(what: String) {
            // After stop, or before start, lines are dropped without any message.
            if (!loggerRunning) {
                return
            }
            try {
                // Lines arrive already ending in a newline from SSLog, and this adds the time
                // stamp in front.
                val logInfo = currentTime + " " + what
                storeQ.add(logInfo)
            } catch (e: Exception) {
                Log.e(TAG, "Caught exception while adding to store queue! $e")
                e.printStackTrace()
            }

        }

        /**
         * Start accepting logs into the file and make a file.
         */
        fun start() {
            loggerRunning = true
            // As a daemon, the worker does not keep the process alive when other threads finish.
            logWorker.isDaemon = true
            logWorker.start()
            // Queued once the worker is running, so the intro becomes the first line of each
            // session in the file.
            val intro = String.format("SmartScan Logging Started [DeviceVersion : %s]\n", deviceVersion)
            enqueueLog(intro)
        }

        fun stop() {
            loggerRunning = false
            // Closes the stream from the calling thread while the worker may still be blocked in
            // take.
            internalClose()
        }

        override fun logToFile(log: String) {
            enqueueLog(log)
        }
    }

    class ExceptionHandler : Thread.UncaughtExceptionHandler {

        private val defaultHandler: Thread.UncaughtExceptionHandler?

        init {
            // Captured at construction. When passed to init as an argument, it is built before
            // init installs it, so it holds the handler that was in place before.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        }

        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            // Logged at error level through SSLog, then passed on, so the previous handler's
            // behavior, usually ending the process, still follows.
            e("FATAL", "uncaughtException occurred. thread=" + thread + " \n " + Log.getStackTraceString(throwable), throwable)
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }

    /**
     * Counts bytes after the writer has encoded them as UTF-8. That is the file's real size, not
     * the number of characters.
     */
    class CountingOutputStream(stream: OutputStream?) : FilterOutputStream(stream) {
        var byteCount: Long = 0
            @Synchronized get
            private set

        /**
         * Adds to the count without writing. It is used once to account for bytes already in an
         * appended file.
         */
        @Synchronized
        fun beforeWrite(count: Long) {
            byteCount += count
        }

        @Throws(IOException::class)
        @Synchronized
        override fun close() {
            out.close()
        }

        @Throws(IOException::class)
        @Synchronized
        override fun write(bytes: ByteArray, offset: Int, length: Int) {
            // Overridden so whole blocks go straight to the wrapped stream. FilterOutputStream's
            // inherited version would call the single-byte write for each byte.
            out.write(bytes, offset, length)
            byteCount += length.toLong()
        }

        @Throws(IOException::class)
        @Synchronized
        override fun write(byteValue: Int) {
            out.write(byteValue)
            byteCount++
        }
    }

    private object LoggerProxy
    {
           fun enqPayloadToService(payload: String)
           {

           }

    }


    /**
     * Must run before the first log call. ctx is not used here, and installing the handler
     * replaces any default handler set earlier.
     */
    fun init(ctx: Context, fileLogger: IFileLogger, exceptionHandler: Thread.UncaughtExceptionHandler) {
        mFileLogger = fileLogger
        /**
         * log uncaught exceptions
         */
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
    }
}
