/*
 * For each value, creates a jitter animator on the view reached through the holder, bound to the
 * activity lifecycle, keeps it in the reference, then reports an event.
 */
package app.guide.click

import app.debug.cache.EventDispatcher
import org.text.StringDecoder
import app.ui.common.anim.JitterAnimations
import com.vellafen.baselib.view.anim.BaseAnimator
import app.media.Consumer
import kotlin.jvm.internal.Ref

/**
 * 启动抖动动画并上报的消费者
 */
class LifecycleBindConsumer<T>(val holder: GuideShowLambda2, val ref: Ref.ObjectRef<BaseAnimator?>) :
    Consumer<T> {
    override fun accept(t: T) {
        // Storing it here lets a DismissConsumer given this same reference cancel it.
        ref.element = JitterAnimations
            .createJitterAnimator(
                holder.holder.view,
                holder.holder.activity.lifecycle
            )
        EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 231))
    }
}
