/*
 * Creates a jitter animator for the guide's target view, tied to the activity lifecycle. It stores
 * the animator, and the coroutine that starts it, in refs that GuideDismissConsumer later stops
 * and cancels.
 */
package app.guide.click

import androidx.lifecycle.viewModelScope
import app.media.Consumer
import com.vellafen.baselib.view.anim.BaseAnimator
import app.ui.common.anim.JitterAnimations
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class GuideLaunchConsumer<T>(
    val afterLayoutLambda: GuideAfterLayoutLambda,
    val animatorRef: Ref.ObjectRef<BaseAnimator?>,
    val jobRef: Ref.ObjectRef<Job?>
) : Consumer<T> {
    override fun accept(value: T) {
        (value as Boolean)
        animatorRef.element = JitterAnimations.createJitterAnimator(
            afterLayoutLambda.holder.view,
            afterLayoutLambda.holder.activity.lifecycle
        )
        jobRef.element = afterLayoutLambda.holder.holder.viewModelScope.launch {
            // Skips starting the animation if the fragment's guide was cleared before the
            // coroutine ran.
            if (afterLayoutLambda.holder.holder.guide == null) {
                return@launch
            }
            animatorRef.element?.start()
        }
    }
}
