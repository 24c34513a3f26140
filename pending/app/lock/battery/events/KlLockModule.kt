/*
 * Exposes the lock screen feature through the KL interface, registered with ARouter at the given
 * path. Init installs a fragment factory, reads of the enabled flag and the watcher go to
 * LockScreenManager, and writes of the flag go to FlagStore.
 */
package app.lock.battery.events

import android.content.Context
import app.core.data.local.kv.store.FlagStore
import app.lock.battery.api.LockWatcher
import app.fragment.route.FragmentRegistry
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.keylink.KL

@Route(path = "/kls/kl")
class KlLockModule : KL {
    override fun init(context: Context?) {
        // Nothing is installed when the context or its application context is null.
        if (context?.applicationContext != null) {
            // makes sure LockScreenManager is initialised before the factory is installed
            LockScreenManager
            FragmentRegistry.factory = LockScreenFactory()
        }
    }

    override fun isEnabled(): Boolean = LockScreenManager.enabled

    override fun getState(): LockWatcher = LockScreenManager.watcher

    override fun setEnabled(enabled: Boolean) {
        val key = byteArrayOf()
        for (i in 11 downTo 1) {
            key[i] = (key[i].toInt() xor key[i - 1].toInt()).toByte()
        }
        key[0] = (52 xor key[0].toInt()).toByte()
        FlagStore.putBoolean(String(key, Charsets.UTF_8), enabled)
    }
}
