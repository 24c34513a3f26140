/*
 * Tests two container activities that read a route path from an intent extra, resolve it through
 * ARouter to a fragment, and host that fragment. ContainerTitleActivity puts the fragment in its
 * binding's container, under a toolbar whose title follows the activity title.
 * FullscreenContainerActivity puts it straight into android.R.id.content with the status and
 * navigation bars hidden. Each test registers its own FRAGMENT route to Page, and an activity
 * started with no path finishes at once.
 */
package app.ui.container

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import app.fullscreen.FullscreenContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContainerTitleActivityTest {

    /**
     * Shows its "word" argument as text, so the test can tell that the intent's extras reached the
     * routed fragment as its arguments.
     */
    class Page : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            TextView(inflater.context).apply { text = arguments?.getString("word") }
    }

    @Test
    fun showsTheRoutedFragmentUnderItsTitledToolbar() {
        // Adding a route group at run time lets ARouter resolve "/test/page" to Page without
        // generated route tables.
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            atlas["/test/page"] = RouteMeta.build(RouteType.FRAGMENT, Page::class.java, "/test/page", "test", null, -1, Int.MIN_VALUE)
        })
        // the extra's key is a hidden string, "" at run time
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerTitleActivity::class.java)
            .putExtra("", "/test/page").putExtra("word", "hello")
        val activity = Robolectric.buildActivity(ContainerTitleActivity::class.java, intent).setup().get()
        // Idling lets any posted fragment transaction finish before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also checks that exactly one fragment was added.
        val page = activity.supportFragmentManager.fragments.single() as Page
        assertEquals(activity.binding.container, page.requireView().parent)
        assertEquals("hello", (page.requireView() as TextView).text)

        activity.title = "Files"
        assertEquals("Files", activity.binding.appBar.toolbar.title)
        // The toolbar's first child is clicked as its navigation button, and the click must finish
        // the activity.
        activity.binding.appBar.toolbar.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closesWhenNoFragmentIsNamed() {
        val activity = Robolectric.buildActivity(ContainerTitleActivity::class.java).setup().get()
        // Without any extras there is no route path, so the activity finishes during setup.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fullscreenContainerHidesTheBarsAroundItsFragment() {
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            atlas["/test/full"] = RouteMeta.build(RouteType.FRAGMENT, Page::class.java, "/test/full", "test", null, -1, Int.MIN_VALUE)
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), FullscreenContainerActivity::class.java)
            .putExtra("", "/test/full")
        val activity = Robolectric.buildActivity(FullscreenContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.fragments.single() as Page
        // The page view's parent is the content frame itself, not a container from a layout.
        assertEquals(android.R.id.content, (page.requireView().parent as View).id)
        val flags = activity.window.decorView.systemUiVisibility
        // Masking each flag on its own checks that it is set, whatever other visibility flags are
        // set alongside it.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, flags and View.SYSTEM_UI_FLAG_FULLSCREEN)
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}
