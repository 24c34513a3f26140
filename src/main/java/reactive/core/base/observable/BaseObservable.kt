package reactive.core.base.observable

/** RxJava's Observable under the name the ad loaders use */
typealias BaseObservable<T> = io.reactivex.rxjava3.core.Observable<T>
