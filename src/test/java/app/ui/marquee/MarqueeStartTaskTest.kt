/*
 * Tests MarqueeStartTask and MarqueeFlipListener on a MarqueeView of strings. The task builds the
 * first message's TextView and starts flipping with the given in and out animations. The listener
 * moves currentPosition on at each end of the in animation and wraps to zero after the last
 * message. Starting with no messages throws.
 */
package app.ui.marquee

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarqueeStartTaskTest {
    /**
     * Builds the view straight from the application context, with the given messages and no
     * layout.
     */
    private fun marquee(vararg texts: String) =
        MarqueeView<String>(RuntimeEnvironment.getApplication()).apply { messages = texts.toList() }

    @Test
    fun startShowsFirstMessageAndFlipsThroughToTheStart() {
        val view = marquee("one", "two")
        MarqueeStartTask(view, R.anim.libcommon_anim_bottom_in, R.anim.libcommon_anim_top_out).run()
        assertEquals("one", (view.getChildAt(0) as TextView).text.toString())
        assertTrue(view.isFlipping)

        val listener = MarqueeFlipListener(view)
        listener.onAnimationEnd(view.inAnimation)
        assertEquals(1, view.currentPosition)
        // With two messages, the second animation end takes the position from 1 back to 0.
        listener.onAnimationEnd(view.inAnimation)
        assertEquals(0, view.currentPosition)
    }

    /**
     * An empty message list must make run() throw a RuntimeException or a subclass of it.
     */
    @Test(expected = RuntimeException::class)
    fun startWithoutMessagesFails() {
        MarqueeStartTask(marquee(), R.anim.libcommon_anim_bottom_in, R.anim.libcommon_anim_top_out).run()
    }
}
