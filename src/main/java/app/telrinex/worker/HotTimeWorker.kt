/*
 * Job that redraws the widget views once a minute on the main thread, timed so each run lands near
 * the start of a minute.
 */
package app.telrinex.worker

import app.ui.host.fragment.LogTag
import app.logging.core.log
import app.api.core.switching.DefaultSwitchable
import app.telrinex.TelriNexUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotTimeWorker : DefaultSwitchable() {
    companion object {
        init {
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 15)
        }
    }

    override suspend fun awaitFlag(): Boolean {
        LogTag.instance.log(
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 195),
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 122)
        )
        withContext(Dispatchers.Main) {
            TelriNexUpdater.update()
        }
        // Always reports success; the result of TelriNexUpdater.update() is ignored.
        return true
    }

    override fun timeoutFor(i: Int): Long{
        // coerceIn keeps second within 0 to 59, so the wait stays between 1 and 60 seconds. For
        // example, second 45 gives 15 seconds and 15000 ms, while second 0 gives a full 60000 ms.
        val second = java.util.Calendar.getInstance().get(java.util.Calendar.SECOND).coerceIn(0,59)
        val seconds = 60 - second
        val timeOut = seconds * 1000L
        val tag = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 135)
        val builder = StringBuilder()
        // The log text is built from the current second plus the remaining seconds and does not
        // affect the returned timeout.
        oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oo0ooooo(byteArrayOf(), 31, builder, second)
        LogTag.instance.log(
            tag,
            builder.append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 188)).append(seconds).toString()
        )
        return timeOut
    }
}
