/*
 * Given a CallbackList, registers a GoldObserver under lifecycleOwner. Each update the list emits
 * then goes to this lambda's goldView.
 */
package app.cash.overlay

import TelreVex.callbacks.AdListener
import app.lifecycle.CallbackList
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import kotlin.jvm.internal.Lambda

class GoldObserveLambda(
    val lifecycleOwner: AdListener,
    val goldView: MySelfGoldView,
    onDestroied: Float
) : Lambda<Unit>(1), Function1<CallbackList, Unit> {
    override fun invoke(p1: CallbackList) {
        p1.observe(lifecycleOwner, GoldObserver(this))
    }
}
