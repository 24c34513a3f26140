package app.sdk.dp.setting.core.parser

import app.sdk.dp.setting.core.model.DpConfig
import org.json.JSONObject

/** Parses the content SDK's settings from a JSON object text. */
object ConfigParser {
    fun parse(text: String): DpConfig? {
        if (!text.startsWith("{")) return null
        val json = JSONObject(text)
        val values = LinkedHashMap<String, Any?>()
        for (key in json.keys()) {
            values[key] = json.opt(key)
        }
        return DpConfig(values)
    }
}
