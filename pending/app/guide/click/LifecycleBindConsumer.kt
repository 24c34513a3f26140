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
class LifecycleBindConsumer<T>(val holder: CacheFileLocator, val ref: Ref.ObjectRef<BaseAnimator?>) :
    Consumer<T> {
    override fun accept(t: T) {
        ref.element = JitterAnimations
            .createJitterAnimator(
                holder.action.view,
                holder.action.activity.lifecycle
            )
        EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 231))
    }
}
