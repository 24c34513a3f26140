package app.debug.cache

import app.R

/** The layouts of the app-proxy console screens. */
object AppProxyLayouts {
    @JvmField
    val ppp_layout_console_list: Int = R.layout.ppp_layout_console_list
}
