/*
 * Opens the ad page for a clicked news item, using the host's context as the Activity; clicks are
 * ignored when that context is null or not a FragmentActivity.
 */
package app.feed.list.ui

import android.view.View
import app.feed.video.ad.AdPageNavigator
import app.kit.base.ui.page.CacheViewModel

class FragmentItemClickListener(val fragment: CacheViewModel.Host) : OnItemClickListener {
    override fun onItemClick(item: NewsItem, view: View?) {
        fragment.getContext()?.let { context ->
            if (context is androidx.fragment.app.FragmentActivity) {
                AdPageNavigator.openAdPage(context, item)
            }
        }
    }
}
