/*
 * Decides whether a config sync may proceed and records when it does, and derives a network
 * timeout from connectivity and a stored counter. Unless forced, syncData requires a stored
 * response code and a non-negative last-updated value. On success it writes the current time to
 * the key-value store, fires the pending callback once and cancels the pending job. Both fields
 * are cleared after each successful sync, so they must be set again before the next one.
 */
package app.network.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import app.ad.loader.AdManagerProvider
import app.auth.session.SessionManager
import app.debug.cache.CacheViewModel
import app.media.Consumer
import app.process.util.Logger
import app.sdk.storage.KeyValueStore
import app.text.builder.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import base.text.StringDecoder
import kotlinx.coroutines.Job

class SyncController {

    // 0 when offline; otherwise 10000 or 3000 depending on the stored counter.
    fun getTimeout() = run {
        val context: Context = CacheViewModel.AppComponentHolder.baseAppComponent.getContext()
        // Stays 0 if the connectivity lookup throws, so any failure there counts as offline.
        var connected = 0
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities: NetworkCapabilities? =
                    manager.getNetworkCapabilities(manager.activeNetwork)
                // Only cellular, Wi-Fi and Ethernet transports count, so a network with none of
                // them yields a timeout of 0.
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    connected = 1
                }
            } else {
                val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    connected = 1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (connected != 0) {
            val totalFlowTraffic =
                KeyValueStore.instance.mmkv.decodeLong(StringDecoder.decode(
                    byteArrayOf(),
                    168
                ), 0L)
            // A stored value of 999, or the default 0 when the key is absent, gives 10000; a value
            // of 1000 or more gives 3000.
            if (1000L > totalFlowTraffic) {
                10000L
            } else {
                3000L
            }
        } else {
            0L
        }
    }

    var job: Job? = null
    var callback: Consumer<Boolean>? = null


    fun syncData(configUrl: String, force: Boolean = false): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), 144)
        val builder = StringBuilder()
        StringBuilderDecoder.appendDecoded(
            byteArrayOf(),
            129,
            builder,
            configUrl
        )
        Logger.error(
            tag,
            builder
                .append(base.text.StringDecoder.decode(byteArrayOf(), 145))
                .append(force).toString()
        )
        // A forced sync skips both checks below and always reaches the success path.
        if (!force) {
            var canUpdate = false
            val rspInf = AdManagerProvider.FlowStoreHolder.get().code.unwrap()
            if (rspInf == null) {
                Logger.error(
                    app.text.cipher.Base64Decoder.decodeWithKey(byteArrayOf(), 13),
                    base.text.StringDecoder.decode(byteArrayOf(), 219)
                )
            } else {
                // This is reached only when a stored code exists; a null or negative value leaves
                // canUpdate false and blocks the sync.
                val updated = SessionManager.lastUpdated.unwrap()
                if (updated != null && updated >= 0L) {
                    canUpdate = true
                } else {
                    Logger.error(
                        app.text.cipher.Base64Decoder.decodeWithKey(
                            byteArrayOf(),
                            36
                        ), StringBuilder().append(
                            app.text.cipher.Base64Decoder.decodeWithKey(
                                byteArrayOf(),
                                158
                            )
                        ).append(updated).append(
                            app.text.cipher.Base64Decoder.decodeWithKey(
                                byteArrayOf(),
                                254
                            )
                        ).toString()
                    )
                }
            }
            if (!canUpdate) return false
        }
        Logger.error(
            base.text.StringDecoder.decode(byteArrayOf(), 45),
            app.text.cipher.Base64Decoder.decodeWithKey(byteArrayOf(), 142)
        )
        // Records the time of this successful sync before the callback runs.
        KeyValueStore.instance.mmkv.encode(
            app.text.cipher.Base64Decoder.decodeWithKey(byteArrayOf(), 134),
            System.currentTimeMillis()
        )
        // The callback is one-shot: it receives true and is then cleared, so later syncs do not
        // call it again.
        if (callback != null) {
            callback!!.accept(true)
        }
        callback = null
        // Any pending job is cancelled and cleared only on the success path; a false return leaves
        // both job and callback untouched.
        job?.cancel()
        job = null

        return true
    }

    companion object {
        /**
         * lazy uses synchronized initialization by default, so the shared instance is created
         * once, on first access.
         */
        val lazyController = lazy { SyncController() }

        init {
            // The decoded value is not used.
            Base64Decoder.decodeWithKey(byteArrayOf(), 148)
        }
    }

}
