/*
 * Listens on the marquee's in-animation: starting an animation sets autoFlag, and ending one
 * advances to the next message, wrapping around, and clears the flag.
 */
package app.ui.marquee

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeFlipListener<T>(val marqueeView: MarqueeView<T>) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        //手动清除
        if (marqueeView.autoFlag) {
            // The flag is still set only if the previous start never reached onAnimationEnd, and
            // that animation is then cancelled.
            animation.cancel()
        }
        marqueeView.autoFlag = true // 标志是自动结束
    }

    override fun onAnimationEnd(animation: Animation) {
        // With three messages at position 2, this gives 3, which is at least the size, so it
        // resets to 0.
        marqueeView.currentPosition++
        if (marqueeView.currentPosition >= marqueeView.messages.size) {
            //已经到末尾了
            marqueeView.currentPosition = 0
        }
        val messageView = marqueeView.buildMessageView(marqueeView.messages[marqueeView.currentPosition])
        // addView throws if the view already has a parent, so a built view that is still attached
        // is reused as is.
        if (messageView.parent == null) {
            marqueeView.addView(messageView)
        }
        marqueeView.autoFlag = false
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
