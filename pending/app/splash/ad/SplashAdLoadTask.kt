/*
 * Starts the splash ad step of a startup sequence. It logs the step, puts a status callback on the
 * shared ObserverHolder that decrements the pending counter and runs postAction, and clears a
 * FlagStore flag. Unless the holder reports its flag enabled, it then binds ad source and empty
 * session observers to the activity, launches the holder's countdown in the activity's
 * lifecycleScope and refreshes the session.
 */
package app.splash.ad

import androidx.lifecycle.lifecycleScope
import app.base.kit.core.data.store.flag.FlagStore
import app.base.kit.core.ui.splash.LoadTask
import app.ad.loader.AdManagerProvider
import app.open.core.event.EventConsumer
import app.open.lib.startup.AppLog
import app.open.lib.startup.EmptySessionConsumer
import app.open.lib.startup.ObserverHolder
import app.open.lib.startup.ObserverProxy
import app.debug.cache.EventDispatcher
import app.stats.core.report.SessionHelper
import app.auth.session.SessionManager
import app.text.cipher.core.codec.StringCipher
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class SplashAdLoadTask(
    private val owner: SimpleStartupActivity.StartupStep,
    private val pending: AtomicInteger,
    private val postAction: Runnable
) : LoadTask() {

    override fun loadSplashAd() {
        AppLog.instance.i(
            StringCipher.decode(byteArrayOf(), 53)
                    + owner.task.describe()
                    + o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 234)
        )
        EventDispatcher.onMessage(StringCipher.decode(byteArrayOf(), 59))

        val holder = ObserverHolder.instance
        val activity = owner.activity
        val statusObserver = object : EventConsumer<Boolean> {
            override fun accept(value: Boolean) {
                // The Boolean is ignored: every call decrements pending once and then runs
                // postAction, so postAction sees the lowered count.
                pending.decrementAndGet()
                postAction.run()
            }
        }
        holder.statusObserver = statusObserver
        FlagStore.setFlag(StringCipher.decode(byteArrayOf(), 63), false)

        if (!holder.isFlagEnabled(StringCipher.decode(byteArrayOf(), 120), false)) {
            AdManagerProvider.instance.source.observe(activity, ObserverProxy(holder))

            SessionManager.emptySession.observe(activity, EmptySessionConsumer(holder))

            // The Job is kept in holder.countTask and is cancelled together with the activity's
            // lifecycle.
            holder.countTask = activity.lifecycleScope.launch {
                holder.runCountdown()
            }

            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 141)
            SessionHelper.refreshSession()
        }
    }
}
