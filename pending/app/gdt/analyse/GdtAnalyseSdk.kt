/*
 * Routed analytics SDK whose init ignores the context and registers a new EventTracker with the
 * EventDispatcher object; each call to init adds another tracker.
 */
package app.gdt.analyse

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

import app.debug.cache.EventDispatcher
import sdk.core.analytics.EventTracker

@Route(path = "/platform/analysegdt/gdt")
class GdtAnalyseSdk : SdkAnalyse {
    override fun init(context: Context?) {
        val dispatcher: EventDispatcher = EventDispatcher
        dispatcher.register(EventTracker())
    }
}
