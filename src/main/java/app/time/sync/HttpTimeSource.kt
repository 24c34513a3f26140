/*
 * Gets the current time from the Date header of an HTTP response and saves it. fetchTime picks one
 * URL at random and retries once with a second URL if the first request throws. A positive time is
 * written to StoredTimeHolder, TimeCache and the key-value store. The method always returns
 * StoredTimeHolder's value.
 */
package app.time.sync

import kotlin.random.Random
import app.base.storage.kv.KeyValueStore
import app.base.util.log.ErrorLogger
import app.text.cipher.StringCipher
import core.strings.StringDecoder
import java.net.HttpURLConnection
import java.net.URL

object HttpTimeSource {
    private val lazyTimeFlag = lazy { TimeFlag() }

    private val urls: List<String> = listOf()

    init {
        StringDecoder.decode(byteArrayOf(), 91)
    }

    @Synchronized
    fun fetchTime(): Long {
        val url = urls[Random.nextInt(urls.size)]
        val time = try {
            fetchDate(url)
        } catch (e: Exception) {
            ErrorLogger.logError(StringCipher.decode(byteArrayOf(), 213) + url + StringCipher.decode(byteArrayOf(), 69) + e.message)
            fetchDate(StringCipher.decode(byteArrayOf(), 58))
        }
        ErrorLogger.logInfo(StringCipher.decode(byteArrayOf(), 249) + time + StringCipher.decode(byteArrayOf(), 203) + url)
        // A 0 from fetchDate, which comes from a non-200 response or a missing Date header, leaves
        // every stored value as it was.
        if (time > 0) {
            StoredTimeHolder.storedTime = time
            TimeCache.setCachedTime(time)
            KeyValueStore.putLong(StringCipher.decode(byteArrayOf(), 93), time)
        }
        // Returning the holder rather than time means a failed fetch yields the last saved time.
        return StoredTimeHolder.storedTime
    }

    // Takes the time from the server's Date header; 0 when the response is not 200
    fun fetchDate(url: String): Long {
        val connection = (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = StringCipher.decode(byteArrayOf(), 161)
            // Both timeouts are in milliseconds, so each phase of a dead request gives up after
            // about three seconds.
            connectTimeout = 3000
            readTimeout = 3000
            connect()
        }
        val date = if (connection.responseCode == 200) connection.date else 0L
        connection.disconnect()
        return date
    }
}
