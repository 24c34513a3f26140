/*
 * Logs each AdStatus it receives under a fixed tag, as a built prefix, a second string and the
 * status's string form.
 */
package app.feed.video.ad

import app.media.Consumer
import app.process.util.Logger
import app.text.cipher.Base64Decoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogger : Consumer<AdStatus> {
    override fun accept(status: AdStatus) {
        val tag = Base64Decoder.decodeWithKey(byteArrayOf(), 5)
        // Inline XOR-chained string
        val bs = byteArrayOf()
        var i1 = 12
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (141 xor bs[0].toInt()).toByte()
        // Concatenation calls toString on status, so a null status appears as "null".
        val msg = String(bs, Charsets.UTF_8) + Base64Decoder.decodeWithKey(byteArrayOf(), 29) + status
        Logger.info(tag, msg)
    }
}
