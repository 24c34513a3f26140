/*
 * Turns a failure into an analytics event. It stamps the last-update time, picks a one-entry
 * parameter map by exception type, dispatches that map under a fixed event key, then logs the
 * throwable.
 */
package app.auth.session

import android.net.ParseException
import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.text.Charsets
import org.json.JSONException
import retrofit2.HttpException

internal object ErrorReporter : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // The update time is recorded even on failure, just as ResultHandler does when the config
        // is missing.
        SessionManager.lastUpdated.update(System.currentTimeMillis())
        val eventKey = StringDecoder.decode(byteArrayOf(), 200)
        val defaultParam = ParamMaps.defaultCode
        // Branches are checked in order, so an exception matches the first listed type it belongs
        // to, and any unlisted type falls through to the generic entry in else.
        val errorMap = when (throwable) {
            is HttpException -> mapOf(
                StringDecoder.decode(byteArrayOf(), 93) to throwable.code().toString()
            )

            is JsonParseException -> {
                // Gson and org.json parse errors get separate entries, each with a constant value.
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 105) to
                            StringDecoder.decode(byteArrayOf(), 133)
                )
            }

            is JSONException ->
                mapOf(
                    Base64Decoder.decodeWithKey(byteArrayOf(), 164) to
                            StringDecoder.decode(byteArrayOf(), 109)
                )

            is ParseException -> {
                mapOf(
                    Base64Decoder.decodeWithKey(byteArrayOf(), 71) to
                            Base64Decoder.decodeWithKey(byteArrayOf(), 1)
                )
            }

            is ConnectException -> {
                mapOf(
                    Base64Decoder.decodeWithKey(byteArrayOf(), 7) to
                            StringDecoder.decode(byteArrayOf(), 182)
                )
            }

            is UnknownHostException -> {
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 74) to
                            Base64Decoder.decodeWithKey(byteArrayOf(), 159)
                )
            }

            is ApiResponseException -> {
                // Only this branch and the HTTP one take a value from the exception: the response
                // code here, and the status code there.
                mapOf(
                    Base64Decoder.decodeWithKey(byteArrayOf(), 140) to
                            ((Base64Decoder.decodeWithKey(byteArrayOf(), 134) + throwable.respCode))
                )
            }

            else -> {
                mapOf(
                    Base64Decoder.decodeWithKey(byteArrayOf(), 210) to
                            Base64Decoder.decodeWithKey(byteArrayOf(), 188)
                )
            }
        }
        // The map always holds exactly one entry, whichever branch matched.
        EventDispatcher.dispatchEvent(eventKey, errorMap)
        SessionManager.preferences.logError(
            throwable,
            StringDecoder.decode(byteArrayOf(), 132)
        )
    }
}
