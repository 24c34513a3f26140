/*
 * Checks three things. ContainerActivity turns an ARouter path from its extras into a fragment,
 * adds it as the content view, and hands that fragment the other extras as arguments. It finishes
 * when no path is given. FullscreenContainerActivity sets both the fullscreen and hide-navigation
 * system UI flags.
 */
package app.container

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.fullscreen.FullscreenContainerActivity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    class PageFragment : Fragment()

    @Test
    fun showsTheFragmentThatTheRoutedPathNames() {
        val path = "/containertest/page"
        /**
         * Registers a route group directly, so the test path resolves to PageFragment as a
         * FRAGMENT route in the "containertest" group.
         */
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, PageFragment::class.java, path, "containertest", null, -1, Int.MIN_VALUE)
        })
        // the extra's key is a hidden string: "" at run time
        val extras = Bundle().apply { putString("", path); putInt("count", 3) }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java,
            android.content.Intent().putExtras(extras)).setup().get()

        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(page is PageFragment)
        /**
         * The extra beside the path, count = 3, arrives in the page's arguments, so the activity
         * passes its other extras on to the page.
         */
        assertEquals(3, page!!.requireArguments().getInt("count"))
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun closesWhenNoPageIsNamed() {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        // With no extras there is no page to show, and the activity is already finishing after
        // setup.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fullscreenContainerHidesTheSystemBars() {
        val activity = Robolectric.buildActivity(FullscreenContainerActivity::class.java).setup().get()
        // Each flag is masked out on its own, so other bits set on the decor view do not fail the
        // test.
        val flags = activity.window.decorView.systemUiVisibility
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, flags and View.SYSTEM_UI_FLAG_FULLSCREEN)
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}
