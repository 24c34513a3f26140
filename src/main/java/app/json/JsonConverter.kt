package app.json

import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.rxjava3.functions.Function

/** Reads the JSON text that the request named [key] answered into a [type]; an empty answer is an error. */
class JsonConverter<T : Any>(private val key: String, private val type: Class<T>) : Function<String, T> {
    override fun apply(json: String): T =
        gson.fromJson(json, type) ?: throw JsonParseException("no $key in the answer")

    private companion object {
        val gson = Gson()
    }
}
