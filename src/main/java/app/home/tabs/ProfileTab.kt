package app.home.tabs

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.auth.session.SessionManager
import app.fragment.route.FragmentObservable
import app.core.base.ui.tab.model.FeatureTab
import app.text.cipher.Base64Decoder
import lib.flow.stream.core.ValueHolder
import net.sandroidtmr.tuvctsalgebra.ktt.R
import shared.strings.StringDecoder

class ProfileTab : FeatureTab() {

    override fun getType() = 200

    override fun getTitle() = Base64Decoder.decodeWithKey(byteArrayOf(), 46)

    override fun getIconRes() = R.drawable.ic_tab_profile

    override fun getOverlayFragment(): Fragment? = null

    override fun onTabSelected() {
        EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 37))
    }

    override fun isAvailable(): Boolean {
        val cfg = SessionManager.getSession()?.getAppConfig()
        return cfg != null && cfg.isCsyValid()
    }

    override fun createFragment(): ValueHolder<Fragment> {
        return FragmentObservable(StringDecoder.decode(byteArrayOf(), 231))
    }
}
