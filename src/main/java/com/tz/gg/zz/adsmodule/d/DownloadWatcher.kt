/*
 * Receives broadcasts for three decoded actions, and for one of them refreshes the stored record
 * of a finished download. onReceive compares each action against the same decoded strings that
 * build the filter in register, so the two must change together.
 */
package com.tz.gg.zz.adsmodule.d

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.log.ErrorLogger
import app.feature.module.download.impl.store.DownloadStore
import app.text.cipher.codec.core.StringDecoder
import support.crypto.StringDecryptor
import java.util.concurrent.atomic.AtomicBoolean

class DownloadWatcher(context: Context) : BroadcastReceiver() {
    @JvmField
    val appContext: Context = context.applicationContext

    @JvmField
    val registered = AtomicBoolean(false)

    // Listens for the three actions that onReceive tells apart, once.
    fun register() {
        // compareAndSet lets only the first call on this instance through, even across threads, so
        // it never registers twice.
        if (!registered.compareAndSet(false, true)) return
        val filter = IntentFilter()
        filter.addAction(StringDecryptor.decrypt(byteArrayOf(), 76))
        filter.addAction(StringDecoder.decodeWithKey(byteArrayOf(), 98))
        filter.addAction(StringDecryptor.decrypt(byteArrayOf(), 196))
        appContext.registerReceiver(this, filter, Context.RECEIVER_EXPORTED)
    }

    /**
     * Despite its name, this only returns a logger for a fixed decoded tag, fetched anew on each
     * call.
     */
    fun newDownloadRequest(): ErrorLogger.Logger {
        return ErrorLogger.forTag(StringDecoder.decodeWithKey(byteArrayOf(), 213))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            StringDecryptor.decrypt(
                byteArrayOf(),
                76
            ) -> {
                // Recognized action, nothing to handle
            }
            StringDecoder.decodeWithKey(
                byteArrayOf(),
                98
            ) -> {
                val completeId = intent.getLongExtra(
                    StringDecryptor.decrypt(
                        byteArrayOf(),
                        112
                    ), -1L
                )
                // The id extra defaults to -1, and ids of 0 or below are ignored. For example, id
                // 42 is logged and refreshed, while a missing extra gives -1 and is skipped.
                if (completeId > 0) {
                    newDownloadRequest().info(
                        StringDecoder.decodeWithKey(
                            byteArrayOf(),
                            222
                        ) + completeId
                    )
                    val store = DownloadStore.instance
                    // This is the only branch that changes stored state.
                    store.update(store.findById(completeId))
                }
            }
            StringDecryptor.decrypt(
                byteArrayOf(),
                196
            ) -> {
                val openId = intent.getLongExtra(
                    StringDecryptor.decrypt(
                        byteArrayOf(),
                        243
                    ), -1L
                )
                // The third action is only logged at debug level, with the same positive-id check.
                if (openId > 0) {
                    newDownloadRequest().debug(
                        StringDecoder.decodeWithKey(
                            byteArrayOf(),
                            156
                        ) + openId
                    )
                }
            }
        }
    }
}
