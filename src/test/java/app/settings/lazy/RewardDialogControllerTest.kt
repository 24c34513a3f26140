/*
 * Checks that with the SKIP award type, showAward opens a WrongTipsDialogFragment, and that
 * pressing the dialog's button reports the shown amount, 2.5, through the callback's onRewarded
 * exactly once.
 */
package app.settings.lazy

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.gift.dialog.WrongTipsDialogFragment
import com.mc.cpyr.lib_common.dialog.GameAwardType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardDialogControllerTest {

    @Test
    fun skipAwardShowsTheWrongTipsAndRewardsWhenItCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rewarded = mutableListOf<Float>()
        // Both the type and the callback are set before showAward is called, so the shown dialog
        // and its close use them.
        val controller = RewardDialogController().apply {
            awardType = GameAwardType.SKIP
            callback = object : RewardDialogController.RewardCallback {
                // Records every reward, so the assertion can tell a single call with 2.5 apart
                // from none or several.
                override fun onRewarded(value: Float) { rewarded.add(value) }
                override fun onAward(goldNumber: Float, multiple: Int, awardType: GameAwardType) {}
            }
        }
        controller.showAward(2.5f, activity)
        // The dialog is added through a fragment transaction, so the looper is idled before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WrongTipsDialogFragment>().single()
        dialog.binding.iknowButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2.5f), rewarded)
    }
}
