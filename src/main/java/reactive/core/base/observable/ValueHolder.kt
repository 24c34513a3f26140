package reactive.core.base.observable

/** RxJava's Observer under the name the ad loaders use */
typealias ValueHolder<T> = io.reactivex.rxjava3.core.Observer<T>
