/*
 * Re-exports two layout ids from the app's generated R class as static fields for Java callers.
 */
package app

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Layouts of the app module. */
object LayoutResources {
    @JvmField
    val cleanupx_open_tools_failure = R.layout.cleanupx_open_tools_failure

    @JvmField
    val scenes_item_wifi_device_detail = R.layout.scenes_item_wifi_device_detail
}
