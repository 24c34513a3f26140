/*
 * Reacts to ad status updates for a feed slot. A failed show hides the slot's view, and a
 * completed ad or video resumes the waiting coroutine with true.
 */
package app.ads.ui

import android.view.View
import app.feed.list.ui.FeedItemHolder
import app.media.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation

class AdStatusConsumer<T>(
    private val adSlotOwner: AdSlotOwner,
    private val cnt: Continuation<Boolean>
) : Consumer<Any> {

    override fun accept(t: Any?) {
        // A null status falls to the else branch. Any non-null value that is not an AdStatus
        // throws ClassCastException here.
        when (t as AdStatus?) {
            AdStatus.STATUS_AD_FAIL_TO_SHOW -> {
                // Assumes the host's holder is a FeedItemHolder; any other holder type throws at
                // this cast.
                val view = (adSlotOwner.host.holder as FeedItemHolder).view
                view.visibility = View.GONE
            }
            AdStatus.STATUS_AD_COMPLETED,
            AdStatus.STATUS_AD_VIDEO_COMPLETE -> {
                cnt.resumeWith(Result.success(true))
            }
            else -> {}
        }
    }
}
