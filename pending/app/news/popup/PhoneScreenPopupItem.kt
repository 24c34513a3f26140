package app.news.popup

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import ads.guard.PluginManager
import app.ads.loader.pipe.AdLoadScheduler
import app.ads.model.Section
import app.ads.model.Token
import app.core.codec.StringCodec
import app.core.text.TextHelper
import app.download.launcher.DownloadConstants
import app.feed.list.ui.NewsPopupIds
import app.news.PopupConfigBase
import common.text.TextCodec

class PhoneScreenPopupItem() : PopupConfigBase() {


    override fun createItemConfig(): Token {
        return Token(
            9,
            TextCodec.modifyString(byteArrayOf(), 122),
            "",
            "",
            TextCodec.modifyString(byteArrayOf(), 140),
            TextCodec.modifyString(byteArrayOf(), 236),
            StringCodec.decode(byteArrayOf(), 53),
            "",
            "",
            false
        ).apply {
            position = 25
        }
    }


    override suspend fun isValidInput(value: Any?): Boolean {
        val smartLoader = PluginManager.instance.getPlugin(DownloadConstants.smartLoaderNamespace)
        if (smartLoader !is AdLoadScheduler) {
            return true
        }
        val unusedCount = smartLoader.retryCount - 1

        val number = TextHelper.appendDecoded(byteArrayOf(), 146, StringBuilder().append(unusedCount))
        val sb = item
        val text = StringCodec.decode(byteArrayOf(), 194) + number + ""
        val color = Color.parseColor(TextCodec.modifyString(byteArrayOf(), 135))
        val spannable = SpannableString(text)

        val spans = arrayOf(
            number
        )
        if (color != 0) {
            for (span in spans) {
                if (span != null) {
                    var index = 0
                    index = text.indexOf(span, index)
                    if (index < 0) break
                    spannable.setSpan(
                        ForegroundColorSpan(color),
                        index,
                        index + span.length,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Apply bold style
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        index,
                        index + span.length,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        sb.setMarker(spannable)
        return true
    }


    override fun createSettings(): Section? =null


    override fun getIconRes(): Int = NewsPopupIds.img_pop_phone_screen
}
