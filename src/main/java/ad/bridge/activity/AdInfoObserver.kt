/*
 * Reacts to each OnlineConfig update by building a SessionState and applying the message config to
 * the fragment router and the text scale store. It then fills the session with app details from
 * AppProxy and publishes it through the router's pendingRequests. A null config or a missing
 * message config is logged, and a default SessionState is used in its place, so a session is
 * published on every change. Finally it asks FragmentHost to report readiness to
 * BooleanLogConsumer.
 */
package ad.bridge.activity

import app.auth.session.OnlineConfig
import app.debug.cache.AppProxy
import app.playback.model.SessionState
import app.process.util.Logger
import app.strings.codec.ResourceStrings
import app.ui.host.fragment.FragmentHost
import app.ui.host.fragment.FragmentRouter
import support.lifecycle.Observer
import support.strings.StringDecoder
import app.store.scale.ScaleStore
import app.ui.host.common.ValueRef

class AdInfoObserver(@JvmField val callback: LoggerHolder) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast throws ClassCastException if the observed value is neither null nor an
        // OnlineConfig.
        val info = value as OnlineConfig?
        var adSessionState:SessionState ?= null
        if (info == null) {
            Logger.error(StringDecoder.decode(byteArrayOf(), 200), ResourceStrings.decode(byteArrayOf(), 87))
        } else {
            val adConfig = info.getMsgConfig()
            if (adConfig != null){
                adSessionState = SessionState(adConfig.sdkType, adConfig.appId)



                val fragmentRouter = FragmentRouter.instance
                // These three router settings are copied from the message config without any range
                // check.
                fragmentRouter.active = adConfig.isUseNewsAdEnabled()
                fragmentRouter.retryCount = adConfig.getNewsFirstAdValue()
                fragmentRouter.cacheSize = adConfig.getNewsAdIntervalValue()
                val textScaleStore = ScaleStore.getInstance()
                // Unrecognised font settings fall back to level 1
                val typeFace = when (adConfig.getNewsFontValue()) {
                    0 -> 0
                    2 -> 2
                    else -> 1
                }
                // The level is first mapped to a scale value, and that value is then pushed into
                // scaleLive.
                val currentTypeface = textScaleStore.scaleFor(typeFace)
                textScaleStore.scaleLive.update(currentTypeface)
            }else{
                Logger.error(StringDecoder.decode(byteArrayOf(), 178), ResourceStrings.decode(byteArrayOf(), 125))
            }
        }

        // Reached when the config or its message config was null; the fallback session's second
        // argument is an empty string.
        if (adSessionState == null) {
            adSessionState = SessionState(ResourceStrings.decode(byteArrayOf(), 138),"")
        }

        Logger.error(
            StringDecoder.decode(byteArrayOf(), 149),
            StringDecoder.decode(byteArrayOf(), 14) + adSessionState.id + " " + adSessionState.state
        )
        // These five fields are overwritten from AppProxy in both the configured case and the
        // fallback case.
        val adAppInfo = AppProxy.instance
        adSessionState.title = adAppInfo.environment
        adSessionState.subtitle = adAppInfo.appVersion
        adSessionState.imageUrl = adAppInfo.channel
        adSessionState.description = adAppInfo.appSecret()
        adSessionState.iconUrl = adAppInfo.appId
        val sceneViewModel: ValueRef<SessionState> = ValueRef(0, StringDecoder.decode(byteArrayOf(), 240),
            adSessionState)
        FragmentRouter.instance.pendingRequests.update(sceneViewModel)

        val fragmentHost = FragmentHost.instance
        fragmentHost.whenReady(BooleanLogConsumer)
    }
}
