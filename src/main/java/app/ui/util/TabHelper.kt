/*
 * Builds tab pieces and a dialog for the UI. The two item builders each return a two-entry
 * Subscription list, with the first entry flagged true and the second false, and createTab turns
 * such a list plus a title into a TxTab. showDialog builds a NormalDialogFragment whose message
 * counts the given media items in colored spans. The mode getters return fixed int lists.
 */
package app.ui.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import app.debug.cache.CacheViewModel
import app.media.MediaItem
import app.model.connection.Subscription
import app.text.cipher.Base64Decoder
import com.vellafen.module.widget.TxTab
import com.vellafen.module.widget.dialog.NormalDialogFragment
import core.strings.StringDecoder

class TabHelper {
    fun createTab(title: String, list: List<Subscription>): TxTab {
        // TxTab is built with the context from CacheViewModel's shared component rather than one
        // supplied by the caller.
        val component = CacheViewModel.AppComponentHolder.baseAppComponent
        val application = component.getContext()
        val txTab = TxTab(application)
        txTab.setupWithTabLayout(TxTab.TabData(title, list))
        return txTab
    }

    fun buildTabItems(
        primaryCallback: () -> Unit,
        secondaryCallback: () -> Unit
    ): List<Subscription> {
        val list: MutableList<Subscription> = ArrayList()
        // Each entry carries the callback it is paired with, and the Boolean marks only the first
        // entry true.
        list.add(Subscription(Base64Decoder.decode(byteArrayOf(), 21), true, primaryCallback))
        list.add(Subscription(Base64Decoder.decode(byteArrayOf(), 80), false, secondaryCallback))
        return list
    }

    fun showDialog(
        activity: FragmentActivity,
        list: List<MediaItem>,
        primaryCallback: () -> Unit,
        secondaryCallback: () -> Unit,
        suffix: String
    ) {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(Base64Decoder.decode(byteArrayOf(), 7))
        // Only the size of the list is used, not its contents: 3 items with suffix " files" give
        // "3 files".
        val tail = "${list.size}$suffix"
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color
        // string it accepts.
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 162))
        // Each colored piece is built in its own builder, so its span covers only that piece once
        // appended.
        spannableStringBuilder.append(
            SpannableStringBuilder().also { it.append(tail) }
                .also { it.setSpan(ForegroundColorSpan(color), 0, it.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE) }
        )
        spannableStringBuilder.append(
            SpannableStringBuilder().also { it.append(StringDecoder.decode(byteArrayOf(), 23)) }
                .also {
                    it.setSpan(
                        ForegroundColorSpan(Color.parseColor(Base64Decoder.decode(byteArrayOf(), 189))),
                        0,
                        it.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
        )
        // The message reads as a plain prefix, the colored count, then a second colored piece, and
        // both callbacks pass through in the order they were received.
        val normalDialogFragmentCreate = NormalDialogFragment.create(
            NormalDialogFragment.DialogBean(
                StringDecoder.decode(byteArrayOf(), 139),
                spannableStringBuilder,
                Base64Decoder.decode(byteArrayOf(), 141),
                Base64Decoder.decode(byteArrayOf(), 142),
                primaryCallback,
                secondaryCallback
            )
        )
        val supportFragmentManager = activity.supportFragmentManager
        // The fragment is shown under a decoded tag through the activity's support fragment
        // manager.
        normalDialogFragmentCreate.show(supportFragmentManager, Base64Decoder.decode(byteArrayOf(), 182))
    }

    fun buildDefaultTabItems(
        primaryCallback: () -> Unit,
        secondaryCallback: () -> Unit
    ): List<Subscription> {
        // This has the same shape as buildTabItems, only with different decoded labels.
        val list: MutableList<Subscription> = ArrayList()
        list.add(Subscription(StringDecoder.decode(byteArrayOf(), 35), true, primaryCallback))
        list.add(Subscription(StringDecoder.decode(byteArrayOf(), 138), false, secondaryCallback))
        return list
    }

    /**
     * Each call returns a new mutable list, so a caller can change it without affecting other
     * callers.
     */
    fun getPrimaryModes(): ArrayList<Int> {
        val arrayList = ArrayList<Int>()
        arrayList.add(1)
        arrayList.add(2)
        return arrayList
    }

    fun getSecondaryModes(): ArrayList<Int> {
        val arrayList = ArrayList<Int>()
        arrayList.add(4)
        arrayList.add(8)
        return arrayList
    }

}
