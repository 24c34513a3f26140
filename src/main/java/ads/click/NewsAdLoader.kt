/*
 * Builds a native content-feed ad request through the Baidu mobads SDK and suspends the caller
 * until the SDK's listener delivers a result. A single instance is reached through a lazy
 * companion property. loadCpuAd sets up a CPUAdRequest with a per-install user id kept in shared
 * preferences, the placement scene, optional keywords and a landing-page font size taken from the
 * app's scale level, then starts loading.
 */
package ads.click

import app.playback.model.TagPair
import app.storage2.AppContextHolder
import app.storage2.SharedPrefs
import app.text.cipher.Base64Decoder
import app.ui.host.fragment.FragmentRouter
import ads.dispatch.CpuAdManager
import app.media.TaggedValue
import app.playback.model.MediaInfo
import app.store.scale.ScaleStore
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import common.codec.StringDecoder
import java.util.Objects
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class NewsAdLoader private constructor() {

    companion object {
        /**
         * Created on the first read of value; with the constructor private, this is the only way
         * to get an instance.
         */
        val lazyInstance: Lazy<NewsAdLoader> = lazy { NewsAdLoader() }

        val primaryAdSlot: TagPair = TagPair(StringDecoder.decode(byteArrayOf(), 99), StringDecoder.decode(byteArrayOf(), 112))
        val fallbackAdSlot = TagPair(Base64Decoder.decodeWithKey(byteArrayOf(), 57), StringDecoder.decode(byteArrayOf(), 99))

        /**
         * Runs once when the companion is initialised; the decoded result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 156)
        }
    }

    /** The hot list: a page of the content feed's hot channel. */
    suspend fun loadHot(): TaggedValue<List<MediaInfo>> = LoadHotLambda(this).invoke()

    suspend fun loadCpuAd(
        adOffset: Int,
        slotId: String,
        channelId: Int,
        placementCode: Int,
        keyWords: String?
    ): TaggedValue<List<MediaInfo>> {
        // The continuation goes into the SDK listener through SuspendResultConsumer and this block
        // never resumes it itself, so the call waits until that listener path does.
        return suspendCoroutine {
            NativeCPUManager(
                AppContextHolder.context,
                slotId,
                CpuAdManager.CpuAdListener(SuspendResultConsumer<Any?>(it))
            ).run {
                setRequestParameter(CPUAdRequest.Builder().run {
                    setDownloadAppConfirmPolicy(1)

                    var userId = SharedPrefs.getString2(
                        Base64Decoder.decodeWithKey(byteArrayOf(), 177)
                    )
                    // With no stored id, a random UUID is trimmed to its first 16 characters and
                    // saved, so later requests reuse it.
                    if (userId.isEmpty()) {
                        userId = UUID.randomUUID().toString()
                        userId = userId.replace(
                            Base64Decoder.decodeWithKey(byteArrayOf(), 246),
                            ""
                        ).substring(0, 16)
                        SharedPrefs.putValue(
                            StringDecoder.decode(byteArrayOf(), 186),
                            userId
                        )
                    }
                    setCustomUserId(userId)

                    setListScene(placementCode)

                    // Keywords are passed only when non-null and non-empty; otherwise the builder
                    // keeps its default.
                    if (!keyWords.isNullOrEmpty()) {
                        setKeyWords(keyWords)
                    }
                    addExtra(StringDecoder.decode(byteArrayOf(), 156), Base64Decoder.decodeWithKey(byteArrayOf(), 11))

                    // Throws NullPointerException when FragmentRouter has no instance, before any
                    // font size is chosen.
                    Objects.requireNonNull(FragmentRouter.getInstance())
                    setLpFontSize(
                        when (ScaleStore.getInstance().getScaleLevel()) {
                            1 -> CpuLpFontSize.LARGE
                            2 -> CpuLpFontSize.EXTRA_LARGE
                            0 -> CpuLpFontSize.REGULAR
                            else -> CpuLpFontSize.REGULAR
                        }
                    )

                    build()
                })
                setRequestTimeoutMillis(10_000)// 设置加载超时
                // Loading starts only after the request parameters and the ten-second timeout are
                // set.
                loadAd(adOffset, channelId, true)
            }
        }
    }

}
