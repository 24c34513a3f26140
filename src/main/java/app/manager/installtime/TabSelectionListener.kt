/*
 * Keeps the activity's view pager and view model in step with tab selection, and opens a popup for
 * the current page when a tab is reselected. Selecting a tab clears the old selection before
 * setting a new one by position. Reselecting picks the popup text and tab icon index by fragment
 * type.
 */
package app.manager.installtime

import androidx.strings.StringDecoder
import app.manager.AppManagerActivity
import app.cleanup.feature.manager.R
import app.text.cipher.Base64Decoder
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val owner: AppManagerActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab ends the call before any state changes.
        val pos = tab?.position ?: return
        owner.viewPager?.currentItem = pos
        val s = owner.viewModel
        s.selectionState.value?.clear()
        // Only positions 0 and 1 set a new selection; any other tab is left with a cleared
        // selection.
        if (pos == 0) {
            s.setSelection(3, true)
        } else if (pos == 1) {
            s.setSelection(5, true)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        val current = owner.pagerAdapter.currentFragment
        when (current) {
            is FrequentAppsFragment -> {
                // Shows the popup only when none exists or it is hidden, so repeated reselects do
                // not stack popups.
                if (owner.popupWindow == null || owner.popupWindow?.isShowing == false) {
                    owner.showPopupWindow(Base64Decoder.decodeWithKey(byteArrayOf(), 185))
                }
                owner.setTabItemView(R.drawable.app_manager_pop_down, 0)
            }
            is AppSizeFragment -> {
                if (owner.popupWindow == null || owner.popupWindow?.isShowing == false) {
                    owner.showPopupWindow(Base64Decoder.decodeWithKey(byteArrayOf(), 219))
                }
                owner.setTabItemView(R.drawable.app_manager_pop_down, 0)
            }
            is AppListFragment -> {
                if (owner.popupWindow == null || owner.popupWindow?.isShowing == false) {
                    owner.showPopupWindow(StringDecoder.decode(byteArrayOf(), 236))
                }
                owner.setTabItemView(R.drawable.app_manager_pop_down, 1)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }
}
