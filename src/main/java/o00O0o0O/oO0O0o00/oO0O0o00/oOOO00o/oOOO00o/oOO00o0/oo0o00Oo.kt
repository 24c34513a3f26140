package o00O0o0O.oO0O0o00.oO0O0o00.oOOO00o.oOOO00o.oOO00o0

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier

/** RxJava's ObservableError under the name the code uses: fails each subscriber with the error [error] supplies. */
fun <T : Any> oo0o00Oo(error: Supplier<out Throwable>): Observable<T> = Observable.error(error)
