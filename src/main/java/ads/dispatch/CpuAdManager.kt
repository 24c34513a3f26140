/*
 * Turns content items from the mobads NativeCPUManager into MediaInfo objects and hands them to a
 * Consumer as a TaggedValue carrying a code, a message and, on success, the list. CpuAdListener
 * receives the load result, and its AtomicBoolean lets only the first of onAdLoaded or onAdError
 * reach the consumer. convertItems copies IBasicCPUData fields into MediaInfo, picks a numeric
 * display type from the SDK type string, and attaches a NativeAdBinder to every item except type
 * 5. CpuNativeStatusCallback logs status events and, for one status value, forwards to the
 * fragment FragmentRouter returns for its key.
 */
package ads.dispatch

import android.content.Context
import app.ad.status.AdRequest
import app.logging.core.AdLog
import app.media.Consumer
import app.media.TaggedValue
import app.playback.model.MediaInfo
import app.text.cipher.Base64Decoder
import app.text.cipher.ByteTextBuilder
import app.text.cipher.StringDecoder
import app.ui.host.fragment.FragmentRouter
import app.ui.host.fragment.LogTag
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.concurrent.atomic.AtomicBoolean

object CpuAdManager {
    init {
        // Runs once, on first access to the object; the decoded result is not kept.
        StringDecoder.decode(byteArrayOf(), 95)
    }

    /**
     * Keeps input order and yields one MediaInfo per item, except items dropped by the type check
     * below; an empty input gives an empty list.
     */
    private fun convertItems(items: List<IBasicCPUData>): List<MediaInfo> {
        val mediaList = items.mapNotNull { source ->
            AdLog.log(
                LogTag.AD,
                StringDecoder.decode(byteArrayOf(), 222),
                Base64Decoder.decode(byteArrayOf(), 251) + source.getTitle() +
                    Base64Decoder.decode(byteArrayOf(), 214) + source.getType()
            )
            val type = source.getType()
            // Items with this SDK type are skipped while FragmentRouter.instance.active is false;
            // items of any other type always pass this check.
            if (type == Base64Decoder.decode(byteArrayOf(), 190) && !FragmentRouter.instance.active) return@mapNotNull null
            MediaInfo().apply {
                duration = source.getTitle()
                artist = source.getBaiduLogoUrl()
                album = source.getAuthor()
                author = source.getHotWord()
                url = source.getDesc()
                val image = source.getImage()
                if (image != null) {
                    StringDecoder.decode(byteArrayOf(), 96) + image
                }
                displayDescription = source.getUpdateTime()
                label = StringDecoder.decode(byteArrayOf(), 57)
                source.getHotId()
                source.getScore()
                explicit = source.isNeedDownloadApp()
                title = source.getContentClickUrl()
                genre = source.getBrandName()
                // the local "type" is the SDK's type string; "this.type" is the item's display kind
                when (type) {
                    // Type 3 carries a one-element tags list built from the thumbnail URL.
                    Base64Decoder.decode(byteArrayOf(), 174) -> {
                        this.type = 3
                        this.tags = listOf(source.getThumbUrl())
                    }
                    StringDecoder.decode(byteArrayOf(), 67) -> {
                        // Prefers getImageUrls when it is non-empty and otherwise falls back to
                        // getSmallImageUrls, which may itself be null.
                        this.tags = if (source.getImageUrls()?.isNotEmpty() == true) source.getImageUrls() else source.getSmallImageUrls()
                        this.type = 4
                    }
                    Base64Decoder.decode(byteArrayOf(), 23) -> {
                        this.type = 5
                    }
                    else -> {
                        val listImages = if (source.getImageUrls()?.isNotEmpty() == true) source.getImageUrls() else source.getSmallImageUrls()
                        val listSize = listImages?.size ?: 0
                        this.tags = listImages
                        // Example: three image URLs give type 1 with three tags, while a null or
                        // empty list gives listSize 0 and type 0.
                        this.type = if (listSize > 0) 1 else 0
                    }
                }
                // Type 5 items get no elementGroup, so no NativeAdBinder is created for them.
                if (this.type != 5) {
                    elementGroup = NativeAdBinder(source, this)
                }
            }
        }
        return mediaList
    }

    /**
     * The lock is never reset, so one listener serves a single load; a second result on the same
     * instance is ignored.
     */
    class CpuAdListener(val consumer: Consumer<in TaggedValue<List<MediaInfo>>>) :
        NativeCPUManager.CPUAdListener {
        /**
         * Starts false; whichever result callback first switches it to true is the only one
         * delivered.
         */
        val lock = AtomicBoolean(false)

        override fun onExitLp() {
            AdLog.log(
                LogTag.AD,
                Base64Decoder.decode(byteArrayOf(), 101),
                StringDecoder.decode(byteArrayOf(), 23)
            )
        }

        override fun onVideoDownloadFailed() {
            AdLog.log(
                LogTag.AD,
                Base64Decoder.decode(byteArrayOf(), 136),
                Base64Decoder.decode(byteArrayOf(), 213)
            )
        }

        override fun onVideoDownloadSuccess() {
            AdLog.log(
                LogTag.AD,
                StringDecoder.decode(byteArrayOf(), 166),
                StringDecoder.decode(byteArrayOf(), 112)
            )
        }

        override fun onLpCustomEventCallBack(map: HashMap<String, Any?>) {
        }

        override fun onDisLikeAdClick(errorCode: Int, message: String?) {
            val tag = StringDecoder.decode(byteArrayOf(), 226)
            val builder = StringBuilder()
            // ByteTextBuilder fills the builder together with errorCode before the separator and
            // message are appended below.
            ByteTextBuilder.append(byteArrayOf(), 36, builder, errorCode)
            AdLog.log(
                LogTag.AD,
                tag,
                builder.append(StringDecoder.decode(byteArrayOf(), 49)).append(message).toString()
            )
        }

        override fun onAdLoaded(items: List<IBasicCPUData>) {
            // compareAndSet makes delivery at-most-once even when callbacks race on different
            // threads; a repeated onAdLoaded, or one after onAdError, returns without touching the
            // consumer.
            if (!lock.compareAndSet(false, true)) return
            if (items.isEmpty()) {
                // An empty list is reported as code 1 with no list, so the consumer sees a failure
                // rather than an empty success.
                consumer.accept(TaggedValue(1, StringDecoder.decode(byteArrayOf(), 248)))
                return
            }
            val convItems = convertItems(items)
            AdLog.log(
                LogTag.AD,
                Base64Decoder.decode(byteArrayOf(), 48),
                StringDecoder.decode(byteArrayOf(), 194) + convItems.size
            )
            // Code 0 marks success, yet convItems can still be empty when every item was filtered
            // out by the type check.
            consumer.accept(TaggedValue(0, StringDecoder.decode(byteArrayOf(), 240), convItems))
        }

        override fun onAdError(message: String?, errorCode: Int) {
            // Logging comes before the lock check, so errors that arrive after the result was
            // delivered are still logged.
            AdLog.log(
                LogTag.AD,
                Base64Decoder.decode(byteArrayOf(), 63),
                StringDecoder.decode(byteArrayOf(), 230) + message +
                    Base64Decoder.decode(byteArrayOf(), 197) + errorCode
            )
            if (!lock.compareAndSet(false, true)) return
            // The SDK error code is passed through unchanged; a null message is replaced with a
            // fixed string.
            consumer.accept(TaggedValue(errorCode, message ?: StringDecoder.decode(byteArrayOf(), 15)))
        }
    }

    class CpuNativeStatusCallback(
        val context: Context,
        val fragmentKey: String,
        val mediaInfo: MediaInfo
    ) : IBasicCPUData.CpuNativeStatusCB {
        /**
         * The lookup is deferred to first use and then cached, null included, so a fragment
         * registered later under the same key is not picked up.
         */
        val adCallback by lazy { FragmentRouter.instance.getFragment(fragmentKey) }

        override fun onAdStatusChanged(event: String?, percent: Int) {
            AdLog.log(
                LogTag.AD,
                StringDecoder.decode(byteArrayOf(), 236),
                Base64Decoder.decode(byteArrayOf(), 213) + event +
                    StringDecoder.decode(byteArrayOf(), 82) + percent
            )
        }

        override fun onPrivacyClick() {
            AdLog.log(
                LogTag.AD,
                Base64Decoder.decode(byteArrayOf(), 94),
                Base64Decoder.decode(byteArrayOf(), 191)
            )
        }

        override fun onPermissionShow() {
            AdLog.log(
                LogTag.AD,
                Base64Decoder.decode(byteArrayOf(), 94),
                Base64Decoder.decode(byteArrayOf(), 243)
            )
        }

        override fun onPermissionClose() {
            AdLog.log(
                LogTag.AD,
                StringDecoder.decode(byteArrayOf(), 193),
                Base64Decoder.decode(byteArrayOf(), 174)
            )
        }

        override fun onPrivacyLpClose() {
            AdLog.log(
                LogTag.AD,
                Base64Decoder.decode(byteArrayOf(), 34),
                Base64Decoder.decode(byteArrayOf(), 207)
            )
        }

        override fun onNotifyPerformance(status: String?) {
            // Only this one status value triggers a fragment callback; every status, matching or
            // not, is logged below.
            if (status == Base64Decoder.decode(byteArrayOf(), 213)) {
                // Type 4, the image-list kind from convertItems, goes to onBind with a new
                // AdRequest; all other types go to onDisconnect with this mediaInfo.
                if (mediaInfo.type == 4) {
                    adCallback?.onBind(context, AdRequest(StringDecoder.decode(byteArrayOf(), 80)))
                } else {
                    adCallback?.onDisconnect(context, mediaInfo)
                }
            }
            AdLog.log(
                LogTag.AD,
                StringDecoder.decode(byteArrayOf(), 255),
                Base64Decoder.decode(byteArrayOf(), 28) + status
            )
        }

        override fun onAdDownloadWindowShow() {
            AdLog.log(
                LogTag.AD,
                Base64Decoder.decode(byteArrayOf(), 61),
                StringDecoder.decode(byteArrayOf(), 48)
            )
        }
    }
}
