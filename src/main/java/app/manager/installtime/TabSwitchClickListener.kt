/*
 * Reports an event, then calls uninstallSelected on the view model entry that matches the pager's
 * current page.
 */
package app.manager.installtime

import android.view.View
import androidx.fragment.app.Fragment
import app.ads.tracking.AdEventTracker
import text.cipher.StringDecoder
import app.manager.AppManagerActivity

class TabSwitchClickListener(val host: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v : View?) {
        AdEventTracker.reportAdClose(
            StringDecoder.decodeWithKey(
                byteArrayOf(),
                20
            )
        )
        val pagerAdapter = host.pagerAdapter
        // With no pager adapter the fragment is null, which falls through to key 3.
        val fragment: Fragment? = if (pagerAdapter != null) pagerAdapter.currentFragment else null
        // FrequentAppsFragment uses key 1, AppSizeFragment uses key 2, and any other page uses key
        // 3. A key missing from itemsById skips the uninstall.
        if (fragment is FrequentAppsFragment) {
            host.viewModel.itemsById.get(1)?.uninstallSelected()
        } else if (fragment is AppSizeFragment) {
            host.viewModel.itemsById.get(2)?.uninstallSelected()
        } else {
            host.viewModel.itemsById.get(3)?.uninstallSelected()
        }
    }
}
