package o00O0o0O.oO0O0o00.oO0O0o00.oOOO00o.oOOO00o.oOO00o0

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler

/**
 * RxJava's Observable.create under the name the code uses: each subscriber runs [source] with its own emitter;
 * [oooO0O] is subscribeOn.
 */
class oOO00o0<T : Any>(private val source: ObservableOnSubscribe<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        create(source).subscribe(observer)
    }

    fun oooO0O(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)
}
