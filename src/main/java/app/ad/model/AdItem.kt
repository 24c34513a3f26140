/*
 * Pairs an ad placement with optional view extras and its loaded controller.
 */
package app.ad.model

import app.ui.builder.ViewBuilder
import app.ui.container.api.ContainerController

data class AdItem(val placement: String, val extras: ViewBuilder?) {
    var holder: ContainerController? = null

}
