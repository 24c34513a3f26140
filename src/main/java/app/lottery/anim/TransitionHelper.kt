/*
 * Flies copies of a source view to a target view inside a shared container. animateTransition adds
 * one ImageView per unit of currentGoldCount to the container, placed at the source's bounds
 * relative to the container. It hands each copy to a ValueAnimatorTween with a
 * GoldAnimationLauncher, with start delays spaced 200 ms apart. Only the first copy's launcher
 * receives the caller's TransitionListener; the rest get null. Bounds holds rectangles measured
 * against the container, and applyFrame interpolates a view's position and size between two
 * Bounds; setSource records a Model in CurrentModel.
 */
package app.lottery.anim

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.uikit.base.ktx.view.context.findActivity as getActivityContext
import app.ui.animation.tween.ValueAnimatorTween
import com.config.core.model.current.CurrentModel
import com.mc.cpyr.lib_common.utils.Model

/**
 * An animation helper class.
 */
object TransitionHelper {

    init {
        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 165)
    }

    /**
     * Listener for transition events.
     */
    interface TransitionListener {
        fun onStart(animator: Animator)
        /**
         * BoundsUpdateListener passes the animator's current value here unscaled.
         */
        fun update(progress: Float)
        fun onEnd(animator: Animator)
    }

    /**
     * Class for storing layout boundaries.
     */
    class Bounds(var left: Int, var top: Int, var width: Int, var height: Int) {
        /**
         * Value equality over all four fields; the fields are var, so a Bounds used as a hash key
         * must not be changed afterwards.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bounds) return false
            return left == other.left && top == other.top &&
                    width == other.width && height == other.height
        }

        /**
         * A 31-multiplier fold over the same four fields equals compares, so equal Bounds hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = left
            result = 31 * result + top
            result = 31 * result + width
            result = 31 * result + height
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 108)).append(left)
                .append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 26)).append(top)
                .append(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 67)).append(width)
                .append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 17))
                .append(height)
            return oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oO00OOO0(byteArrayOf(), 138, builder)
        }
    }

    /**
     * Interface for objects providing a drawable.
     */
    interface DrawableSource {
        /**
         * Checked before ImageView.drawable and background when animateTransition picks what the
         * copy shows.
         */
        fun getDrawable(): Drawable
    }

    /** Marks [model] as the game being played (the page that was opened last). */
    fun setSource(model: Model) = CurrentModel.update(model)

    /**
     * Starts currentGoldCount copies, and copy i waits 200 * i ms, e.g. a count of 3 gives delays
     * of 0, 200 and 400 ms. The null views are checked inside the loop, so every iteration logs a
     * warning and skips that copy.
     */
    fun animateTransition(
        container: ViewGroup?,
        sourceView: View?,
        targetView: View?,
        currentGoldCount: Int,
        listener: TransitionListener
    ) {
        // Check for invalid parameters
        if (currentGoldCount <= 0) {
            // A zero or negative count logs a warning and draws nothing, and this method makes no
            // listener calls.
            Log.w(
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 236),
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 195) + currentGoldCount
            )
            return
        }

        // Step in milliseconds between the start times of consecutive copies.
        val startDelay = 200L
        val firstFeedback = listener

        for (i in 0 until currentGoldCount) {
            // Only the first copy carries the listener, so callbacks for the batch are not
            // repeated for each copy.
            val callback = if (i == 0) firstFeedback else null
            // Grows linearly with i, e.g. i = 4 gives 800 ms.
            val animStartDelay = startDelay * i

            if (container == null || sourceView == null || targetView == null) {
                Log.w(
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 65),
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 66) + container +
                            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 200) + sourceView +
                            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 151) + targetView
                )
                continue
            }

            if (animStartDelay < 0L) {
                Log.w(
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 127),
                    o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 28) + animStartDelay
                )
                continue
            }

            // Calculate relative coordinates
            val containerLocation = IntArray(2)
            val sourceLocation = IntArray(2)
            val targetLocation = IntArray(2)

            // Window coordinates are taken for all three views, so subtracting the container's
            // gives positions in the container's own space, where animView.x and y apply.
            container.getLocationInWindow(containerLocation)
            sourceView.getLocationInWindow(sourceLocation)
            targetView.getLocationInWindow(targetLocation)

            // Calculate bounds
            val startBounds = Bounds(
                sourceLocation[0] - containerLocation[0],
                sourceLocation[1] - containerLocation[1],
                sourceView.width,
                sourceView.height
            )
            // A target at window (500, 80) in a container at (0, 60) gives left 500 and top 20.
            val endBounds = Bounds(
                targetLocation[0] - containerLocation[0],
                targetLocation[1] - containerLocation[1],
                targetView.width,
                targetView.height
            )

            // Create animation view
            val animView = ImageView(container.context)

            // Set drawable
            when (sourceView) {
                is DrawableSource -> {
                    // This case comes first, so an ImageView that also implements DrawableSource
                    // uses getDrawable().
                    animView.setImageDrawable(sourceView.getDrawable())
                }
                is ImageView -> {
                    animView.setImageDrawable(sourceView.drawable)
                }
                else -> {
                    animView.background = sourceView.background
                }
            }

            // Set initial position
            animView.x = startBounds.left.toFloat()
            // The start size goes into the LayoutParams below, so the copy begins at the source's
            // size.
            animView.y = startBounds.top.toFloat()

            // Add to container
            val params = ViewGroup.LayoutParams(
                startBounds.width,
                startBounds.height
            )
            // The copy is added before its tween starts, so it stays at the source's position
            // during its start delay.
            container.addView(animView, params)

            // Create animation
            val activity = sourceView.context.getActivityContext()
            // The source view's context is resolved to its Activity; when none is found, no tween
            // is created for this copy.
            if (activity != null) {
                // The tween gets the launcher, a 0f to 1f range over 800 ms with ease-in-out
                // timing, and animStartDelay as its delay.
                ValueAnimatorTween(
                    activity,
                    GoldAnimationLauncher(
                        activity,
                        callback,
                        animView,
                        startBounds,
                        endBounds,
                        container,
                        animStartDelay
                    )
                ).startWithInterpolator(
                    delay = animStartDelay,
                    duration = 800,
                    interpolator = AccelerateDecelerateInterpolator(),
                    0f,
                    1f
                )
            }
        }
    }

    /**
     * Interpolates both position and size for the given fraction, e.g. a width of 40 to 100 at 0.5
     * gives 70; sizes are truncated by toInt. view.layoutParams must be non-null, so the view
     * needs a parent or params already set.
     */
    fun applyFrame(
        view: View,
        startBounds: Bounds,
        endBounds: Bounds,
        fraction: Float
    ) {
        // Interpolate view properties
        view.x = startBounds.left + (endBounds.left - startBounds.left) * fraction
        view.y = startBounds.top + (endBounds.top - startBounds.top) * fraction

        val params = view.layoutParams
        params.width = (startBounds.width + (endBounds.width - startBounds.width) * fraction).toInt()
        params.height = (startBounds.height + (endBounds.height - startBounds.height) * fraction).toInt()
        // The layoutParams are reassigned because that requests a new layout with the changed
        // size; changing the fields alone does not.
        view.layoutParams = params
    }
}
