package app.lock.battery.events

import android.content.Context
import android.content.Intent
import app.base.core.inject.dagger.holder.AppComponentHolder
import app.auth.session.SessionManager
import app.lock.battery.data.session.config.ClientConfig
import app.process.storage.prefs.LockTimeStore
import com.tz.gg.zz.lock.LockScreenWatcher
import java.util.concurrent.CopyOnWriteArrayList
import o00O0o0O.oO0O0o00.oO0O0o00.o000O0.o0O00o0_2
import o00O0o0O.oO0O0o00.oO0O0o00.o000O0.oOoo0O0O_2
import o00O0o0O.oO0O0o00.oO0O0o00.oOOO00o.oOOO00o.oOO00o0.o000oo0o
import o00O0o0O.oO0O0o00.oO0O0o00.oOOO00o.oOOO00o.oOO00o0.oOoOOO0_2
import o00O0o0O.oO0O0o00.oO0O0o00.oOOO00o.oOOO00o.oOO00o0.oo0o00Oo

object LockScreenManager {
    @JvmField
    val label: String

    init {
        // 逐字节异或还原字符串，第一个结果未被使用
        val discardedBytes = byteArrayOf()
        for (i in discardedBytes.size - 1 downTo 1) {
            discardedBytes[i] = (discardedBytes[i].toInt() xor discardedBytes[i - 1].toInt()).toByte()
        }
        discardedBytes[0] = (244 xor discardedBytes[0].toInt()).toByte()
        String(discardedBytes, Charsets.UTF_8)
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (46 xor bytes[0].toInt()).toByte()
        label = String(bytes, Charsets.UTF_8)
    }

    @JvmField
    var enabled = true

    // 1. 核心监听器
    @JvmField
    val watcherLazy = lazy {
        val app = AppComponentHolder.baseAppComponent.application()
        LockScreenWatcher(app)
    }

    // 2. 并发安全的监听器列表
    @JvmField
    val listeners = CopyOnWriteArrayList<ScreenEventListener>()

    // 3. 传入 true 时保存 0，否则保存当前时间
    fun markUnlocked(unlocked: Boolean) {
        val time = if (unlocked) 0L else System.currentTimeMillis()
        val stored = LockTimeStore.getInstance()
        stored.saveTime(time)
    }

    // 4. 始终发出 false
    fun isLockEnabledAsync(): oOoo0O0O_2<Boolean> {
        val result = oOoo0O0O_2.oOOO00o(false)
        return result
    }

    // 5. 根据会话中的配置计算状态，没有配置时发出 NullPointerException
    fun observeLockState(): oOoo0O0O_2<Boolean> {
        val result: o0O00o0_2<ClientConfig> = SessionManager.getSession()?.clientConfig?.let { config ->
            oOoOOO0_2(config)
        } ?: run {
            // 逐字节异或还原异常信息
            val bytes = byteArrayOf()
            for (i in 22 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (39 xor bytes[0].toInt()).toByte()
            oo0o00Oo<ClientConfig>(
                o00O0o0O.oO0O0o00.oO0O0o00.oOOO00o.o000O0.oO0O0o00.oooOO0Oo(
                    NullPointerException(String(bytes, Charsets.UTF_8))
                )
            )
        }

        val mapped = o000oo0o(result, 0L, null)

        return mapped.o0o000O0(ActiveLockMapper)
    }

    object ActiveLockMapper : o00O0o0O.oO0O0o00.oO0O0o00.oOO00o0.oooOO0Oo<ClientConfig, Boolean> {
        override fun apply(model: ClientConfig): Boolean {
            val list = model.items()
            // 所有条目的数量之和大于 0 时返回 true
            val totalCount = list?.sumOf { it.count() } ?: 0
            val result = if (totalCount > 0) true else false
            return result
        }
    }

    interface ScreenEventListener {
        fun onScreenEvent(context: Context, intent: Intent)
    }
}
