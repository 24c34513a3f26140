/*
 * Declares a pager tab of type 1500 with a decoded name and a fixed icon. A click sends a decoded
 * message to EventDispatcher, and the fragment comes only from a FragmentObservable on a decoded
 * route.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import app.fragment.route.FragmentObservable
import app.tabs.pager.FeatureTab
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import io.reactivex.rxjava3.core.Observable
import net.sandroidtmr.tuvctsalgebra.ktt.R

class SettingsTab : FeatureTab() {

    override fun getTabName(): String? = StringDecoder.decode(byteArrayOf(), 44)

    override fun getIconRes(): Int = R.drawable.u72

    override fun onTabClick() {
        EventDispatcher.instance.onMessage(StringDecoder.decode(byteArrayOf(), 240))
    }

    override fun getType(): Int = 1500


    override fun getFragment(): Fragment? = null

    override fun getFragmentHolder(): Observable<Fragment>? = FragmentObservable(Base64Decoder.decode(byteArrayOf(), 95))
}
