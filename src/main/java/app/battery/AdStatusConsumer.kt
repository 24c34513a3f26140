/*
 * Logs ad status updates and reports a config event only for the shown and clicked states; any
 * other status, including null, does nothing.
 */
package app.battery

import app.debug.cache.config.ConfigSource
import app.media.Consumer
import app.process.util.Logger
import app.text.cipher.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import core.text.TextDecoder

internal object AdStatusConsumer : Consumer<Any> {
    override fun accept(status: Any?) {
        // A non-null value that is not an AdStatus throws ClassCastException here.
        val adStatus = status as AdStatus?
        Logger.e(TextDecoder.decode(byteArrayOf(), 107),StringDecoder.decode(byteArrayOf(), 253)+adStatus)
        when (adStatus) {
            AdStatus.STATUS_SHOW -> ConfigSource.report(TextDecoder.decode(byteArrayOf(), 24))
            AdStatus.STATUS_CLICKED -> ConfigSource.report( TextDecoder.decode(byteArrayOf(), 212))
            else -> Unit
        }
    }
}
