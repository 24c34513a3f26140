/*
 * Reports an event for the current source when AwardDialog redeems an already collected reward
 * through an image click. Ordinals 3, 4, 5 and 9 each have their own event, and every other
 * ordinal reports nothing. Because it is a stateless object typed as (Source) -> Unit, it can be
 * handed straight to SourceHolder.withSource.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.event.core.report.EventReporter
import app.text.cipher.core.impl.TelreVex
import com.mc.cpyr.lib_common.utils.Source

object RedeemSourceHandler : (Source) -> Unit {
    override fun invoke(source: Source) {
        // Matching is by ordinal, so reordering Source constants changes which event fires.
        when (source.ordinal) {
            3 -> {
                EventReporter.report(TelreVex.decrypt(byteArrayOf(), 248))
            }
            4 -> {
                EventReporter.report(TelreVex.decrypt(byteArrayOf(), 204))
            }
            5 -> {
                EventReporter.report(TelreVex.decrypt(byteArrayOf(), 76))
            }

            9 -> {
                // 逐字节异或还原字符串
                val bytes = byteArrayOf()
                var index = 35
                while (index >= 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    index--
                }
                bytes[0] = (208.toByte().toInt() xor bytes[0].toInt()).toByte()
                EventReporter.report(String(bytes, Charsets.UTF_8))
            }
        }
    }
}
