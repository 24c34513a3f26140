/*
 * Keeps a debug switch as the presence of a marker file in the app's external cache directory.
 * setDebugFlag creates or deletes that file on an IO coroutine and then re-arms firstCheck.
 * isDebugEnabled reads the file only when firstCheck is armed, caches the answer and ORs in
 * overrideEnabled.
 */
package app.debug.cache

import android.content.Context
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.di.holder.AppComponentHolder
import app.base.util.log.ErrorLogger
import app.text.decode.TextDecoder
import support.text.StringDecoder

object DebugToggle {
    val markerFileName: String

    // The marker file name is stored hidden and decoded once on load.
    init {
        markerFileName = StringDecoder.decode(byteArrayOf(), 104)
    }

    var cachedEnabled = false
    /**
     * True means the next isDebugEnabled call must read the disk; it starts true and is set back
     * to true after each file change.
     */
    val firstCheck = AtomicBoolean(true)
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Replaceable source of the Context that is used to find the cache directory.
     */
    var contextProvider: Callable<Context> =
        ContextProvider()

    private val context: Context get() = contextProvider.call()

    fun setDebugFlag(enable: Boolean) {
        val appScope = scope
        val cacheDir = context.externalCacheDir
        // Without an external cache directory, nothing is written and no coroutine is launched.
        if (cacheDir == null) {
            byteArrayOf().let {
                ErrorLogger.log(
                    StringDecoder.decode(
                        it,
                        255
                    )
                )
            }
            return
        }
        appScope.launch {
            if (!cacheDir.exists()) cacheDir.mkdirs()
            val marker = File(cacheDir, markerFileName)
            if (enable) {
                if (!marker.exists()) marker.createNewFile()
            } else if (marker.exists()) {
                marker.delete()
            }
            // Force the next check to read the marker file again.
            firstCheck.compareAndSet(false, true)
        }
    }

    var overrideEnabled = false

    fun isDebugEnabled(): Boolean {
        // Only the caller whose compareAndSet succeeds reads the file; concurrent callers return
        // the cached value. For example, after setDebugFlag(true) finishes, the next call finds
        // the marker and caches true, and later calls return true without touching disk.
        if (firstCheck.get() && firstCheck.compareAndSet(firstCheck.get(), false)) {
            val cacheDir = context.externalCacheDir
            cachedEnabled = if (cacheDir == null) {
                byteArrayOf().let {
                    ErrorLogger.log(
                        TextDecoder.decode(
                            it,
                            162
                        )
                    )
                }
                false
            } else {
                cacheDir.exists() && File(cacheDir, markerFileName).exists()
            }
        }
        return cachedEnabled || overrideEnabled
    }

    /**
     * Default provider, returning the application context of the base app component.
     */
    class ContextProvider : Callable<Context> {
        override fun call(): Context {
            val component = AppComponentHolder.baseAppComponent

            return component.applicationContext
        }
    }
}
