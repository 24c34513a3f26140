/*
 * Writes crash reports to a file. saveCrashLog picks a directory on internal or external storage
 * and names the file with the current time. It then appends device and app details from
 * buildDeviceInfo, followed by the stack trace. defaultHandler is the handler CrashHandler
 * forwards to after writing.
 */
package app.process.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.core.di.AppComponentHolder
import app.text.builder.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import codec.text.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashReporter {
    /**
     * When null, CrashHandler skips forwarding and goes straight to killing the process.
     */
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    var enabled = false

    /**
     * Returns true when the report is written and false if opening or writing the file throws;
     * exceptions from choosing the directory or name propagate to the caller.
     */
    fun saveCrashLog(thread: Thread, e: Throwable): Boolean {

        var pw: PrintWriter? = null
        var writer: BufferedWriter? = null

        var state = Environment.getExternalStorageState()
        val file: File
        // Fall back to internal storage when removable external storage is unavailable
        if (!StringDecoder.decode(byteArrayOf(), 14).equals(state) && Environment.isExternalStorageRemovable()) {
            file = File(AppComponentHolder.baseAppComponent.application.filesDir,StringDecoder.decode(byteArrayOf(), 0))
        } else {
            file = File(AppComponentHolder.baseAppComponent.application.getExternalFilesDir(""), Base64Decoder.decodeWithKey(byteArrayOf(), 253))
        }
        // mkdirs also creates missing parents; if it fails, the FileWriter below throws and the
        // method returns false.
        if (!file.exists()) {
            file.mkdirs()
        }

        // The formatted current time in the name gives each crash its own file unless two crashes
        // format to the same string, in which case append mode adds to that file.
        var s = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 8), Locale.getDefault()).format(Date())
        val builder = StringBuilder()
        StringBuilderDecoder.appendWithKey(byteArrayOf(), 122, builder, s)
        var crashLog = File(file, StringBuilderDecoder.buildWithKey(byteArrayOf(), 188, builder))

        Logger.error(Base64Decoder.decodeWithKey(byteArrayOf(), 186), StringDecoder.decode(byteArrayOf(), 229) + crashLog)

        try {
            writer = BufferedWriter(FileWriter(crashLog, true))
            pw = PrintWriter(writer)
            pw.print(buildDeviceInfo())
            e.printStackTrace(pw)
            pw.write(StringDecoder.decode(byteArrayOf(), 24))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Closing the BufferedWriter flushes its buffer to the file; PrintWriter adds no
            // buffer of its own.
            writer?.close()
            pw?.close()
        }
        return true
    }


    /**
     * Builds one string of model, manufacturer, Android release and SDK level, app versionCode and
     * versionName, and the current time, with separator text between fields.
     */
    fun buildDeviceInfo(): String {
        val pm = AppComponentHolder.baseAppComponent.application.packageManager
        // getPackageInfo throws if the package is not found; when called from saveCrashLog, that
        // lands in its catch and yields false.
        val pi: PackageInfo = pm.getPackageInfo(AppComponentHolder.baseAppComponent.application.packageName, PackageManager.GET_ACTIVITIES )
        return StringBuilderDecoder.buildWithKey(byteArrayOf(), 181, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 46)).append(Build.MODEL).append(StringDecoder.decode(byteArrayOf(), 109)).append(StringDecoder.decode(byteArrayOf(), 81)).append(Build.MANUFACTURER).append(Base64Decoder.decodeWithKey(byteArrayOf(), 90)).append(Base64Decoder.decodeWithKey(byteArrayOf(), 128)).append(Build.VERSION.RELEASE).append(StringDecoder.decode(byteArrayOf(), 80)).append(Build.VERSION.SDK_INT).append(StringDecoder.decode(byteArrayOf(), 173)).append(Base64Decoder.decodeWithKey(byteArrayOf(), 171)).append(pi.versionCode).append(Base64Decoder.decodeWithKey(byteArrayOf(), 226)).append(StringDecoder.decode(byteArrayOf(), 13)).append(pi.versionName).append(StringDecoder.decode(byteArrayOf(), 235)).append(StringDecoder.decode(byteArrayOf(), 93)).append(SimpleDateFormat(Base64Decoder.decodeWithKey(byteArrayOf(), 60), Locale.getDefault()).format(Date())))
    }

}
