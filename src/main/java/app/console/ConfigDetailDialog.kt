/*
 * Shows AppEnv.configText() as the console dialog's scrolling text; newInstance builds one with no
 * arguments.
 */
package app.console

import com.tz.gg.appproxy.AppEnv

/** The app-proxy's config in full. */
class ConfigDetailDialog : ConsoleTextDialog() {
    override fun text(): CharSequence = AppEnv.configText()

    companion object {
        @JvmStatic
        fun newInstance(): ConfigDetailDialog = ConfigDetailDialog()
    }
}
