package app.support.flow.step.fragment.router

import androidx.fragment.app.Fragment
import app.foundation.kit.core.ui.flow.AdSession
import kotlin.coroutines.Continuation

/** Adds a page's step to a flow: the step runs while the page is shown, else the flow goes on without it. */
object ActivityRouter {

    @JvmStatic
    fun bind(fragment: Fragment, session: AdSession, step: (Continuation<Boolean>) -> Unit) {
        session.add { continuation ->
            if (fragment.isAdded) {
                step(continuation)
            } else {
                continuation.resumeWith(Result.success(true))
            }
        }
    }
}
