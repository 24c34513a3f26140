/*
 * Exercises the jitter animator that JitterAnimations builds for a view and a lifecycle. While its
 * isRepeat flag is set, ending the animator starts it again, and stop clears that repeat so the
 * next end leaves it stopped. Destroying the activity that owns the lifecycle both stops the
 * animator and clears the flag.
 */
package app.ui.common

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.common.anim.JitterAnimations
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JitterAnimationsTest {

    @Test
    fun shakeRepeatsUntilStoppedAndEndsWithTheScreen() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val view = View(controller.get())
        val jitter = JitterAnimations.createJitterAnimator(view, controller.get().lifecycle)
        jitter.start()
        // (the looper is not run: a shake that repeats for ever never lets it go idle)
        jitter.animator.end()
        // The animator is still started after end() because repeat was on after start(), so the
        // end restarted the shake.
        assertTrue(jitter.animator.isStarted)

        jitter.stop()
        jitter.animator.end()
        assertFalse(jitter.animator.isStarted)

        jitter.isRepeat.set(true)
        jitter.start()
        // The activity is destroyed while the shake runs with repeat set, so the two checks below
        // depend on the lifecycle hook stopping it.
        controller.pause().stop().destroy()
        assertFalse(jitter.animator.isStarted)
        assertFalse(jitter.isRepeat.get())
    }
}
