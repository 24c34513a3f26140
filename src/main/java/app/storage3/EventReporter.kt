/*
 * Reports named events and failures: each call builds a parameter map from its text, adds that
 * text under a key decoded at run time, then passes the map to the shared EventDispatcher
 * instance.
 */
package app.storage3

import android.content.Context
import app.base.core.common.di.CacheViewModel.AppComponentHolder
import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder
import app.text.builder.cipher.StringBuilderDecoder
import shared.text.StringDecoder

/** Sends named events with their parameters to the event dispatcher. */
object EventReporter {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    fun reportEvent(name: String?) {
        val params = StringBuilderDecoder.buildParams(byteArrayOf(), 23, name)
        // A null name is passed on to put unchanged, since nothing here checks for it.
        params.put(StringDecoder.decode(byteArrayOf(), 43), name)
        StringBuilderDecoder.dispatch(byteArrayOf(), 210, EventDispatcher.instance, params)
    }

    fun reportFailure(message: String?) {
        val params = StringBuilderDecoder.buildParams(byteArrayOf(), 115, message)
        params.put(Base64Decoder.decodeWithKey(byteArrayOf(), 179), message)
        StringBuilderDecoder.dispatch(byteArrayOf(), 245, EventDispatcher.instance, params)
    }
}
