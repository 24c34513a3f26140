package app.events.relay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A relay of events that starts with [initial]: each accepted event goes to its subscribers, the latest to new ones. */
class EventSubject<T : Any>(initial: T) : Observable<T>(), Consumer<T> {
    private val subject = BehaviorSubject.createDefault(initial)

    override fun accept(t: T) = subject.onNext(t)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
