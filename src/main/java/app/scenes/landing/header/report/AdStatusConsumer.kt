/*
 * Ad status callback for the header's native ad adapter; it ignores every status, null included.
 */
package app.scenes.landing.header.report

import app.media.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusConsumer : Consumer<AdStatus?> {
    override fun accept(status: AdStatus?) {}
}
