package app.home.tabs

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.fragment.route.FragmentObservable
import app.core.base.ui.tab.model.FeatureTab
import app.registry.store.TypedRegistry
import app.text.cipher.Base64Decoder
import lib.flow.stream.core.ValueHolder
import net.sandroidtmr.tuvctsalgebra.ktt.R
import shared.strings.StringDecoder

class AlertTab : FeatureTab() {

    override fun getType() = 100

    override fun getTitle(): String = StringDecoder.decode(byteArrayOf(), 231)

    override fun getIconRes() = R.drawable.ic_tab_alert

    override fun getOverlayFragment(): Fragment? = null

    override fun onTabSelected() {
        EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 16))
    }

    override fun createFragment(): ValueHolder<Fragment> {
        return FragmentObservable(
            Base64Decoder.decodeWithKey(
                byteArrayOf(),
                39
            )
        )
    }

    override fun isEnabled(): Boolean {
        val bean3 = TypedRegistry.instance.findValueByType(getType())
        val blockedBeans = listOf(*arrayOf<Int>())
        return !blockedBeans.contains(bean3)
    }
}
