/*
 * Describes a Wi-Fi popup. buildData returns a Token whose text has a coloured tail,
 * createFragment shows it in a ScenesPreFragment behind an adapted callback, and isAvailable
 * accepts any data.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.ads.model.Token
import app.codec.ByteTextBuilder
import app.feed.list.ui.NewsPopupIds
import app.media.FragmentCallback
import app.news.PopupConfigBase
import app.text.ResourceStrings
import app.ui.scenes.pre.ScenesPreFragment

class WifiDisconnectPopup : PopupConfigBase() {
    /**
     * Casts the first argument to Fragment and the second to Boolean, throwing ClassCastException
     * on other types. It then always reports false to the wrapped callback, whatever Boolean
     * arrived.
     */
    class DismissCallback<T, O>(private val callback: FragmentCallback<Fragment, Boolean>) : FragmentCallback<T, O> {
        override fun accept(first: T, second: O) {
            val fragment: Fragment = first as Fragment
            second as Boolean
            callback.accept(fragment, false)
        }
    }
    public override fun getTemplateId(): Int = NewsPopupIds.news_tp_pop_wifi_disconnect
    override fun buildData(): Token {
        val title = ResourceStrings.decode(byteArrayOf(), 216)
        val subtitle = ResourceStrings.decode(byteArrayOf(), 159)
        val actionText = ByteTextBuilder.decode(byteArrayOf(), 176)
        val secondaryText = ResourceStrings.decode(byteArrayOf(), 239)
        val prefix = ResourceStrings.decode(byteArrayOf(), 45)
        val highlighted = ResourceStrings.decode(byteArrayOf(), 215)
        val text = prefix + highlighted
        // Colours the part that follows the prefix
        val spannable = SpannableString(text).apply {
            // The span runs from prefix.length to prefix.length plus highlighted.length, so a
            // 4-character prefix and a 3-character tail colour indices 4 to 6. Flag 17 is
            // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            setSpan(
                ForegroundColorSpan(Color.parseColor(ResourceStrings.decode(byteArrayOf(), 218))),
                prefix.length,
                highlighted.length + prefix.length,
                17
            )
        }
        return Token(2, title, subtitle, "", actionText, secondaryText, spannable, "", "").apply { layoutIndex = 26 }
    }
    override fun createFragment(callback: FragmentCallback<Fragment, Boolean>): Fragment =
        ScenesPreFragment.newInstance(DismissCallback(callback))
    override fun isAvailable(data: Any): Boolean = true
}
