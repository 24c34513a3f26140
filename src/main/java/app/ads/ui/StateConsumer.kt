/*
 * Gives each accepted AdRequest a new NativeSimpleAdHolder as fallback and adds the router and
 * request from the session's request.
 */
package app.ads.ui

import app.ad.status.AdRequest
import app.media.Consumer
import ads.render.NativeSimpleAdHolder

class StateConsumer<T>(private val source: SessionViewModel): Consumer<AdRequest> {

    override fun accept(t: AdRequest) {
        t.fallbackRequest = NativeSimpleAdHolder()
        t.addParam(source.request.router, source.request.request)
    }
}
