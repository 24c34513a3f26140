/*
 * Tests two header widgets. CommonHeaderToolbar forwards clicks on its first and second icons to
 * whatever toolBarClickEvent receiver is set. CommonUserWalletView starts with empty balance text
 * and, after setBalance, animates up to the value as ScaleFormatter formats it with two decimals.
 */
package app.ui.header

import android.os.Looper
import android.view.View
import app.anim.zoom.ScaleFormatter
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToolbarClickListenersTest {

    @Test
    fun eachIconReportsItsOwnClickOnceAnEventIsSet() {
        val toolbar = CommonHeaderToolbar(RuntimeEnvironment.getApplication())
        // without a receiver the clicks go nowhere
        toolbar.findViewById<View>(R.id.toolbar_first_icon).performClick()

        val clicks = mutableListOf<String>()
        toolbar.toolBarClickEvent = object : CommonHeaderToolbar.ToolBarClickEvent {
            override fun onToolBarFirstClick() { clicks += "first" }
            override fun onToolBarSecondClick() { clicks += "second" }
        }
        toolbar.findViewById<View>(R.id.toolbar_second_icon).performClick()
        toolbar.findViewById<View>(R.id.toolbar_first_icon).performClick()
        // The list follows the click order, so each icon reaches its own callback rather than a
        // shared one.
        assertEquals(listOf("second", "first"), clicks)
    }

    @Test
    fun walletCountsTheBalanceUpThroughItsAnimatorListener() {
        val wallet = CommonUserWalletView(RuntimeEnvironment.getApplication())
        assertEquals("", wallet.binding.userBalanceText.text.toString())
        wallet.setBalance(12.5f)
        // One second of looper time lets the count-up animator finish and write its final value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The text equals formatScale(12.5f, 2), so the last frame shows the exact target and not
        // an in-between value.
        assertEquals(ScaleFormatter.formatScale(12.5f, 2), wallet.binding.userBalanceText.text.toString())
    }
}
