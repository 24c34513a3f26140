package o00O0o0O.oO0O0o00.oO0O0o00.oO0O0o00.OooOoO.o000O0

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** RxAndroid's main-thread scheduler under the name the code calls. */
fun oO0O0o00(): Scheduler = AndroidSchedulers.mainThread()
