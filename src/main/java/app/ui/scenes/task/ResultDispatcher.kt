package app.ui.scenes.task

import app.ads.model.ValueConsumer

class ResultDispatcher<T>(private val fragment: ScenesTaskFragment) : ValueConsumer<T> {
    override fun accept(t: T) {
        val value = t as Boolean
        fragment.resultCallback?.invoke(fragment, value)
        fragment.resultCallback = null
    }
}
