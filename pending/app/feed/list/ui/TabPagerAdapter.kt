/*
 * Supplies ViewPager2 with one NewsFeedFragment per entry in items, and the entry's ItemStatus
 * chooses how that fragment is set up. Every fragment is built with UnlockStatus.LOGGED and gets
 * the shared preload flag. The status decides the ad slot, the page size taken from AdConfig, and
 * extras such as history mode or a fixed ad position. FragmentStateAdapter calls createFragment
 * only as pages are needed.
 */
package app.feed.list.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ad.config.AdConfig
import app.cache.CacheViewModel

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val items: List<ItemStatus>,
    val cacheViewModel: CacheViewModel,
    val adConfig: AdConfig,
    val preload: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The page count follows items, so createFragment receives positions from 0 to items.size - 1.
     */
    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        val builder = NewsFeedFragment.Builder(UnlockStatus.LOGGED)
        // SPECIAL and RECOMMEND differ only in slot id, and CHAPTER alone preloads the next page.
        // HISTORY and COLLECT set no slot or page size, so the builder keeps its own values for
        // those.
        when (item) {
            ItemStatus.SPECIAL -> {
                builder.setSlotId(AdSlots.SPECIAL_FEED_SLOT_ID)
                    .setPageSize(adConfig.recommendPageSize)
                    .setPreloadAck(preload)
            }
            ItemStatus.RECOMMEND -> {
                builder.setSlotId(AdSlots.HOME_FEED_SLOT_ID)
                    .setPageSize(adConfig.recommendPageSize)
                    .setPreloadAck(preload)
            }
            ItemStatus.CHAPTER -> {
                builder.setSlotId(AdSlots.CHAPTER_FEED_SLOT_ID)
                    .setPageSize(adConfig.chapterListsPageSize)
                    .setPreloadNext(true)
                    .setPreloadAck(preload)
            }
            ItemStatus.HISTORY -> {
                builder.setHistory(true).setPreloadAck(preload)
            }
            ItemStatus.COLLECT -> {
                builder.setPreloadAck(preload)
            }
            // DETAIL_BOTTOM also pins an ad at adConfig.recommendAdPosition, named by the
            // positionName of a Settings built from cacheViewModel.
            ItemStatus.DETAIL_BOTTOM -> {
                builder.setSlotId(AdSlots.DETAIL_BOTTOM_FEED_SLOT_ID)
                    .setPageSize(adConfig.recommendPageSize)
                    .setFixedAdPosition(adConfig.recommendAdPosition)
                    .setFixedAdName(Settings(cacheViewModel).positionName)
                    .setPreloadAck(preload)
            }
        }
        return builder.build()
    }
}
