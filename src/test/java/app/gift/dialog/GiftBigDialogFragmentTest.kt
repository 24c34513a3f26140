package app.gift.dialog

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import app.core.common.util.update.UpdateWorkScheduler
import app.progress.control.ProgressController
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class GiftBigDialogFragmentTest {

    private var updates = true
    private var balance = 0f
    private val lottieExecutor = LottieTask.EXECUTOR

    @Before
    fun clearLottieAndOpenTheAwardGate() {
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication())
        // Lottie loads on a thread of its own, which could fail the hidden tip before the dialog adds it: here the load
        // waits on the main looper, so its failure always comes after the tip is in place
        LottieTask.EXECUTOR = Executor { Handler(Looper.getMainLooper()).post(it) }
        ProgressController.instance.ensureModel()
        updates = UpdateWorkScheduler.updateEnabled
        balance = ProgressController.instance.model.value
        UpdateWorkScheduler.updateEnabled = true
        ProgressController.instance.model.value = 0f
    }

    @After
    fun restore() {
        LottieTask.EXECUTOR = lottieExecutor
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication())
        UpdateWorkScheduler.updateEnabled = updates
        ProgressController.instance.model.value = balance
    }

    @Test
    fun theGiftShowsItsGoldCountsDownToItsCloseAndItsButtonClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        val dialog = GiftBigDialogFragment.newInstance(20f)
        // as the lottery dial opens it for a gift draw
        NetworkRetryHelper(activity).retry(dialog, activity.supportFragmentManager, "gift") { results.add(it) }
        val countdown = { dialog.binding.countdown }
        val deadline = System.currentTimeMillis() + 20000
        var stop: IllegalStateException? = null
        while (!(dialog.isAdded && countdown().isEnabled) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            } catch (e: IllegalStateException) {
                stop = e // the claim tip is a hidden Lottie file (""), which Lottie refuses once the button is laid out
            }
        }
        assertEquals("Unable to parse composition", stop?.message)
        assertEquals("+20.0元", dialog.binding.goldText.text.toString())
        assertTrue(countdown().isEnabled)
        assertEquals("", countdown().text.toString())
        // the window is moved to the top, and the claim tip sits 40dp inside the button's right end
        val window = dialog.dialog!!.window!!
        assertEquals(Gravity.TOP, window.decorView.viewRootImpl.mWindowAttributes.gravity)
        val button = dialog.binding.confirmButton
        val tip = dialog.binding.container.getChildAt(dialog.binding.container.childCount - 1)
        assertTrue(tip is LottieAnimationView)
        val (at, origin) = IntArray(2) to IntArray(2)
        button.getLocationInWindow(at)
        dialog.binding.container.getLocationInWindow(origin)
        val dp = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        assertEquals(at[0] - origin[0] + button.width - 40 * dp, tip.x + tip.layoutParams.width / 2, 1f)

        dialog.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
    }
}
