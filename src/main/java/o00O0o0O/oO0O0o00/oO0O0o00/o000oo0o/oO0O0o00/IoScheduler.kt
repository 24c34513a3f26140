package o00O0o0O.oO0O0o00.oO0O0o00.o000oo0o.oO0O0o00

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava's io scheduler under the name the code reads. */
val OooOoO_3: Scheduler = Schedulers.io()
