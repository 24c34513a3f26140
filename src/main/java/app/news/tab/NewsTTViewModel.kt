/*
 * Starts the feed SDK and builds its widget parameters for the news tab. initTTDpSdk runs only
 * while DpSdkLauncher.isInitialized is not true. It takes the current fragment's extra from
 * FragmentRouter, looks up a title for it in NewsConfigRepository, and passes that title to
 * DpSdkLauncher.initDpSdk. buildNewsParams hands the SDK a listener that only logs feed events
 * under LogTag.NEWS.
 */
package app.news.tab

import ads.dispatch.DpSdkLauncher
import app.api.base.ApiViewModel
import app.logging.core.AdLog
import app.news.config.NewsConfigRepository
import app.storage2.AppContextHolder
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import app.ui.host.fragment.FragmentRouter
import app.ui.host.fragment.LogTag
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener

class NewsTTViewModel : ApiViewModel() {

    var newsTitle: String? = null

    /**
     * Lazy, so the repository is built only the first time a non-empty extra needs a lookup.
     */
    private val repository: Lazy<NewsConfigRepository> = lazy { NewsConfigRepository() }

    fun initTTDpSdk() {
        // SDK 尚未初始化时才发起初始化
        if (DpSdkLauncher.isInitialized.value != true) {
            // The lookup and the SDK start both run inside launch, so initTTDpSdk returns before
            // either has finished.
            launch {
                val extra = FragmentRouter.getInstance().getCurrentFragment()?.extra
                var title: String? = null
                // An empty or missing extra is only logged, and title stays null. The SDK is still
                // started, just without a title.
                if (extra.isNullOrEmpty()) {
                    AdLog.TaggedLogger.log(
                        LogTag.NEWS,
                        Base64Decoder.decodeWithKey(byteArrayOf(), 24),
                        StringDecoder.decode(byteArrayOf(), 118)
                    )
                } else {
                    title = repository.value.getTTConfig(extra)
                    // newsTitle changes only on this branch, so it keeps any earlier value when
                    // the extra is empty.
                    newsTitle = title
                }
                // Called on both branches. For example, with a null extra it is called as
                // initDpSdk(context, null).
                DpSdkLauncher.initDpSdk(AppContextHolder.context, title)
            }
        }
    }

    /**
     * Each callback first calls the base implementation and then writes a fixed log entry. None of
     * them reads the map it receives.
     */
    private val listener: IDPNewsListener = object : IDPNewsListener() {
        override fun onDPNewsDetailEnter(map: Map<String, Any>?) {
            super.onDPNewsDetailEnter(map)
            AdLog.TaggedLogger.log(
                LogTag.NEWS,
                StringDecoder.decode(byteArrayOf(), 77),
                StringDecoder.decode(byteArrayOf(), 56)
            )
        }

        override fun onDPNewsDetailExit(map: Map<String, Any>?) {
            super.onDPNewsDetailExit(map)
            AdLog.TaggedLogger.log(
                LogTag.NEWS,
                Base64Decoder.decodeWithKey(byteArrayOf(), 26),
                Base64Decoder.decodeWithKey(byteArrayOf(), 246)
            )
        }

        override fun onDPNewsItemClick(map: Map<String, Any>?) {
            super.onDPNewsItemClick(map)
            AdLog.TaggedLogger.log(
                LogTag.NEWS,
                Base64Decoder.decodeWithKey(byteArrayOf(), 245),
                StringDecoder.decode(byteArrayOf(), 41)
            )
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            AdLog.TaggedLogger.log(
                LogTag.NEWS,
                StringDecoder.decode(byteArrayOf(), 84),
                StringDecoder.decode(byteArrayOf(), 72)
            )
        }

        override fun onDPVideoPlay(map: Map<String, Any>?) {
            super.onDPVideoPlay(map)
            AdLog.TaggedLogger.log(
                LogTag.NEWS,
                Base64Decoder.decodeWithKey(byteArrayOf(), 11),
                Base64Decoder.decodeWithKey(byteArrayOf(), 227)
            )
        }
    }

    /**
     * Builds new parameters on each call. Detail pages may show the lock, and the shared listener
     * above is attached for event logging.
     */
    fun buildNewsParams(): DPWidgetNewsParams {
        val params = DPWidgetNewsParams.obtain()
        params.allowDetailShowLock(true)
        params.listener(listener)
        return params
    }

    companion object {
        init {
            Base64Decoder.decodeWithKey(byteArrayOf(), 74)
        }
    }
}
