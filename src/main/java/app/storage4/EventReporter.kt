/*
 * Sends analytics events through StringBuilderDecoder and ConfigSource. Each report method builds
 * a params object with newParams, puts one or two decoded key/value pairs into it, and passes it
 * with ConfigSource to report. flush instead tracks a single decoded event name with no params.
 */
package app.storage4

import android.content.Context
import app.debug.cache.config.ConfigSource
import app.framework.base.app.di.holder.AppComponentHolder
import app.text.cipher.Base64Decoder
import app.text.util.helper.StringBuilderDecoder
import support.strings.StringDecoder

/**
 * 事件上报
 */
object EventReporter {
    
    /**
     * The getter runs on every access, so the context is fetched from the app component each time
     * rather than cached.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.getContext()
    
    /**
     * 上报事件
     */
    fun reportEvent(eventName: String, eventValue: String) {
        // eventValue goes both into newParams and under the second key.
        val params = StringBuilderDecoder.newParams(byteArrayOf(), 234, eventValue)
        params.put(StringDecoder.decode(byteArrayOf(), 200), eventName)
        params.put(StringDecoder.decode(byteArrayOf(), 205), eventValue)
        StringBuilderDecoder.report(byteArrayOf(), 163, ConfigSource, params)
    }
    
    /**
     * 上报事件
     */
    fun reportEventWithExtra(eventName: String, eventValue: String) {
        // Same shape as reportEvent, but every key and decoder argument differs, and the value key
        // comes from Base64Decoder.
        val params = StringBuilderDecoder.newParams(byteArrayOf(), 128, eventValue)
        params.put(StringDecoder.decode(byteArrayOf(), 31), eventName)
        params.put(Base64Decoder.decodeWithKey(byteArrayOf(), 9), eventValue)
        StringBuilderDecoder.report(byteArrayOf(), 86, ConfigSource, params)
    }
    
    /**
     * 上报单值事件
     */
    fun reportScreen(screenName: String) {
        // screenName is passed to newParams and is also the only value put.
        val params = StringBuilderDecoder.newParams(byteArrayOf(), 197, screenName)
        params.put(Base64Decoder.decodeWithKey(byteArrayOf(), 64), screenName)
        StringBuilderDecoder.report(byteArrayOf(), 173, ConfigSource, params)
    }
    
    /**
     * 上报固定事件
     */
    fun flush() {
        ConfigSource.track(StringDecoder.decode(byteArrayOf(), 44))
    }
}
