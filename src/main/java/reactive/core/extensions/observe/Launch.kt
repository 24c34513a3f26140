package reactive.core.extensions.observe

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes to the results, running [block] on each. */
fun <T : Any> Observable<T>.launch(block: (T) -> Unit): Disposable = subscribe { block(it) }
