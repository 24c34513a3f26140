package app.guide.click

import androidx.lifecycle.lifecycleScope
import app.media.Consumer
import com.vellafen.baselib.view.anim.BaseAnimator
import common.view.anim.createJitterAnimator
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
        animatorRef.element = afterLayoutLambda.holder.view.createJitterAnimator(
            afterLayoutLambda.holder.activity.lifecycle
        )
        jobRef.element = afterLayoutLambda.holder.fragment.lifecycleScope.launch {
            if (afterLayoutLambda.holder.fragment.guide == null) {
                return@launch
            }
            animatorRef.element?.start()
        }
    }
}
