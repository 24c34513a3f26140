/*
 * A consumer that only casts its argument to PageResponse and does nothing else.
 */
package app.award.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object NoOpHandler : Consumer<Any> {
    override fun accept(value: Any) {
        val response: app.data.remote.PageResponse
            response = value as app.data.remote.PageResponse
    }
}
