package com.tz.gg.zz.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Shows a pointing finger (a Lottie animation: [imagesFolder], [animation]) over a view of a page, repeated when
 * [loop]; the finger lives in the page's [fragment] and is taken away with [removeFinger].
 */
class FingerHelper(
    private val imagesFolder: String,
    private val animation: String,
    private val loop: Boolean,
    private val fragment: Fragment
) {

    /** Adds the finger to [container], its top left corner on the centre of [target], [fingerWidth] dp wide. */
    fun showFinger(container: ViewGroup, target: View, fingerWidth: Float): View {
        val size = (fingerWidth * fragment.resources.displayMetrics.density).toInt()
        val finger = LottieAnimationView(fragment.requireContext())
        finger.imageAssetsFolder = imagesFolder
        finger.setAnimation(animation)
        finger.repeatCount = if (loop) LottieDrawable.INFINITE else 0
        val origin = IntArray(2).also { container.getLocationInWindow(it) }
        val place = IntArray(2).also { target.getLocationInWindow(it) }
        finger.x = (place[0] - origin[0] + target.width / 2).toFloat()
        finger.y = (place[1] - origin[1] + target.height / 2).toFloat()
        container.addView(finger, FrameLayout.LayoutParams(size, size))
        finger.playAnimation()
        return finger
    }

    fun removeFinger(finger: View?) {
        if (finger is LottieAnimationView) finger.cancelAnimation()
        (finger?.parent as? ViewGroup)?.removeView(finger)
    }
}
