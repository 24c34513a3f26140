/*
 * Stops the animator and cancels the job held in refs shared with GuideLaunchConsumer, skipping
 * null refs. The value is only cast to Boolean.
 */
package app.guide.click

import app.media.Consumer
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class GuideDismissConsumer<T>(
    val animatorRef: Ref.ObjectRef<BaseAnimator?>,
    val jobRef: Ref.ObjectRef<Job?>
) : Consumer<T> {
    override fun accept(value: T) {
        (value as Boolean)
        animatorRef.element?.stop()
        jobRef.element?.cancel()
    }
}
