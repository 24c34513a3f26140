package app.common.lib.base.award

import android.view.View
import android.view.ViewGroup
import app.lottery.anim.LottieConfig

/** The guide animation of an award dialog: the Lottie guide ([LottieConfig]) played over a view of the dialog. */
class GuideAnimator {
    private val config = LottieConfig()

    fun show(container: ViewGroup, target: View, offsetX: Int, offsetY: Int): View =
        config.attachLottie(container, target, offsetX, offsetY)
}
