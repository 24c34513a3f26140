package app.searching

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.fragment.app.Fragment
import app.base.page.FragmentHostActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchingActivityTest {

    class KeysPage : Fragment()

    @Test
    fun theRouteOpensTheSearchingPage() {
        val context = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/dazibao/page/searching").navigation(context)
        assertEquals(SearchingActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    // The page opens with its first fragment on a white window; back from a shown result returns to that
    // fragment, back again closes the page.
    @Test
    fun backReturnsToTheFirstPageThenCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchingActivity::class.java)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, KeysPage::class.java.name)
        val activity = Robolectric.buildActivity(SearchingActivity::class.java, intent).setup().get()
        val first = activity.currentFragment
        assertTrue(first is KeysPage)
        assertEquals(Color.WHITE, (activity.window.decorView.background as ColorDrawable).color)

        activity.showFragment(Fragment())
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(first, activity.supportFragmentManager.findFragmentById(activity.fragmentId))
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
