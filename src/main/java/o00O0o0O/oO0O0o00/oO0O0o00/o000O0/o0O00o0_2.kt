package o00O0o0O.oO0O0o00.oO0O0o00.o000O0

import io.reactivex.rxjava3.core.Observable

/** A value that comes later (a tab's page): an Rx Observable of it. */
typealias o0O00o0_2<T> = Observable<T>
