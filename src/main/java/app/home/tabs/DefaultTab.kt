/*
 * Describes a pager tab of type 4 whose name, click message and fragment route are decoded
 * strings, and which is never selected by default. Its visibility comes from isAvailable, which
 * runs several checks in a fixed order, logs and hides the tab on the first one that matches, and
 * shows the tab only when TabUtils finds an item for a decoded key.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.core.base.common.di.component.AppComponentHolder
import app.core.base.common.util.log.ErrorLogger
import app.debug.cache.AppProxy
import app.debug.cache.EventDispatcher
import app.debug.cache.EventThrottle
import app.fragment.route.FragmentObservable
import app.tabs.pager.FeatureTab
import app.tabs.pager.TabUtils
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import io.reactivex.rxjava3.core.Observable
import net.sandroidtmr.tuvctsalgebra.ktt.R

open class DefaultTab : FeatureTab() {

    override fun getTabName(): String? = StringDecoder.decode(byteArrayOf(), 161)

    override fun getIconRes(): Int = R.drawable.kkr

    override fun onTabClick() {
        EventDispatcher.instance.onMessage(StringDecoder.decode(byteArrayOf(), 125))
    }

    override fun getType(): Int = 4

    /**
     * The first matching check returns false, so reordering the checks changes which report call
     * and log line is produced; each report call passes 2.
     */
    override fun isAvailable(): Boolean {
        if (AppProxy.isStarted()) {
            ErrorLogger.withTag(Base64Decoder.decode(byteArrayOf(), 149))
                .log(Base64Decoder.decode(byteArrayOf(), 208))

            return false
        }

        if (EventThrottle.canRunFeature(AppComponentHolder.baseAppComponent.getContext())) {
            EventThrottle.reportStep(2)

            val message = StringDecoder.decode(byteArrayOf(), 204)
            ErrorLogger.log(message + StringDecoder.decode(byteArrayOf(), 242))

            return false
        }

        if (EventThrottle.isFeatureEnabled()) {
            EventThrottle.reportAction(2)

            val message = Base64Decoder.decode(byteArrayOf(), 6)
            ErrorLogger.log(message + StringDecoder.decode(byteArrayOf(), 32))

            return false
        }

        if (EventThrottle.matchesRegion()) {
            EventThrottle.reportEvent(2)

            val message = Base64Decoder.decode(byteArrayOf(), 121)
            ErrorLogger.log(message + StringDecoder.decode(byteArrayOf(), 21))

            return false
        }

        // This line is reached only when no earlier check matched, and a null lookup still keeps
        // the tab hidden.
        if (TabUtils.findItemByType(Base64Decoder.decode(byteArrayOf(), 57)) != null) return true

        return false
    }

    /**
     * No fragment is built here; the FragmentObservable from getFragmentHolder supplies it lazily.
     */
    override fun getFragment(): Fragment? = null

    override fun getFragmentHolder(): Observable<Fragment>? = FragmentObservable(Base64Decoder.decode(byteArrayOf(), 162))

    override fun isSelectedByDefault(): Boolean = false
}
