/*
 * Navigates the /rp/androidData route and confirms it starts AndroidDataActivity. The test then
 * creates that activity from the same intent and checks that a click on its root layout finishes
 * it.
 */
package ba.day.androiddata

import android.view.View
import app.common.res.R
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidDataActivityTest {

    @Test
    fun theRouteOpensTheNoticeWhichATapCloses() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/rp/androidData").navigation(app)
        // nextStartedActivity takes the intent recorded by the shadow application, and it is null
        // if nothing was started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AndroidDataActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(AndroidDataActivity::class.java, intent)
        // its highlight colour is a hidden string (""), which Color.parseColor refuses once the layout is set
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.create() }
        // get returns the instance even though create threw partway, so the layout set before the
        // failure can still be clicked.
        val activity = controller.get()
        activity.findViewById<View>(R.id.root_layout).performClick()
        assertTrue(activity.isFinishing)
    }
}
