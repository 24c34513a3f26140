/*
 * Opens the /lottery/dial route as a LotteryFragment in an activity, waits until the stage list
 * has an adapter with three items, then posts a drawn item into the activity-scoped
 * LotteryViewModel. It runs the main looper until the award dialog's Lottie load throws, then
 * checks the wheel's final rotation and that an AwardDialogFragment was added. Setup and teardown
 * clear Lottie's cache, and save, force and restore the update flag and progress balance that
 * other tests share.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.debug.cache.WeightedPicker
import app.core.common.util.update.UpdateWorkScheduler
import app.lottery.viewmodel.LotteryViewModel
import app.progress.control.ProgressController
import com.alibaba.android.arouter.launcher.ARouter
import app.gift.dialog.AwardDialogFragment
import com.shared.data.state.UiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.airbnb.lottie.LottieCompositionFactory
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LotteryFragmentTest {

    private var updates = true
    private var balance = 0f

    @Before
    fun clearLottieAndOpenTheAwardGate() {
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication())
        // the award dialogs show while updates are on and the balance is under its limit (other tests move both)
        ProgressController.instance.ensureModel()
        updates = UpdateWorkScheduler.updateEnabled
        balance = ProgressController.instance.model.value
        UpdateWorkScheduler.updateEnabled = true
        ProgressController.instance.model.value = 0f
    }

    @After
    fun restore() {
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication())
        UpdateWorkScheduler.updateEnabled = updates
        ProgressController.instance.model.value = balance
    }

    @Test
    fun theDialRouteShowsTheDaysStagesAndAGoldDrawTurnsTheWheelThenOpensTheAward() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "dial").commitNow()
        // the record's load fails (no API address here): the day starts from the fresh record
        val deadline = System.currentTimeMillis() + 5000
        val stages = fragment.binding.dialLayout.awardList
        // The sleep between idles gives background work time to post its result to the main
        // looper; the loop ends when the adapter appears or after five seconds.
        while (stages.adapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, stages.adapter!!.itemCount)

        // The model comes from the activity's ViewModelStore, so the posted value reaches any
        // observer of that same instance.
        val model = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel::class.java)
        val draw = WeightedPicker.Item(IntRange(20, 20)).apply { weight = 60 }
        model.resultLiveData.value = UiState.Event(draw)
        // the award dialog's claim tip is a hidden Lottie file (""), which Lottie refuses once the dialog is laid out
        var stop: IllegalStateException? = null
        val until = System.currentTimeMillis() + 5000
        // Each pass advances 500 ms of looper time, so the wheel animation and dialog show run in
        // steps; the Lottie exception ends the loop, and five seconds of wall time limit it.
        while (stop == null && System.currentTimeMillis() < until) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            } catch (e: IllegalStateException) {
                stop = e
            }
            Thread.sleep(20)
        }
        assertEquals("Unable to parse composition", stop?.message)
        // 1710 is 4 × 360 + 270, the rotation the test expects once the wheel stops for this draw.
        assertEquals(1710f, fragment.binding.dialLayout.wheel.rotation)
        assertTrue(activity.supportFragmentManager.fragments.any { it is AwardDialogFragment })
    }
}
