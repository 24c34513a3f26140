package app.ui.host.fragment

/** A log category */
class LogTag(val name: String) {
    companion object {
        @JvmField
        val instance = LogTag("App")
    }
}
