/*
 * Supplies the building blocks for a MultiTypeAdapter news feed. It picks a random native ad
 * holder, builds an item decoration with density-scaled insets, and registers binders for
 * MediaInfo and HotSearchTarget items. It also reorders a list so one type-1 item comes first.
 * setupAdapter binds one item class to five binders and sends each item to one of them by its type
 * and tag count. The methods share no mutable state and can be called in any order.
 */
package ads.dispatch

import android.content.res.Resources
import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import app.ads.nativetemplate.holder.NativeAdImageTextHolder
import app.ads.nativetemplate.holder.NativeAdMediaPicHolder
import app.ads.nativetemplate.holder.NativeAdMediaVideoHolder
import app.list.click.NewsAdAdapter
import app.list.click.NewsAdapter
import app.list.click.NewsContainerAdapter
import app.list.click.NewsImageAdapter
import app.list.click.NewsImageAdapter2
import app.list.click.NewsVideoAdapter
import app.news.hot.model.HotSearchTarget
import app.playback.model.MediaInfo
import app.playback.model.ServiceCallback
import app.ui.builder.ViewBuilder
import app.ui.builder.WechatCleanScenes
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import ad.slot.AdResult
import app.ad.status.AdRequest
import app.media.Consumer
import common.text.StringDecoder
import kotlin.random.Random

object DpBinderRegistry {
    
    init {
        StringDecoder.decode(byteArrayOf(), 233)
    }
    
        fun createBinder(): ViewBuilder {
        // The range gives 0, 1 or 2 with equal odds, so each holder is picked about a third of the
        // time, and 0 falls to the image-text holder.
        val typeIndex = (0..2).random(Random.Default)
        return when (typeIndex) {
            1 -> NativeAdMediaPicHolder()
            
            2 -> NativeAdMediaVideoHolder()
            
            else -> NativeAdImageTextHolder()
        }
    }
    
    fun setupAdapter(activity: FragmentActivity, adapter: MultiTypeAdapter, s: String) {
        // Each class the linker below can return must be among the binders passed to to(...), so
        // adding a branch means adding its binder here too.
        adapter.register(MediaInfo::class).to(
            NewsImageAdapter(s), NewsImageAdapter2(s), NewsVideoAdapter(s), 
            NewsAdAdapter(s), NewsAdapter(s)) 
            .withKotlinClassLinker { _, mediaInfo ->
                // Picks the binder by item type, then by how many tags the item carries.
                when {
                    // Type checks run before tag counts, so a type-3 item with five tags still
                    // gets the video binder; for other types, 3 tags goes to NewsImageAdapter2, 1
                    // tag to NewsImageAdapter, and null or empty tags count as 0 and go to
                    // NewsAdapter.
                    mediaInfo.type == 3 -> NewsVideoAdapter::class 
                    mediaInfo.type == 4 -> NewsAdAdapter::class 
                    mediaInfo.tags?.size ?: 0 >= 3 -> NewsImageAdapter2::class
                    mediaInfo.tags?.size ?: 0 > 0 -> NewsImageAdapter::class
                    else -> NewsAdapter::class
                }
            }
    }
    
        fun bindMultiTypeAdapter(activity: FragmentActivity, adapter: MultiTypeAdapter, callback: ServiceCallback?) {
        // A new dispatcher is built on each call and holds the activity and the possibly null
        // callback for the container binder's ad results.
        val listener = ActionDispatcher(callback, activity)
        adapter.register(HotSearchTarget::class, NewsContainerAdapter(activity, listener as Consumer<AdResult<AdRequest>>) as ItemViewBinder<HotSearchTarget, *>)
    }
    
    fun createItemDecoration(): ViewBuilder {
        // Converts dp to px, rounding by adding 0.5 before truncating; at density 2.75, 5dp gives
        // 14.25, so 14px, and 10dp gives 28px.
        val left = (Resources.getSystem().displayMetrics.density * 5.0f + 0.5f).toInt()
        val right = (Resources.getSystem().displayMetrics.density * 10.0f + 0.5f).toInt()
        // The Rect order is left, top, right, bottom, so the sides get the 10dp value and the top
        // and bottom get the 5dp value.
        return WechatCleanScenes(Rect(right, left, right, left))
    }
    
        /**
         * Works on a copy and swaps rather than shifts: [A(2), B(3), C(1)] becomes [C, B, A]. If
         * there is no type-1 item (-1), if it is already first (0), or if the list is empty, an
         * unchanged copy is returned.
         */
        fun moveTypeOneToFront(list: List<MediaInfo>): List<MediaInfo> {
        val list2: MutableList<MediaInfo> = list.toMutableList()
        val indexOfFirst = list2.indexOfFirst { it.type == 1 }
        if (indexOfFirst > 0) {
            val o = list2[indexOfFirst]
            list2[indexOfFirst] = list2[0]
            list2[0] = o
        }
        return list2
    }
}
