package app.webkit.js.page.bridge.args

import org.json.JSONObject

/** A text argument: a quoted script string. */
class StringArgument(private val value: String) : JsArgument {
    override fun toJs(): String = JSONObject.quote(value)
}
