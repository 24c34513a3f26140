/*
 * Checks that Robolectric starts AppBase as the application and that AppBase's start-up has
 * already initialized the router.
 */
package app.base2

import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppBaseTest {

    @Test
    fun manifestApplicationStartsTheRouter() {
        assertTrue(RuntimeEnvironment.getApplication() is AppBase)
        // getInstance() throws until ARouter.init has run
        ARouter.getInstance()
    }
}
