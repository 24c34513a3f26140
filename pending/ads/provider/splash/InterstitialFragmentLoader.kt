/*
 * Specializes ExpiringCache for interstitial pages by supplying a TimeoutSettings key holder, a
 * StringKeys store and its own logger; the constructor argument passes straight to the base class.
 */
package ads.provider.splash

import app.base.common.core.util.log.ErrorLogger
import app.cache.expiry.ExpiringCache
import app.ad.report.sender.PageSyncer
import security.strings.StringDecryptor

class InterstitialFragmentLoader(keyHolder: Any) : ExpiringCache(keyHolder) {
    override fun getKeyHolder(): PageSyncer.PageSource {
        return AdLoadTimer.TimeoutSettings()
    }

    override fun createStore(): PageSyncer.PageStore {
        return AdLoadTimer.StringKeys()
    }

    override fun getLogger(): ErrorLogger.Logger {
        return ErrorLogger.getLogger(StringDecryptor.decode(byteArrayOf(), 53))
    }
}
