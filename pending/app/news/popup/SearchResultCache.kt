/*
 * Collects entries from a lazily built page task into a list with a running byte total, and turns
 * that total into highlighted title and summary text for a popup. A refresh empties the list and
 * total, adds each entry the task's execute callback delivers, then stores the new title and
 * summary in data. Any exception during a refresh gives false. The cache counts as full once the
 * total passes 20 MiB. The first tab task clears every collected entry through the same client and
 * lowers the total, so text built later shows what remains.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.core.format.size.text.util.SizeFormatter
import app.media.MenuEntry
import app.offline.pages.base.PageTask
import app.media.apk.scan.PackagePagesTask
import app.news.feed.ui.popup.config.PopupConfigBase
import app.news.feed.ui.popup.model.ResultContainer
import app.ads.model.Section
import app.ads.model.Task
import app.feed.list.ui.NewsPopupIds
import app.util.codec.strings.decode.TextDecoder
import app.util.text.span.ByteTextBuilder
import kotlinx.coroutines.delay
import protect.strings.StringDecoder

class SearchResultCache : PopupConfigBase<Any?>() {

    /**
     * Built once on first access, then shared by refresh and the first tab task.
     */
    val lazyClient: Lazy<PageTask> = lazy {
        PackagePagesTask(
            TextDecoder.decode(byteArrayOf(), 141),
            StringDecoder.decode(byteArrayOf(), 102)
        )
    }

    val items = mutableListOf<MenuEntry>()
    /**
     * Sum of the count of every entry in items; refresh resets and rebuilds it, and the first tab
     * task subtracts from it.
     */
    var totalBytes = 0L

    /**
     * The formatted size and unit are joined into one string, which goes into the built text and
     * is also the part highlighted.
     */
    fun buildTitle(): CharSequence {
        val sizeStr = SizeFormatter.formatSize(totalBytes)
        val unitStr = SizeFormatter.formatUnit(totalBytes)
        val text = (sizeStr + unitStr)
        val builder = StringBuilder()
        ByteTextBuilder.appendTitleParts(byteArrayOf(), 157, builder, text)
        val content = ByteTextBuilder.buildTitleText(byteArrayOf(), 179, builder)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 119))
        return highlight(content, color, text)
    }

    fun buildSummary(): CharSequence {
        val sizeStr = SizeFormatter.formatSize(totalBytes)
        val unitStr = SizeFormatter.formatUnit(totalBytes)
        val text = (sizeStr + unitStr)
        val builder = StringBuilder()
        ByteTextBuilder.appendSummaryParts(byteArrayOf(), 131, builder, text)
        val content = ByteTextBuilder.buildSummaryText(byteArrayOf(), 110, builder)
        val color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 72))
        return highlight(content, color, text)
    }

    // Applies both spans to the first occurrence of each key; returns early when a key is missing.
    private fun highlight(content: String, color: Int, vararg keys: String?): SpannableString {
        val string = SpannableString(content)
        // A color of 0 skips every span, so the text comes back unstyled.
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val index = content.indexOf(key)
                    // Only the first match is styled, and a missing key ends the loop, leaving
                    // later keys unstyled.
                    if (index < 0) {
                        return string
                    }
                    ByteTextBuilder.setForegroundSpan(color, string, index, key.length + index, 33)
                    ByteTextBuilder.setStyleSpan(1, string, index, key.length + index, 33)
                }
            }
        }
        return string
    }

    override fun buildEntry(): ResultContainer = ResultContainer(
        1,
        TextDecoder.decode(byteArrayOf(), 2),
        StringDecoder.decode(byteArrayOf(), 105),
        "",
        TextDecoder.decode(byteArrayOf(), 22),
        buildTitle(),
        TextDecoder.decode(byteArrayOf(), 223),
        StringDecoder.decode(byteArrayOf(), 191),
        buildSummary()
    ).apply {
        priority = 19
        setTag("")
    }

    /**
     * 20971520 is 20 × 1024 × 1024, so a total of 20971521 gives true and exactly 20971520 gives
     * false.
     */
    override fun isCacheFull(previous: Any?): Boolean =
        totalBytes > 20971520L

    override suspend fun refresh(previous: Any?): Boolean {
        return try {
            // Clearing first stops a repeated refresh from counting the same entries twice.
            items.clear()
            totalBytes = 0L
            lazyClient.value.execute { entry ->
                items.add(entry)
                totalBytes += entry.count
            }
            // Built after execute returns, so both texts show the final total.
            data.setMarker(buildTitle())
            data.setMarkType(buildSummary())
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun buildTabs(): Section = Section(
        StringDecoder.decode(byteArrayOf(), 151),
        "",
        arrayListOf(
            Task(StringDecoder.decode(byteArrayOf(), 86)) {
                // The total reaches zero only if each count is unchanged since the last refresh.
                for (entry in items) {
                    lazyClient.value.clearCache(entry)
                    totalBytes -= entry.count
                }
                delay(700)
                true
            },
            Task(TextDecoder.decode(byteArrayOf(), 244)) {
                // This task and the next only wait 700 ms and report success.
                delay(700)
                true
            },
            Task(StringDecoder.decode(byteArrayOf(), 139)) {
                delay(700)
                true
            },
        )
    )

    override fun getIconRes(): Int = NewsPopupIds.news_icon_pop_qq

    companion object {
        /**
         * Runs once, when the class is first initialized.
         */
        init {
            // The decoded value is discarded.
            StringDecoder.decode(byteArrayOf(), 104)
        }
    }
}
