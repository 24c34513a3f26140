package o00O0O0O.callback

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers under the names the code uses: [OooOoO] for I/O work, [oO0O0o00_4] the main thread. */
object oooO0ooO {
    @JvmField
    val OooOoO: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val oO0O0o00_4: CoroutineDispatcher = Dispatchers.Main
}
