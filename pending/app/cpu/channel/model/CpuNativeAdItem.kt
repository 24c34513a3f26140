/*
 * Adapts a CpuAdData entry to the feed's AdEvent shape. Most text fields are read from the data on
 * each access, and exposure is reported to the ad SDK through the stored data object.
 */
package app.cpu.channel.model

import android.view.View
import app.common.crypt.TextCipher
import app.core.log.ErrorLogger
import app.feed.list.ui.AdEvent
import app.feed.list.ui.CoverImage
import app.feed.list.ui.ImageUrlBinder
import secure.strings.StringCipher

class CpuNativeAdItem(id: String, val data: CpuAdData) : AdEvent(id) {

    /**
     * Null titles, bodies and ad tags become empty strings, so these three getters never return
     * null.
     */
    override val title: String
        get() = data.title ?: ""

    override val body: String
        get() = data.body ?: ""

    override val adTag: String
        get() = data.adTag ?: ""

    override val description: CharSequence
        get() = data.summary

    override val subtitle: CharSequence
        get() = data.subtitle

    override val source: CharSequence
        get() = data.source

    /**
     * Built once at construction, unlike the getters above, so later changes to the image URLs are
     * not seen here; a null URL list gives an empty list.
     */
    override val tags: List<CoverImage> =
        (data.imageUrls?.map { url -> ImageUrlBinder(url) }) ?: emptyList()

    override fun onExposed(view: Any?) {
        // A null or non-View argument is ignored, so no impression is recorded and nothing is
        // logged.
        val view1 = view as? View
        if (view1 != null) {
            data.cpuData.onImpression(view1)
            ErrorLogger.getLogger(StringCipher.decode(byteArrayOf(), 124))
                .log(TextCipher.decode(byteArrayOf(), 71))
        }
    }
}
