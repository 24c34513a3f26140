package app.lock.battery.events

import app.core.data.local.kv.store.PrefsRepository
import o00O0o0O.oO0O0o00.oO0O0o00.oOoO.OO0000O

// Increments the counter stored under the manager's label, starting from 0 when isolated.
suspend fun screenLockCoroutine(isolated: Boolean) {
    val index = if (isolated) 0 else PrefsRepository.store().getInt(LockScreenManager.label, 0).OO0000O()
    PrefsRepository.store().putInt(LockScreenManager.label, index + 1).OO0000O()
}
