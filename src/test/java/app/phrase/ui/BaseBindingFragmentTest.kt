/*
 * Uses a small subclass of BaseBindingFragment to check three things about the base: it inflates
 * the layout named by layoutId, it exposes a binding whose root is the fragment's view, and it
 * calls initData once for each view it creates.
 */
package app.phrase.ui

import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.GameLotteryLayoutLotteryBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseBindingFragmentTest {

    class WheelFragment : BaseBindingFragment<GameLotteryLayoutLotteryBinding>() {
        /**
         * Counts initData calls; the test reads it after each fragment transaction.
         */
        var loads = 0
        override val layoutId: Int = R.layout.game_lottery_layout_lottery
        override fun initData() {
            loads++
        }
    }

    @Test
    fun bindsItsLayoutAndLoadsOncePerViewWhenShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WheelFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertNotNull(fragment.binding.stageRv)
        assertEquals(fragment.view, fragment.binding.root)
        assertEquals(1, fragment.loads)

        // Hiding and showing keep the existing view, so initData must not run again.
        activity.supportFragmentManager.beginTransaction().hide(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().show(fragment).commitNow()
        assertEquals(1, fragment.loads)

        // Detaching destroys the view and attaching creates a new one, so the count goes from 1 to
        // 2.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertEquals(2, fragment.loads)
    }
}
