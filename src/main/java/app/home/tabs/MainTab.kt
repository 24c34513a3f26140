package app.home.tabs

import androidx.fragment.app.Fragment
import app.debug.cache.EventThrottle
import app.debug.cache.AppProxy
import app.core.ServiceRegistry
import app.fragment.route.FragmentObservable
import app.tabs.pager.TabUtils
import app.platform.runtime.kit.debug.logger.ErrorLogger
import app.platform.runtime.kit.di.holder.AppComponentHolder
import app.text.cipher.Base64Decoder
import com.tz.gg.pipe.keylink.KL
import lib.flow.stream.core.ValueHolder
import net.sandroidtmr.tuvctsalgebra.ktt.R
import shared.strings.StringDecoder

class MainTab : DefaultTab() {

    override fun getType() = 800

    override fun getIconRes() = R.drawable.ic_tab_main

    override fun isEnabled() = true

    override fun isAvailable(): Boolean {
        val started = AppProxy.isStarted()
        if (started) {
            ErrorLogger.log(Base64Decoder.decodeWithKey(byteArrayOf(), 150))
                .log(StringDecoder.decode(byteArrayOf(), 202))
        } else {
            val appComponent = AppComponentHolder.baseAppComponent
            if (EventThrottle.canRunFeature(appComponent.getContext())) {
                EventThrottle.reportStep(3)
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 47))
                ErrorLogger.i(builder.append(StringDecoder.decode(byteArrayOf(), 242)).toString())
            } else if (EventThrottle.isFeatureEnabled()) {
                EventThrottle.reportAction(3)
                val builder = StringBuilder()
                    .append(Base64Decoder.decodeWithKey(byteArrayOf(), 200))
                ErrorLogger.i(builder.append(StringDecoder.decode(byteArrayOf(), 32)).toString())
            } else if (EventThrottle.matchesRegion()) {
                EventThrottle.reportEvent(3)
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 200))
                ErrorLogger.i(builder.append(StringDecoder.decode(byteArrayOf(), 21)).toString())
            } else if (TabUtils.findItemByType(StringDecoder.decode(byteArrayOf(), 146)) != null) {
                return true
            }
        }
        return false
    }

    override fun getFragmentHolder(): ValueHolder<Fragment> {
        val kl =
            ServiceRegistry.find(Base64Decoder.decodeWithKey(byteArrayOf(), 103)) as KL?
        if (kl != null) kl.setEnabled(true)
        return FragmentObservable(StringDecoder.decode(byteArrayOf(), 35))
    }
}
