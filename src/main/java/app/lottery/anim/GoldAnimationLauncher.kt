/*
 * A one-argument function object that, when invoked with a CallbackList of reward states, calls
 * its observe with the lifecycle host and a new ProgressObserver bound to this launcher. That
 * observer reads the listener, icon, both bounds and the container from these fields, so they must
 * stay valid while observation lasts.
 */
package app.lottery.anim

import android.view.ViewGroup
import android.widget.ImageView
import kotlin.jvm.internal.Lambda
import TelreVex.callbacks.AdListener as AnimationHost
import TelreVex.callbacks.CallbackList
import app.lottery.anim.TransitionHelper.Bounds
import app.lottery.anim.TransitionHelper.TransitionListener
import app.ui.animation.tween.RewardState

class GoldAnimationLauncher (
    val lifecycleOwner: AnimationHost,
    val listener: TransitionListener?,
    val iconView: ImageView,
    val startView: Bounds,
    val endView: Bounds,
    val container: ViewGroup,
    delayMs: Long
) : Lambda<Unit>(1), (CallbackList<RewardState>) -> Unit {

    override fun invoke(duration: CallbackList<RewardState>) {
        duration.observe(this.lifecycleOwner, ProgressObserver<RewardState>(this))
    }
}
