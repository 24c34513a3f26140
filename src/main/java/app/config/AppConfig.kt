/*
 * Builds a bundle from the caller's key, also stores that key in it under an entry name from
 * TextCipher, and sends the bundle through StringBuilderDecoder.dispatchData together with
 * EventDispatcher.instance.
 */
package app.config

import android.content.Context
import com.base.lib.core.common.CacheViewModel.AppComponentHolder
import app.debug.cache.EventDispatcher
import app.text.builder.ByteTextBuilder.StringBuilderDecoder
import support.text.TextCipher

object AppConfig {
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    fun registerKey(key: String) {
        val bundle = StringBuilderDecoder.createV(byteArrayOf(), 212, key)
        // The key passed to createV is stored again here as this entry's value.
        bundle.put(
            TextCipher.decode(byteArrayOf(), 80),
            key
        )
        StringBuilderDecoder.dispatchData(
            byteArrayOf(),
            65,
            EventDispatcher.instance,
            bundle
        )
    }
}
