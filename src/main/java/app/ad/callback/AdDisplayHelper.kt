package app.ad.callback

import android.view.ViewGroup
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import common.widget.style.DefaultAdViewBuilder
import lib.listener.AdListener
import androidx.fragment.app.FragmentManager
import TelreVex.text.StringDecoder
import app.text.cipher.Base64Decoder
import app.core.log.ErrorLogger
import app.ad.loader.AdLoader
import app.ad.loader.AdManagerProvider
import app.ui.container.impl.ViewGroupContainerFactory
import app.ui.builder.ViewBuilder
import ad.dialog.open.OpenAdDialogFragment
import app.debug.cache.EventDispatcher
import app.debug.cache.AppProxy
import ad.slot.AdResult
import app.ad.status.AdRequest

/**
 * Ad display and loading helper.
 */
object AdDisplayHelper {
    
    @JvmField
    var flags = 0
    
    /**
     * Load ad into a container
     * 
     * @param adId Ad slot ID
     * @param viewGroup Ad container
     * @param listener Passed on to the loader
     * @param builder View builder
     * @param callback Status callback
     */
    fun loadAd(
        adId: String,
        viewGroup: ViewGroup,
        listener: AdListener,
        builder: ViewBuilder = DefaultAdViewBuilder(),
        callback: (AdStatus) -> Unit
    ) {
        val container = ViewGroupContainerFactory.create(viewGroup)
        AdLoader.getInstance().loadWithDefaults(
            adId, container, listener, builder, 
            callback = ListenerAdapter<AdResult<AdRequest>>(callback)
        )
    }
    
    /**
     * Show open ad dialog
     * 
     * @param adId Ad slot ID
     * @param fragmentManager Fragment manager
     * @param callback Status callback
     */
    fun showAd(
        adId: String,
        fragmentManager: FragmentManager,
        callback: (AdStatus) -> Unit
    ) {
        val statusListener = StatusListener(callback)
        
        // When set, reward and close are reported without showing the dialog
        val skipAd = AppProxy.isStarted()
        if (skipAd) {
            EventDispatcher.onMessage(Base64Decoder.decodeWithKey(kotlin.byteArrayOf(), 0xF8))
        }
        
        val adSlot = AdManagerProvider.getInstance().getSlot(adId)
        adSlot?.type
        
        if (skipAd) {
            statusListener.onReward()
            statusListener.onClose()
        } else {
            val dialog = OpenAdDialogFragment.create(OpenAdDialogFragment.Params(adId, true, false, true), StatusDispatcher<Any>(statusListener))
            dialog.show(fragmentManager, StringDecoder.decode(kotlin.byteArrayOf(), 40) + (1..100).random(Random))
        }
    }
    
    class StatusListener(private val callback: (AdStatus) -> Unit) : AdCallbackAdapter() {
        override fun onNormal() {
            ErrorLogger.getLogger(Base64Decoder.decodeWithKey(kotlin.byteArrayOf(), 0x41)).log(Base64Decoder.decodeWithKey(kotlin.byteArrayOf(), 0xAF))
            callback.invoke(AdStatus.NORMAL)
        }

        override fun onLoadEnd() {
            ErrorLogger.getLogger(Base64Decoder.decodeWithKey(kotlin.byteArrayOf(), 0x41)).log(StringDecoder.decode(kotlin.byteArrayOf(), 0x81))
            callback.invoke(AdStatus.LOAD_END)
        }

        override fun onReward() {
            ErrorLogger.getLogger(Base64Decoder.decodeWithKey(kotlin.byteArrayOf(), 0x41)).log(StringDecoder.decode(kotlin.byteArrayOf(), 0x3C))
            callback.invoke(AdStatus.REWARD)
        }

        override fun onClick() {
            ErrorLogger.getLogger(Base64Decoder.decodeWithKey(kotlin.byteArrayOf(), 0x41)).log(StringDecoder.decode(kotlin.byteArrayOf(), 0x88))
            callback.invoke(AdStatus.CLICK)
        }

        override fun onClose() {
            ErrorLogger.getLogger(Base64Decoder.decodeWithKey(kotlin.byteArrayOf(), 0x41)).log(StringDecoder.decode(kotlin.byteArrayOf(), 0x00))
            callback.invoke(AdStatus.CLOSE)
        }

        override fun onError(message: String) {
            ErrorLogger.getLogger(Base64Decoder.decodeWithKey(kotlin.byteArrayOf(), 0x41)).log(Base64Decoder.decodeWithKey(kotlin.byteArrayOf(), 0xCD) + message)
            callback.invoke(AdStatus.ERROR)
        }

        override fun onLoadSuccess() {
            ErrorLogger.getLogger(Base64Decoder.decodeWithKey(kotlin.byteArrayOf(), 0x41)).log(StringDecoder.decode(kotlin.byteArrayOf(), 0xC4))
            callback.invoke(AdStatus.LOAD_SUCCESS)
        }
    }
}
