package app.webkit.js.page.bridge.args

/** One argument of a script call, written as a script literal. */
interface JsArgument {
    fun toJs(): String
}
