/*
 * Creates a Lottie animation view and adds it to a parent layout, placed relative to an anchor
 * view; removeOverlay detaches such a view from whichever ViewGroup holds it.
 */
package app.guide.view

import android.view.View
import android.view.ViewGroup
import app.base.di.AppComponentHolder
import app.text.cipher.Base64Decoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LottieOverlay(
    var imageFolder: String = Base64Decoder.decodeString(byteArrayOf(), 101),
    var animationName: String = Base64Decoder.decodeString(byteArrayOf(), 79),
    var loop: Boolean = true
) {
    fun addOverlay(
        parentView: ViewGroup,
        anchorView: View,
        offsetX: Int,
        offsetY: Int,
        widthDp: Float
    ): View {
        val parentLoc = IntArray(2)
        val anchorLoc = IntArray(2)
        // Both locations are window coordinates, so subtracting the parent's location gives the
        // anchor's offset inside the parent.
        parentView.getLocationInWindow(parentLoc)
        anchorView.getLocationInWindow(anchorLoc)
        val lottieView = LottieAnimationView(parentView.context).apply {
            setImageAssetsFolder(imageFolder)
            setAnimation(animationName)
            if (loop) repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        val widthPx = (widthDp * AppComponentHolder.baseAppComponent.getContext().resources.displayMetrics.density + 0.5f).toInt()
        // The overlay is square, and the +0.5f rounds dp to pixels, e.g. 40 dp at density 2.0
        // gives 80.5, then 80 px.
        val heightDp = widthDp
        val heightPx = (heightDp * AppComponentHolder.baseAppComponent.getContext().resources.displayMetrics.density + 0.5f).toInt()
        val xScene = anchorLoc[0]
        // The left edge sits at the anchor's horizontal centre plus offsetX, so it is not centred
        // on the anchor; vertically it is centred, then shifted by offsetY.
        lottieView.x = (xScene - parentLoc[0] + anchorView.width / 2 + offsetX).toFloat()
        lottieView.y = (anchorLoc[1] - parentLoc[1] + (anchorView.height - heightPx) / 2 + offsetY).toFloat()
        parentView.addView(lottieView, ViewGroup.LayoutParams(widthPx, heightPx))
        return lottieView
    }

    fun removeOverlay(view: View?) {
        view?.parent?.let {
            if (it is ViewGroup) {
                it.removeView(view)
            }
        }
    }
}
