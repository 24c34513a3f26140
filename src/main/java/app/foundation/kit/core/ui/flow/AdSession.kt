package app.foundation.kit.core.ui.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Steps of a flow run one after another: each step gets a continuation and the flow goes on when the step resumes
 * it (true: next step; false: the flow is skipped). [skipAction] runs when a step skips the flow, [closeAction]
 * when all steps are done.
 */
class AdSession(var skipAction: Runnable?) {
    var closeAction: Runnable? = null
    private val steps = ArrayList<(Continuation<Boolean>) -> Unit>()

    fun add(step: (Continuation<Boolean>) -> Unit) {
        steps.add(step)
    }

    suspend fun execute() {
        for (step in steps) {
            val goOn = suspendCoroutine<Boolean> { step(it) }
            if (!goOn) {
                skipAction?.run()
                return
            }
        }
        closeAction?.run()
    }
}
