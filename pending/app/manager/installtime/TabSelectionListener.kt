package app.manager.installtime

import androidx.strings.StringDecoder
import app.manager.AppManagerActivity
import app.manager.anim
import app.text.cipher.Base64Decoder
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val owner: AppManagerActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val pos = tab?.position ?: return
        owner.viewPager?.currentItem = pos
        val s = AppManagerActivity.getViewModel(owner)
        s.tabStates.calcMap?.clear()
        if (pos == 0) {
            s.setSortOrder(3, true)
        } else if (pos == 1) {
            s.setSortOrder(5, true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val current = owner.pagerAdapter?.currentFragment
        when (current) {
            is FrequentAppsFragment -> {
                if (owner.popupWindow == null || owner.popupWindow?.isShowing == false) {
                    AppManagerActivity.showPopupWindow(owner, Base64Decoder.decodeWithKey(byteArrayOf(), 185))
                }
                AppManagerActivity.setTabItemView(owner, anim.app_manager_pop_down, 0)
            }
            is AppSizeFragment -> {
                if (owner.popupWindow == null || owner.popupWindow?.isShowing == false) {
                    AppManagerActivity.showPopupWindow(owner, Base64Decoder.decodeWithKey(byteArrayOf(), 219))
                }
                AppManagerActivity.setTabItemView(owner, anim.app_manager_pop_down, 0)
            }
            is AppListFragment -> {
                if (owner.popupWindow == null || owner.popupWindow?.isShowing == false) {
                    AppManagerActivity.showPopupWindow(owner, StringDecoder.decode(byteArrayOf(), 236))
                }
                AppManagerActivity.setTabItemView(owner, anim.app_manager_pop_down, 1)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
