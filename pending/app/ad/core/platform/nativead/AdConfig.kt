/*
 * Wraps one loaded SDK native ad (an ADParam) as a view provider for a slot. createLayoutParams
 * turns the ad's cached native data into an AdSlotInfo with text, a media view, a render code and
 * a pixel size. It keeps that info in a soft reference, so later calls return the same object
 * while memory allows. attachView reports the show to the SDK and takes the ad out of the preload
 * pool. release frees the SDK cache entry and settles the param's status.
 */
package app.ad.core.platform.nativead

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.net.toUri
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.VideoView
import app.storage2.AppContextHolder
import app.ad.common.kit.data.AdLog
import ad.slot.AdSlotInfo
import app.ad.status.AdSlot
import app.ad.common.kit.log.debug
import app.ad.preload.PreloadManager
import app.ad.reward.dispatch.RewardAdReporter
import ad.view.render.AdViewProvider
import app.ad.core.platform.source.AdSlotMapping
import app.sdk.bridge.cache.AdCacheManager
import app.text.cipher.Base64Decoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.widget.AdImageView
import com.vimedia.ad.common.ADParam
import shared.host.AdListener
import shared.player.ActivityHost
import shared.text.StringDecoder
import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 基于 NativeData 的原生广告
 */
class AdConfig(
    private val slot: AdSlot,
    private val adParam: ADParam
) : AdViewProvider() {

    private val adId = adParam.id
    private val ecpm = adParam.ecpm
    private val logTag = "${Base64Decoder.decode(byteArrayOf(), 102)}${slot.name}]"
    /**
     * Only the first attachView on this instance flips it, so the SDK show callbacks fire once.
     * release reads it to choose between marking the ad closed and unlocking it.
     */
    private val attached = AtomicBoolean(false)
    /**
     * A soft reference, so the built info can be reclaimed under memory pressure, after which
     * createLayoutParams builds it again. release clears it only when canShowAd accepts the slot.
     */
    private var shownRef: SoftReference<AdSlotInfo>? = null

    override fun getType(): String {
        return slot.type
    }

    override fun attachView(): Boolean {
        if (attached.compareAndSet(false, true)) {
            AdLog.debug(logTag, StringDecoder.decode(byteArrayOf(), 166))
            // onSelfShow & onADShow
            adParam.onSelfShow()
            adParam.onADShow()
            // 从预加载池移除
            PreloadManager.getInstance().remove(slot.title, this)
        }
        // Returns true whether or not this call was the first.
        return true
    }

    override fun createLayoutParams(
        activity: Context,
        positionName: String,
        activityHost: AdListener?,
        rewardAdReporter: RewardAdReporter?
    ): AdSlotInfo {
        // A still-reachable earlier result is returned as is. The positionName and reward reporter
        // passed on later calls are then ignored.
        shownRef?.get()?.let { return it }
        // Without cached native data for this param, the call throws instead of returning a
        // partial info.
        val nativeData = AdCacheManager.getInstance().getNativeData(adParam)
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 20))
        adParam.setPositionName(positionName)
        val id = adParam.id
        val title = nativeData.oOO00o0() ?: ""
        val desc = nativeData.o000O0() ?: ""
        val label = nativeData.oO0O0o00() ?: StringDecoder.decode(byteArrayOf(), 113)
        val iconUrl = nativeData.mIconUrl ?: ""
        val logoBitmap = nativeData.mLogoBitmap
        // Three constant strings map to codes 1 to 3. Any other render type, including null,
        // becomes 4, and code 4 later triggers the layout-params size lookup.
        val renderTypeCode = when (nativeData.renderType) {
            Base64Decoder.decode(byteArrayOf(), 35) -> 1
            StringDecoder.decode(byteArrayOf(), 147) -> 2
            Base64Decoder.decode(byteArrayOf(), 16) -> 3
            else -> 4
        }
        val mediaView: View = nativeData.OooOoO() ?: run {
            AdLog.debug(logTag, StringDecoder.decode(byteArrayOf(), 214))
            // randomOrNull gives null for an empty or absent list, so the icon URL, possibly
            // empty, is the fallback.
            val url = nativeData.mImageList?.randomOrNull() ?: iconUrl
            // Code 3 gets a VideoView whose player plays this URL; every other code gets an image
            // view stretched to fill its bounds.
            if (renderTypeCode != 3) {
                AdImageView(activity).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageUrl(url)
                }
            } else {
                VideoView(activity).apply {
                    val metadata = MediaMetadata.Builder()
                        .putString(MediaMetadata.METADATA_KEY_TITLE, "Video")
                        .build()
                    val mediaItem = UriMediaItem.Builder(url.toUri())
                        .setMetadata(metadata)
                        .build()
                    val player = MediaPlayer(activity)
                    setPlayer(player)
                    player.setMediaItem(mediaItem)
                    // Preparation runs asynchronously on a new single-thread executor. When a
                    // lifecycle owner is supplied, its lifecycle also gets an observer holding the
                    // player.
                    player.prepare().addListener(ActivityHost(player), Executors.newSingleThreadExecutor())
                    activityHost?.lifecycle?.addObserver(MediaObserver(player))
                }
            }
        }
        val adSource = AdSlotMapping.parseAdSource(adParam.platformName)
        val jhSourceName = adParam.extraMap?.get(Base64Decoder.decode(byteArrayOf(), 21)) ?: ""
        val jhAdSource = AdSlotMapping.parseAdSource(jhSourceName)
        AdLog.debug(
            logTag,
            "${Base64Decoder.decode(byteArrayOf(), 154)}$jhSourceName${Base64Decoder.decode(byteArrayOf(), 66)}$jhAdSource${Base64Decoder.decode(byteArrayOf(), 130)}$adSource"
        )
        // For MTG, matched by either the platform name or the extra-map source name, the media
        // view is wrapped in a new RelativeLayout. First, every child of the view's current parent
        // is removed, not only the media view.
        val adView: View = if (adSource == AdSource.MTG || jhAdSource == AdSource.MTG) {
            RelativeLayout(AppContextHolder.getContext()).apply {
                (mediaView.parent as? ViewGroup)?.removeAllViews()
                addView(mediaView)
            }
        } else {
            mediaView
        }
        val info = AdSlotInfo(
            id,
            title,
            desc,
            adView,
            renderTypeCode,
            nativeData.mImageList,
            label,
            iconUrl,
            logoBitmap,
        ).apply {
            // Width and height are read as strings and treated as dp; missing or unparsable values
            // become 0. Each converts to pixels with a half-up rounding, e.g. 100 at density 2.625
            // gives 262.5 + 0.5, which truncates to 263.
            val width = (adParam.params[Base64Decoder.decode(byteArrayOf(), 202)] as String?)?.toFloatOrNull() ?: 0f
            val height = (adParam.params[Base64Decoder.decode(byteArrayOf(), 178)] as String?)?.toFloatOrNull() ?: 0f
            layoutWidth = (Resources.getSystem().displayMetrics.density * width + 0.5f).toInt()
            layoutHeight = (Resources.getSystem().displayMetrics.density * height + 0.5f).toInt()
            AdLog.debug(
                logTag,
                "${Base64Decoder.decode(byteArrayOf(), 189)}$renderTypeCode${StringDecoder.decode(byteArrayOf(), 144)}$width${Base64Decoder.decode(byteArrayOf(), 6)}$height"
            )
            // For code 4, the size is replaced by the view's own layout params if both sides are
            // positive, otherwise by the first child whose sides are both positive. If none
            // qualifies, the last params looked at still overwrite the size unless null, so values
            // such as -1 can end up there.
            if (renderTypeCode == 4) {
                // 优先使用 lp，其次遍历子 View
                var params = adView.layoutParams
                if (!(params != null && params.width > 0 && params.height > 0) && adView is ViewGroup) {
                    for (index in 0 until adView.childCount) {
                        params = adView.getChildAt(index).layoutParams
                        if (params != null && params.width > 0 && params.height > 0) break
                    }
                }

                if (params != null) {
                    AdLog.debug(
                        logTag,
                        Base64Decoder.decode(byteArrayOf(), 135) + params.width + StringDecoder.decode(byteArrayOf(), 251) + params.height
                    )
                    layoutWidth = params.width
                    layoutHeight = params.height
                }
            }
            viewsByContainer = NativeViewBinder(nativeData)
            clickListener = ActionClickListener(rewardAdReporter)
        }
        shownRef = SoftReference(info)
        return info
    }

    /**
     * 释放此广告资源
     */
    fun release() {
        // viewRef is inherited from AdViewProvider and is cleared before the SDK cache entry is
        // freed.
        viewRef = null
        AdCacheManager.getInstance().release(adParam)
        // The cache entry is always freed. The cached info and the param's status change only when
        // the slot passes canShowAd.
        if (AdSlotMapping.canShowAd(slot)) {
            shownRef = null
            AdLog.debug(logTag, Base64Decoder.decode(byteArrayOf(), 68) + attached.get())
            if (attached.get()) adParam.setStatusClosed()
            else adParam.setLockStatus(0)
        }
    }

}
