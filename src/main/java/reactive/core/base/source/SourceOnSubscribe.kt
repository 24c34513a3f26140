package reactive.core.base.source

/** RxJava's create-source types under the names the lock module imports. */
typealias SourceOnSubscribe<T> = io.reactivex.rxjava3.core.ObservableOnSubscribe<T>

typealias SourceEmitter<T> = io.reactivex.rxjava3.core.ObservableEmitter<T>
