package com.tz.gg.kits.kl

import android.os.SystemClock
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
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        receiver.handleReason("a")
        receiver.handleReason("b")
        assertEquals(listOf("a"), reasons)

        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        SceneViewModel.setBlocked(true)
        receiver.handleReason("c")
        SceneViewModel.setBlocked(false)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        receiver.handleReason("d")
        assertEquals(listOf("a", "d"), reasons)
    }
}
