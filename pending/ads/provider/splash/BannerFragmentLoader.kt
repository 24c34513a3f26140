/*
 * Specializes ExpiringCache for banner pages by supplying a RetrySettings key holder, an AdKeys
 * store and its own logger; the constructor argument passes straight to the base class.
 */
package ads.provider.splash

import app.base.common.core.util.log.ErrorLogger
import app.cache.expiry.ExpiringCache
import app.ad.report.sender.PageSyncer
import security.strings.StringDecryptor

class BannerFragmentLoader(keyHolder: Any) : ExpiringCache(keyHolder) {
    override fun getKeyHolder(): PageSyncer.PageSource {
        return AdLoadTimer.RetrySettings()
    }

    override fun createStore(): PageSyncer.PageStore {
        return AdLoadTimer.AdKeys()
    }

    override fun getLogger(): ErrorLogger.Logger {
        return ErrorLogger.getLogger(StringDecryptor.decode(byteArrayOf(), 188))
    }
}
