package o00O0o0O.oO0O0o00.oO0O0o00.o000oo0o

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava's schedulers under the names the code uses: [OooOoO_3] is the I/O scheduler. */
object oO0O0o00 {
    @JvmField
    val OooOoO_3: Scheduler = Schedulers.io()
}
