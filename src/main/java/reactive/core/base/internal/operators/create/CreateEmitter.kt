package reactive.core.base.internal.operators.create

/** The emitter that `Observable.create` hands its source (RxJava's own class is package-private). */
typealias CreateEmitter<T> = io.reactivex.rxjava3.core.ObservableEmitter<T>
