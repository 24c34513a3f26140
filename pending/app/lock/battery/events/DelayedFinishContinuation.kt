/*
 * Extension on XzpU that suspends for delayMillis without blocking a thread, writes an error log
 * entry, then calls finish().
 */
package app.lock.battery.events

import app.process.util.Logger
import app.text.cipher.Base64Decoder
import kotlinx.coroutines.delay
import text.cipher.StringDecoder
import app.splash2.XzpU

internal suspend fun XzpU.finishDelayed(delayMillis: Long) {
        delay(delayMillis)
        Logger.error(StringDecoder.decode(byteArrayOf(), 185), Base64Decoder.decodeWithKey(byteArrayOf(), 28))
        finish()
    }
