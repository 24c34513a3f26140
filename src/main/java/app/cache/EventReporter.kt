/*
 * Sends one analytics event by building a parameter map from the category, action, label, value
 * and extra strings, then passing it with EventDispatcher.instance to StringBuilderDecoder.report.
 */
package app.cache

import android.content.Context
import app.base.di.holder.AppComponentHolder
import app.debug.cache.EventDispatcher
import app.text.call.helpers.StringBuilderDecoder
import app.text.decode.strings.StringDecoder
import util.strings.KeyDecoder

object EventReporter {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    fun logEvent(category: String, action: String, label: String, value: String, extra: String?) {
        // The map comes from createMap with extra as input, and extra may be null; each key below
        // is decoded at call time from a byte array and numeric selector.
        val params = StringBuilderDecoder.createMap(byteArrayOf(),172,extra)
        params.put(StringDecoder.decode(byteArrayOf(),176),category)
        params.put(KeyDecoder.decode(byteArrayOf(),197),action)
        params.put(KeyDecoder.decode(byteArrayOf(),62),label)
        params.put(StringDecoder.decode(byteArrayOf(),42),value)
        // A null extra is stored as a null value under its key.
        params.put(StringDecoder.decode(byteArrayOf(),21),extra)
        StringBuilderDecoder.report(
            byteArrayOf(),93,
            EventDispatcher.instance,
            params
        )
    }
}
