/*
 * Waits for the first layout, then has the fragment's lazily created factory attach a Lottie
 * animation to the confirm button inside the container.
 */
package app.gift.dialog

import android.view.View
import common.util.ui.density.ArrayUtils

/**
 * 提示布局监听器
 */
class TipsLayoutListener(private val fragment: GiftBigDialogFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering at once means later layouts never attach the animation again.
        view.removeOnLayoutChangeListener(this)
        val centerX = fragment.binding.confirmButton.width / 2
        // The button width is only known after layout. For example, a 300 px button at density 3
        // gives 150 − 120 = 30.
        val offsetX = centerX - ArrayUtils.dp2px(fragment.requireActivity(), 40)
        val offsetY = ArrayUtils.dp2px(fragment.requireActivity(), 10)
        fragment.factoryLazy.value.attachLottie(
            fragment.binding.container,
            fragment.binding.confirmButton,
            offsetX = offsetX,
            offsetY = offsetY
        )
    }
}
