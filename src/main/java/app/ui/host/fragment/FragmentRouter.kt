/*
 * Keeps a registry that maps tags to ServiceCallback, plus a list of pending SessionState
 * references, behind a lazily created shared instance. registerFragment overwrites any earlier
 * entry for the same tag and returns the router, so calls can be chained. getCurrentFragment reads
 * the value of the latest pending entry and gives null when there is none.
 */
package app.ui.host.fragment

import app.text.cipher.StringDecoder.Base64Decoder
import app.ui.host.common.ValueRef
import app.playback.model.ServiceCallback
import app.playback.model.SessionState
import TelreVex.observable.CallbackList
import TelreVex.collections.KeyValueMap
import app.store.scale.ScaleStore

class FragmentRouter {
    var fragments: MutableMap<String, ServiceCallback> = KeyValueMap()
    val pendingRequests = CallbackList<ValueRef<SessionState>>()
    var active = false
    var debugEnabled = true
    /**
     * 180000 milliseconds is 180 seconds, which is three minutes.
     */
    var timeoutMillis = 180000L
    var retryCount = 1
    var cacheSize = 3

    init {
        // Reads the text scale store on creation; the values are not kept
        val scaleStore = ScaleStore.getInstance()
        val scaleValues = ScaleStore.getInstance().scaleLive.value
    }

    /**
     * Gets the value of the most recent pending entry, if any
     */
    fun getCurrentFragment(): SessionState? {
        return pendingRequests.latest()?.value
    }

    fun registerFragment(tag: String, factory: ServiceCallback): FragmentRouter {
        fragments[tag] = factory
        return this
    }

    fun getFragment(tag: String): ServiceCallback? = fragments[tag]

    companion object {
        @get:JvmName("instance")
        val instance by lazy { FragmentRouter() }

        init {
            Base64Decoder.decode(byteArrayOf(), 103)
        }

        fun getInstance(): FragmentRouter = instance
    }
}
