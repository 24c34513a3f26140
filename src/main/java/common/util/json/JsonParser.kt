package common.util.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reads JSON text with Gson. */
object JsonParser {
    private val gson = Gson()

    /** The Gson that reads (and writes) the JSON. */
    val instance: Gson get() = gson

    /** The JSON text [json] as a [type]. */
    fun <T> parse(json: String, type: Class<T>): T = gson.fromJson(json, type)

    /** The JSON array [json] as a list of [type], or null when the text is "null". */
    fun <T> parseList(json: String, type: Class<T>): List<T>? =
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type)
}
