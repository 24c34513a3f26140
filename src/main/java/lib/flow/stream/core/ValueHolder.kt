package lib.flow.stream.core

import io.reactivex.rxjava3.core.Observable

/** A value that comes later (a tab's page, a routed fragment): an Rx Observable of it. */
typealias ValueHolder<T> = Observable<T>
