package app.lottery.anim

import TelreVex.observe.Observer
import TelreVex.codec.StringDecoder
import app.ui.animation.tween.RewardState
import app.base.core.common.log.error.ErrorLogger

class ProgressObserver<T>(val launcher: GoldAnimationLauncher) : Observer<RewardState> {
    override fun onChanged(value: RewardState?) {
        if (value!!.isProgress()) {
            val fraction: String? = value.progressText
            if (fraction != null) {
                try {
                    this.launcher.listener?.update(fraction.toFloat())

                    TransitionHelper.applyFrame(
                        TransitionHelper,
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
            val reward: String?

            if (value.isReward()) {
                reward = value.reward
                this.launcher.listener?.onReward(reward)
            } else if (value.isDismiss()) {
                this.launcher.container.removeView(this.launcher.iconView)
                this.launcher.listener?.onDismiss(value.reward)
            }
        }
    }
}
