/*
 * Cancels whatever animator the reference holds each time a value is accepted; a null element is
 * skipped.
 */
package app.guide.click

import com.vellafen.baselib.view.anim.BaseAnimator
import app.media.Consumer
import kotlin.jvm.internal.Ref

class DismissConsumer<T>(val ref: Ref.ObjectRef<BaseAnimator?>) : Consumer<T> {
    override fun accept(t: T) {
        ref.element?.cancel()
    }
}
