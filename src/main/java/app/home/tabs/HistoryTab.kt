package app.home.tabs

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.fragment.route.FragmentObservable
import app.core.base.ui.tab.model.FeatureTab
import app.text.cipher.Base64Decoder
import lib.flow.stream.core.ValueHolder
import net.sandroidtmr.tuvctsalgebra.ktt.R
import shared.strings.StringDecoder

class HistoryTab : FeatureTab() {

    override fun getType() = 101

    override fun getTitle(): String = Base64Decoder.decodeWithKey(byteArrayOf(), 121)

    override fun getIconRes() = R.drawable.ic_tab_alert

    override fun getOverlayFragment(): Fragment? = null

    override fun onTabSelected() {
        EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 234))
    }

    override fun createFragment(): ValueHolder<Fragment> {
        return FragmentObservable(StringDecoder.decode(byteArrayOf(), 197))
    }
}
