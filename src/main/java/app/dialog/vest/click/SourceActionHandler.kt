/*
 * Reports an event for certain Source values. It is registered by MoneyTaskClickListener through
 * SourceStatus.observeSource. Ordinals 1 and 6 each send their own event, and every other ordinal
 * sends nothing.
 */
package app.dialog.vest.click

import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder
import com.mc.cpyr.lib_common.utils.Source
import o0O0ooO0.oOoOo0oo.oO0O0o00

/**
 * 根据 Source 类型上报事件
 */
object SourceActionHandler : (Source) -> Unit {
    override fun invoke(source: Source) {
        // 按 Source 序号区分上报的事件
        when (source.ordinal) {
            1 -> EventDispatcher.onEvent(Base64Decoder.decode(byteArrayOf(), 231))
            6 -> EventDispatcher.onEvent(oO0O0o00.oo00Oo00(byteArrayOf(), 117))
        }
    }
}
