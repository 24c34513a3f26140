/*
 * Declares a pager tab of type 701 with a decoded name and a fixed icon. A click sends a decoded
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

class ShareTab2 : FeatureTab() {

    override fun getTabName(): String? = Base64Decoder.decode(byteArrayOf(), 236)

    override fun getIconRes(): Int = R.drawable.tfv

    override fun onTabClick() {
        EventDispatcher.instance.onMessage(StringDecoder.decode(byteArrayOf(), 30))
    }

    override fun getType(): Int = 701


    override fun getFragment(): Fragment? = null

    override fun getFragmentHolder(): Observable<Fragment>? = FragmentObservable(StringDecoder.decode(byteArrayOf(), 242))
}
