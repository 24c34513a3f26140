/*
 * Drives KHReceiver with a listener that records each reason it is given. A reason is passed on
 * only when enough time has gone by since the last delivery and no scene is blocking. A second
 * test ties the receiver to an activity's lifecycle. Screen-on broadcasts reach the listener while
 * the page lives and are ignored once it is destroyed.
 */
package com.tz.gg.kits.kl

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import core.ui.scene.state.SceneViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class KHReceiverTest {

    @Test
    fun reasonsReachTheListenerAtMostTwiceASecondAndNotWhileASceneBlocks() {
        val reasons = mutableListOf<String>()
        val receiver = KHReceiver(object : KHReceiver.ReasonListener {
            override fun onReason(reason: String) {
                reasons += reason
            }
        })
        // Worked timing: "a" at +10 s is delivered, while "b" at the same instant is dropped by
        // the throttle.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        receiver.handleReason("a")
        receiver.handleReason("b")
        assertEquals(listOf("a"), reasons)

        // "c" comes 600 ms after "a", so it is past the interval and only the block drops it. "d"
        // comes 600 ms after "c" and 1.2 s after "a", with the block lifted, and is delivered.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        SceneViewModel.setBlocked(true)
        receiver.handleReason("c")
        // The block is global SceneViewModel state, so it is lifted right after "c".
        SceneViewModel.setBlocked(false)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        receiver.handleReason("d")
        assertEquals(listOf("a", "d"), reasons)
    }

    @Test
    fun aScreenOnIsAReasonWhileThePageLivesAndNoneAfterItIsDestroyed() {
        val reasons = mutableListOf<String>()
        // The activity is only created. Per the comment below, that is the point at which the
        // receiver starts listening.
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // as the main screen joins it: started on its create, stopped on its destroy
        KHReceiver(object : KHReceiver.ReasonListener {
            override fun onReason(reason: String) {
                reasons += reason
            }
        }).observeLifecycle(page.get())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        // The broadcast is sent through the application, and idling the main looper delivers it to
        // the registered receiver.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Intent.ACTION_SCREEN_ON), reasons)

        // After destroy the receiver no longer listens. The second screen-on is sent 10 s later,
        // well past the throttle, so it would otherwise have counted.
        page.destroy()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Intent.ACTION_SCREEN_ON), reasons)
    }
}
