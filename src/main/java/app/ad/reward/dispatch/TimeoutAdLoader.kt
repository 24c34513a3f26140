/*
 * Tracks one ad slot's load as a timed request: creating the loader starts a countdown, and
 * success, timeout or a call to load() each report a load status through dispatchStatus. On
 * success, if the slot may show an ad, the ad is marked shown and an AdConfig for it is added to
 * the shared PreloadManager map, keyed by slot type. A timeout reports a failure with a reason and
 * then an end status. load() reports failure only while the loaded flag is still false, then
 * reports end and stops the timer.
 */
package app.ad.reward.dispatch

import app.cache.core.model.AdCacheManager
import app.cache.core.model.AdDetail
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.ad.impl.core.entry.AdConfig
import app.ad.impl.core.status.AdStatusHelper
import app.ad.preload.PreloadManager
import com.vellafen.common.module.core.AdLog
import app.ad.status.AdSlot
import com.vellafen.common.module.ext.log
import com.strguard.build.key.impl.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import com.vimedia.ad.common.ADParam
import textguard.decode.StringDecoder
import java.util.ArrayList

open class TimeoutAdLoader(
    @JvmField val adSlot: AdSlot,
    /** 超时时间(毫秒) */
    @JvmField val timeoutMillis: Long = 30_000 // 默认30秒
) : AdEventDispatcher(), AdCacheManager.Callback {

    /**
     * Built once at construction from a decoded prefix, the slot name and a closing bracket, and
     * used as the log tag for every message this loader writes.
     */
    @JvmField
    val tag = "${Base64Decoder.decodeWithKey(byteArrayOf(), 64)}${adSlot.name}]"

    init {
        // Runs in the constructor, so the countdown begins as soon as the loader exists, before
        // load() is ever called.
        startTimer(timeoutMillis)
    }

    open fun logRequest() {
        val msg = StringBuilderDecoder.appendAndFinish(
            byteArrayOf(),
            77,
            StringBuilder()
                .append(Base64Decoder.decodeWithKey(byteArrayOf(), 201))
                .append(elapsedMillis())
        )
        AdLog.log(tag, msg)
    }

    open fun logError(info: AdDetail) {
        AdLog.log(
            tag,
            Base64Decoder.decodeWithKey(byteArrayOf(), 249) + info.describe()
        )
    }

    /**
     * A null adParam logs a separate placeholder text instead of the placement, type, strategy,
     * platform, id and ecpm fields, and a null info appends the text null.
     */
    override fun logAdInfo(adParam: ADParam?, info: AdDetail?) {
        AdLog.log(
            tag, StringBuilder().apply {
                append(StringDecoder.decode(byteArrayOf(), 150))
                if (adParam == null) {
                    append(StringDecoder.decode(byteArrayOf(), 125))
                } else {
                    append(Base64Decoder.decodeWithKey(byteArrayOf(), 133))
                    append(adParam.positionName)
                    append(Base64Decoder.decodeWithKey(byteArrayOf(), 218))
                    append(adParam.type)
                    append(StringDecoder.decode(byteArrayOf(), 93))
                    append(adParam.strategyName)
                    append(Base64Decoder.decodeWithKey(byteArrayOf(), 166))
                    append(adParam.platformName)
                    append(Base64Decoder.decodeWithKey(byteArrayOf(), 22))
                    append(adParam.getId())
                    append(Base64Decoder.decodeWithKey(byteArrayOf(), 113))
                    append(adParam.ecpm)
                }
                append(Base64Decoder.decodeWithKey(byteArrayOf(), 248))
                append(info?.describe())
            }.toString()
        )
    }

    override fun onSuccess(adParam: ADParam?) {
        AdLog.log(
            tag,
            StringBuilderDecoder.appendAndBuild(
                byteArrayOf(),
                86,
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 146))
                    .append(elapsedMillis())
            )
        )
        if (adParam != null) {
            // Only a slot that AdStatusHelper allows to show gets its ad marked SHOW_SUCCESS and
            // cached; otherwise the success is only reported.
            val canShow = AdStatusHelper.canShowAd(adSlot)
            if (canShow) {
                AdStatusHelper.updateAdStatus(adParam, AdStatus.SHOW_SUCCESS)
                val event = AdConfig(adSlot, adParam)
                val manager = PreloadManager.instance
                val key = adSlot.type
                // 按广告位缓存已加载的广告
                var list = manager.entriesByPlacement[key]
                // The first ad for a slot type creates and stores the list, so later successes for
                // the same type append to that same list.
                if (list == null) {
                    list = ArrayList()
                    manager.entriesByPlacement[key] = list
                }
                list.add(event)
            }
        }
        // LOAD_SUCCESS is dispatched even when adParam is null or the slot cannot show an ad.
        dispatchStatus(AdStatus.LOAD_SUCCESS)
    }

    /** 加载超时 */
    override fun onTimeout() {
        AdLog.log(
            tag,
            StringDecoder.decode(byteArrayOf(), 230)
        )
        // The failure with its reason is sent first, and LOAD_END then closes the load.
        dispatchStatus(
            status = AdStatus.LOAD_FAILED,
            reason = Base64Decoder.decodeWithKey(byteArrayOf(), 46)
        )
        dispatchStatus(AdStatus.LOAD_END)
    }

    override fun load() {
        val msg = StringBuilderDecoder.appendAndBuild(
            byteArrayOf(),
            161,
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 191))
                .append(elapsedMillis())
        )
        AdLog.log(tag, msg)
        // Reports failure only while the loaded flag is false, so a load that already succeeded
        // just ends.
        loaded.takeIf { !it.get() }?.let {
            dispatchStatus(AdStatus.LOAD_FAILED)
        }
        dispatchStatus(AdStatus.LOAD_END)
        // Stopping the timer after the end status keeps onTimeout from later sending a second
        // failure and end for this load.
        cancelTimer()
    }
}
