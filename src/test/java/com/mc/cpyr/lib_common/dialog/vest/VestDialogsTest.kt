/*
 * Opens four dialogs obtained from ARouter paths on a fresh activity and checks what each reports
 * through EventDispatcher before its show throws. Setup adds a recording EventReporter, turns
 * UpdateWorkScheduler.updateEnabled on and sets the progress model's value to zero, saving the old
 * values. Teardown removes the listener and restores both, because they are process-wide. The red
 * packet test also checks its count text and that its action button still sends -2 to the result
 * stream.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.core.common.util.update.UpdateWorkScheduler
import app.debug.cache.EventDispatcher
import app.debug.events.EventReporter
import app.progress.control.ProgressController
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VestDialogsTest {
    /**
     * Entries start with "event" or "message" so the tests can tell which callback fired; event
     * params are dropped.
     */
    private val reported = mutableListOf<String>()
    private val listener = object : EventReporter {
        override fun onEvent(name: String, params: Map<String, String>) {
            reported += "event $name"
        }

        override fun onMessage(message: String) {
            reported += "message $message"
        }
    }

    private var updates = false
    private var balance = 0f

    @Before
    fun listenAndOpenTheAwardGate() {
        EventDispatcher.addListener(listener)
        // the dialogs show while updates are on and the balance is under its limit
        ProgressController.instance.ensureModel()
        updates = UpdateWorkScheduler.updateEnabled
        balance = ProgressController.instance.model.value
        UpdateWorkScheduler.updateEnabled = true
        ProgressController.instance.model.value = 0f
    }

    @After
    fun stopListening() {
        EventDispatcher.listeners.remove(listener)
        UpdateWorkScheduler.updateEnabled = updates
        ProgressController.instance.model.value = balance
    }

    /**
     * Returns whatever the show threw. assertThrows fails the test if showing and idling finish
     * cleanly, and the cast throws before the show if the route does not yield a DialogFragment.
     */
    private fun openByRoute(path: String): Throwable {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ARouter.getInstance().build(path).navigation() as DialogFragment
        return assertThrows(Throwable::class.java) {
            dialog.show(activity.supportFragmentManager, "vest")
            // Idling runs the pending fragment transaction and the dialog's view creation, where
            // the asserted exception arises.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theAwardDialogReportsItsOpeningThenStopsAtItsHiddenHighlightColour() {
        val stop = openByRoute("/libcommon/cornucopia/fm/award")
        // no arguments: the award waits for its doubling (status 1), which is reported; Color.parseColor("") refuses
        assertEquals(StringIndexOutOfBoundsException::class.java, stop.javaClass)
        assertEquals(listOf("event "), reported)
    }

    @Test
    fun theTaskDialogReportsItsOpeningThenStopsAtItsHiddenMoneyColour() {
        val stop = openByRoute("/libcommon/cornucopia/fm/video/dialog")
        assertEquals(StringIndexOutOfBoundsException::class.java, stop.javaClass)
        assertEquals(listOf("message "), reported)
    }

    @Test
    fun theWithdrawDialogReportsItsOpeningThenStopsAtItsHiddenAmountColour() {
        val stop = openByRoute("/cornucopia/fmt/withdraw")
        assertEquals(StringIndexOutOfBoundsException::class.java, stop.javaClass)
        assertEquals(listOf("message "), reported)
    }

    @Test
    fun theRedPacketDialogShowsItsCountStopsAtItsHiddenMoneyColourAndItsButtonStillCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ARouter.getInstance().build("/libcommon/cornucopia/fm/red_packet_award/dialog").navigation() as RedPacketDialog
        val results = mutableListOf<Int>()
        // no arguments: no award text to colour; the money's tween then shows its first value in a hidden colour
        val stop = assertThrows(Throwable::class.java) {
            // The subscription is made before idling, so it stays in place after the idle throws
            // and can receive the button's result later.
            dialog.showForResult(activity.supportFragmentManager, "vest").subscribe { results += it }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Ties the failure to a RedPacketObserver frame rather than only to an exception type.
        assertTrue(stop.stackTrace.any { it.className.endsWith("RedPacketObserver") })
        assertEquals("满0", dialog.binding.tvCount.text.toString())
        dialog.binding.btnAction.performClick()
        // Runs anything the click posted, so the result reaches the list before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
    }
}
