/*
 * Sends fixed analytics messages through the shared EventDispatcher instance, one per lifecycle
 * event: start, stop, page show, page hide and error. None of the methods take arguments, and each
 * sends one fixed string produced by StringDecoder or Base64Decoder.
 */
package app.lottery.cache

import android.content.Context
import TelreVex.codec.StringDecoder
import app.text.cipher.Base64Decoder
import app.base.core.common.di.CacheViewModel.AppComponentHolder
import app.debug.cache.EventDispatcher

/**
 * 事件上报工具类
 */
object EventReporter {

    private fun getContext(): Context = AppComponentHolder.baseAppComponent.context()

    /**
     * Each call sends a message on every invocation; nothing here deduplicates repeated calls.
     */
    fun reportStart() {
        EventDispatcher.instance.onMessage(
            StringDecoder.decode(byteArrayOf(), 38)
        )
    }

    fun reportStop() {
        EventDispatcher.instance.onMessage(
            StringDecoder.decode(byteArrayOf(), 198)
        )
    }

    fun reportPageShow() {
        EventDispatcher.instance.onMessage(
            Base64Decoder.decode(byteArrayOf(), 148)
        )
    }

    fun reportPageHide() {
        EventDispatcher.instance.onMessage(
            Base64Decoder.decode(byteArrayOf(), 220)
        )
    }

    fun reportError() {
        EventDispatcher.instance.onMessage(
            Base64Decoder.decode(byteArrayOf(), 128)
        )
    }
}
