/*
 * Turns reward-state updates into animation steps for a GoldAnimationLauncher. Progress states
 * carry a fraction text that drives both the listener and TransitionHelper.applyFrame. Reward and
 * dismiss states forward start and end, with dismiss first removing the icon from the container.
 */
package app.lottery.anim

import TelreVex.event.Observer
import TelreVex.codec.StringDecoder
import app.ui.animation.tween.RewardState
import app.common.logging.api.base.output.ErrorLogger

class ProgressObserver<T>(val launcher: GoldAnimationLauncher) : Observer<RewardState> {
    override fun onChanged(value: RewardState?) {
        // A null state throws here, outside the try block.
        if (value!!.isProgress()) {
            val fraction: String? = value.progressText
            if (fraction != null) {
                try {
                    // Parse failures are caught below and logged; if the listener throws, the
                    // frame for that fraction is skipped.
                    this.launcher.listener?.update(fraction.toFloat())

                    TransitionHelper.applyFrame(
                        this.launcher.iconView,
                        this.launcher.startView,
                        this.launcher.endView,
                        fraction.toFloat()
                    )
                } catch (e: Exception) {
                    ErrorLogger.getLogger(StringDecoder.decode(byteArrayOf(), 230))
                        .error(StringDecoder.decode(byteArrayOf(), 213) + e.message)
                }
            }
        } else {
            if (value.isReward()) {
                // The cast sits outside the try, so a reward state that is not RewardState.Started
                // throws.
                this.launcher.listener?.onStart((value as RewardState.Started).animator)
            } else if (value.isDismiss()) {
                // The icon is removed before onEnd runs, so the listener sees it already detached.
                this.launcher.container.removeView(this.launcher.iconView)
                this.launcher.listener?.onEnd((value as RewardState.Ended).animator)
            }
        }
    }
}
