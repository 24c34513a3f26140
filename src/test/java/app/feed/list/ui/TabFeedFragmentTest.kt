/*
 * A Robolectric test of TabFeedFragment with a CpuTopChannelProvider repository. It first polls
 * until the tab loading settles and checks that the tab strip and the pager are both hidden. It
 * then feeds the provider's successful tabs into pendingTabs and runs TabSetupTask directly.
 * Finally it checks that the pager gets one page per tab and that selecting a tab moves the pager
 * to the same index.
 */
package app.feed.list.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.cpu.channel.model.CpuTopChannelProvider
import app.feed.list.ui.tabs.binding.CleanFragmentViews
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabFeedFragmentTest {

    @Test
    fun tabsOfTheRepositoryGiveThePagerOnePageEach() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TabFeedFragment().apply { repository = CpuTopChannelProvider() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val views = fragment.views as CleanFragmentViews
        // This polls at most 100 times, sleeping 20ms each time (about two seconds), to give
        // background work time to finish. It idles the main looper only while the tab strip is
        // still visible.
        repeat(100) { if (views.tabLayout.visibility == View.VISIBLE) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // the tab list's log text is decoded in place from an empty array (hidden strings): the page shows its error
        assertEquals(View.GONE, views.tabLayout.visibility)
        assertEquals(View.GONE, views.viewPager.visibility)

        // past that line the tab list hands its tabs to the pager
        fragment.pendingTabs.set(CpuTopChannelProvider().items.blockingFirst().filter { it.isOk() })
        // Running the task on the test thread makes the pager setup synchronous, so the adapter
        // can be read right away.
        TabSetupTask(fragment).run()
        val adapter = views.viewPager.adapter as TabFeedFragment.PageAdapter
        // The provider's successful tabs number 12, and their order is kept: the first page's
        // status has code 1022.
        assertEquals(12, adapter.itemCount)
        assertEquals("1022", adapter.statuses[0].code)
        // Three tabs are added by hand so that a tab exists at index 2. Selecting it must move the
        // pager to page 2.
        repeat(3) { views.tabLayout.addTab(views.tabLayout.newTab()) }
        views.tabLayout.getTabAt(2)!!.select()
        assertEquals(2, views.viewPager.currentItem)
    }
}
