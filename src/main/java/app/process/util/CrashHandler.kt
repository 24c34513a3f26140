/*
 * Handles an uncaught exception by saving a crash log, logging it and forwarding it to any
 * previous handler, then kills the process even if those steps throw.
 */
package app.process.util

import android.os.Process
import app.core.log.ErrorLogger
import codec.text.StringDecoder

object CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        try {
            CrashReporter.saveCrashLog(thread, e)

            // Logging failures are swallowed so forwarding still runs.
            try {
                ErrorLogger.logException(e, StringDecoder.decode(byteArrayOf(), 175))
            } catch (e: Exception) {
            }

            CrashReporter.defaultHandler?.uncaughtException(thread, e)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Process.killProcess(Process.myPid())
        java.lang.System.exit(1)

        throw RuntimeException(StringDecoder.decode(byteArrayOf(), 55))
    }
}
