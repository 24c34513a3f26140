/*
 * Resets the marquee and starts it: clears old children and animation, requires at least one
 * message, shows the first, and for two or more messages loads the in and out animations, starts
 * flipping and attaches MarqueeFlipListener to advance messages.
 */
package app.ui.marquee

import android.view.animation.AnimationUtils
import app.text.cipher.StringDecoder
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeStartTask<T>(
    val marqueeView: MarqueeView<T>,
    val inAnimRes: Int,
    val outAnimRes: Int
) : Runnable {
    override fun run() {
        marqueeView.removeAllViews()
        marqueeView.clearAnimation()
        val messages = marqueeView.messages
        // Null or empty messages stop the run with a RuntimeException before any view is added.
        if (messages == null || messages.isEmpty()) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 172))
        }
        // Resetting to 0 makes the flip listener's first advance move to message 1.
        marqueeView.currentPosition = 0
        marqueeView.addView(marqueeView.buildMessageView(marqueeView.messages[0]))
        // A single message is shown statically: no animations are loaded and flipping is not
        // started.
        if (marqueeView.messages.size > 1) {
            val inAnim = AnimationUtils.loadAnimation(marqueeView.context, inAnimRes)
            // A configured duration overrides the one from the animation resource
            if (marqueeView.hasSetAnimDuration) {
                // Animation durations are in milliseconds, so animDuration is taken as
                // milliseconds.
                inAnim.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.inAnimation = inAnim
            val outAnim = AnimationUtils.loadAnimation(marqueeView.context, outAnimRes)
            if (marqueeView.hasSetAnimDuration) {
                outAnim.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.outAnimation = outAnim
            marqueeView.startFlipping()
        }
        // This checks the view's current in-animation, so one left from an earlier run also gets
        // the listener even with a single message.
        if (marqueeView.inAnimation != null) {
            marqueeView.inAnimation.setAnimationListener(MarqueeFlipListener(marqueeView))
        }
    }
}
