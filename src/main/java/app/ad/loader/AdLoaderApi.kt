/*
 * Declares the calls an ad loader implementation answers: loading or showing an ad by its unit id,
 * and requesting an ad into a container, with results handed to a consumer.
 */
package app.ad.loader

import ad.slot.AdResult
import app.ad.status.AdRequest
import app.media.Consumer
import app.ui.container.api.Container
import app.ui.container.api.ContainerController

/** What an ad loader implementation offers [AdLoader] */
interface AdLoaderApi {
    fun show(b: Boolean): Boolean

    fun loadAd(adUnitId: String, callback: Consumer<AdResult<AdRequest>>): Boolean

    fun showAd(adUnitId: String): Boolean

    fun requestAd(request: AdRequest, container: Container, callback: Consumer<AdResult<AdRequest>>): ContainerController?
}
