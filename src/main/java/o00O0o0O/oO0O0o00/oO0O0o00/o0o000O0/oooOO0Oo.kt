package o00O0o0O.oO0O0o00.oO0O0o00.o0o000O0

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/** RxKotlin's subscribeBy under the name the code calls: subscribes with an error and a value handler. */
fun <T : Any> Observable<T>.oooOO0Oo(onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
    subscribeBy(onError = onError, onNext = onNext)
