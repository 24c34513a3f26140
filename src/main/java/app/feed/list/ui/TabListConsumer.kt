/*
 * Rebuilds the TabFeedFragment's tab strip from a tab list: it logs the count, clears the
 * TabLayout, adds one custom scaled-text tab per active entry, stores the active list on the
 * fragment and posts TabSetupTask to run later through the fragment's scope.
 */
package app.feed.list.ui

import app.feed.list.ui.tabs.binding.CleanFragmentViews as TabLayoutHolder
import app.lock.battery.events.SessionFactory
import app.util.android.lifecycle.scope.task.FragmentScope
import com.tz.gg.kits.textscale.TextScaleTextView
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.functions.Consumer

class TabListConsumer<T>(val fragment: TabFeedFragment) : Consumer<Any> {
    override fun accept(tabs: Any) {
        // The argument arrives untyped and is cast unchecked to a list of ItemStatus.
        val tabList = tabs as List<ItemStatus>
        val session = SessionFactory.createSecondarySession()
        val bytes = byteArrayOf()
        for (i in 19 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 76).toByte()
        session.info("${String(bytes, Charsets.UTF_8)} ${tabList.size}")

        // 清空并重新填充 TabLayout
        val segmentedView = (fragment.views as TabLayoutHolder).tabLayout
        // Clearing first keeps repeated emissions from stacking duplicate tabs.
        segmentedView.removeAllTabs()

        // Keep only active tabs
        val activeTabs = tabList.filter { it.isOk() }
        val tabs = activeTabs

        tabs.forEach { tabInfo ->
            val tab = segmentedView.newTab()

            // Title: 18sp, color lsc__news_title_color
            val context = fragment.requireContext()
            val textSize = 18f

            val textView = TextScaleTextView(
                context = context
            )
            textView.setBaseTextSize(textSize)
            textView.text = tabInfo.name

            // A color state list lets the title color follow view state, such as selection.
            textView.setTextColor(ContextCompat.getColorStateList(context, ColorResIds.lsc__news_title_color))

            tab.customView = textView

            segmentedView.addTab(tab)
        }

        // 保存 active tabs 到 fragment 字段
        fragment.items = tabs

        // Atomically replaces any previously pending list before the setup task is posted.
        fragment.pendingTabs.getAndSet(tabs)
        FragmentScope.of(fragment)
            .post(TabSetupTask(fragment))
        // Hides any error state once the tabs are in place.
        fragment.showError(false, null)
    }
}
