/*
 * Passes a Boolean result to the fragment's pending callback, then clears it so that callback
 * fires once.
 */
package app.ui.scenes.task

import app.media.Consumer

class ResultDispatcher<T>(private val fragment: ScenesTaskFragment) : Consumer<T> {
    override fun accept(t: T) {
        val value = t as Boolean
        fragment.resultCallback?.invoke(fragment, value)
        fragment.resultCallback = null
    }
}
