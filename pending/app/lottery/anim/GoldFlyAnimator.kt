/*
 * Flies a row of gold coin icons from one view to another inside a shared container. For each
 * coin, it converts the three views' window positions into container coordinates and adds an
 * ImageView at the start position, sized like the start view. It then runs an 800 ms eased 0-to-1
 * ValueAnimator, whose update and end listeners receive the icon, both rectangles and, for the
 * first coin only, the caller's listener. Invalid input is only logged and nothing is thrown.
 */
package app.lottery.anim

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.text.cipher.Base64Decoder
import TelreVex.codec.StringDecoder
import app.lottery.R
import app.lottery.anim.TransitionHelper.Bounds
import app.lottery.anim.TransitionHelper.TransitionListener

object GoldFlyAnimator {

    /**
     * Any of the views may be null; the null check runs inside the loop, so one null view logs one
     * warning per coin rather than one overall.
     */
    fun playFlyAnimation(
        container: ViewGroup?,
        startView: View?,
        endView: View?,
        count: Int,
        listener: TransitionListener?
    ) {
        if (count > 0) {
            // Coins are staggered by 200 ms each, e.g. count = 3 gives delays 0, 200 and 400 ms,
            // so the last coin finishes at 400 + 800 = 1200 ms.
            for (i in 0..<count) {
                val delay: Long = i * 200L
                // The listener is handed to the first coin's animator only, not once per coin.
                val callback = if (i == 0) listener else null

                // 参数校验
                if (container == null || startView == null || endView == null) {
                    Log.w(
                        StringDecoder.decode(byteArrayOf(), 140),
                        Base64Decoder.decode(byteArrayOf(), 178) + container + StringDecoder.decode(byteArrayOf(), 61) + startView + Base64Decoder.decode(
                            byteArrayOf(), 13
                        ) + endView
                    )
                } else if (delay < 0) {
                    Log.w(
                        StringDecoder.decode(byteArrayOf(), 180),
                        Base64Decoder.decode(byteArrayOf(), 223) + delay
                    )
                } else {
                    // 获取视图坐标
                    val containerLocation: IntArray = IntArray(2)
                    val startLocation: IntArray = IntArray(2)
                    val endLocation: IntArray = IntArray(2)
                    container.getLocationInWindow(containerLocation)
                    startView.getLocationInWindow(startLocation)
                    endView.getLocationInWindow(endLocation)

                    val startRect: Bounds =
                        Bounds(
                            startLocation[0] - containerLocation[0],
                            startLocation[1] - containerLocation[1],
                            startView.width,
                            startView.height
                        )

                    val endRect: Bounds =
                        Bounds(
                            endLocation[0] - containerLocation[0],
                            endLocation[1] - containerLocation[1],
                            endView.width,
                            endView.height
                        )

                    val x: ImageView = ImageView(container.getContext())
                    x.setImageResource(R.drawable.libcommon_lottery_dial_gold_icon)
                    x.setX(startRect.left.toFloat())
                    x.setY(startRect.top.toFloat())

                    // The icon takes the start view's width and height, not the end view's.
                    val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                        startRect.width,
                        startRect.height
                    )
                    container.addView(x, params)

                    val animator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    animator.setDuration(800L)
                    animator.setRepeatCount(0)
                    animator.setInterpolator(AccelerateDecelerateInterpolator())
                    animator.addUpdateListener(
                        BoundsUpdateListener(
                            callback,
                            x,
                            startRect,
                            endRect
                        )
                    )
                    animator.addListener(
                        RemoveViewListener(
                            container,
                            x,
                            callback,
                            animator,
                            null
                        )
                    )
                    // Both rectangles are measured now, before the delay, so layout changes during
                    // the wait are not picked up.
                    animator.setStartDelay(delay)
                    animator.start()
                }
            }
        } else {
            // A zero or negative count adds no views and only logs a warning that includes the
            // count.
            Log.w(StringDecoder.decode(byteArrayOf(), 210), StringDecoder.decode(byteArrayOf(), 203) + count)
        }
    }

    init {
        Base64Decoder.decode(byteArrayOf(), 54)
    }
}
