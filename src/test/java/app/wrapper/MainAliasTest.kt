/*
 * Launches both launch-alias activities under Robolectric and checks that each exposes the main
 * screen's binding, where selecting the second tab moves the view pager to page one.
 */
package app.wrapper

import android.content.Intent
import app.placeholder.EmptyBaseClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainAliasTest {

    @Test
    fun bothLaunchAliasesOpenTheMainScreenWithItsTabs() {
        for (alias in listOf(PlainWrapper::class.java, EmptyBaseClass::class.java)) {
            val main = Robolectric.buildActivity(alias, Intent()).setup().get()
            // getTabAt(1)!! throws if the layout has fewer than two tabs.
            main.binding.tabs.getTabAt(1)!!.select()
            assertEquals(1, main.binding.viewPager.currentItem)
        }
    }
}
