/*
 * Attaches a two-fragment tab pager adapter to a ViewPager in a real FragmentActivity. It checks
 * the count and that currentFragment follows the page shown. The pager gets an id from
 * generateViewId because the fragment manager needs a container id to add the pages. The measure
 * and layout pass is what makes the pager set its first page as current.
 */
package app.cleanup.appmanager

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabPagerAdapterTest {

    @Test
    fun pagerShowsEachTabsFragmentAndKeepsTheCurrentOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val installed = Fragment()
        val packages = Fragment()
        val adapter = TabPagerAdapter(activity.supportFragmentManager, arrayListOf(installed, packages))
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        pager.adapter = adapter
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        assertEquals(2, adapter.count)
        assertSame(installed, adapter.currentFragment)
        // Passing false switches the page at once, without a scroll animation, so no idling is
        // needed before the check.
        pager.setCurrentItem(1, false)
        assertSame(packages, adapter.currentFragment)
    }
}
