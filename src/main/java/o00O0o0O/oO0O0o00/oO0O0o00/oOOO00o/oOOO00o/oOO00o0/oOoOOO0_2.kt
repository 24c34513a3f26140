package o00O0o0O.oO0O0o00.oO0O0o00.oOOO00o.oOOO00o.oOO00o0

import io.reactivex.rxjava3.core.Observable

/** RxJava's ObservableJust under the name the code uses: emits [value], then completes. */
fun <T : Any> oOoOOO0_2(value: T): Observable<T> = Observable.just(value)
