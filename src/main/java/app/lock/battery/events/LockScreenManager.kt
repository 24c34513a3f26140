/*
 * Holds process-wide lock screen state: a lazily built LockScreenWatcher, a listener list, an
 * enabled flag, and helpers that store a lock timestamp and give Rx lock values. observeLockState
 * wraps the session's client config in an Observable, takes its first element as a Single and maps
 * it through ActiveLockMapper. The result is true only when the config's items have a positive
 * total count. isLockEnabledAsync emits false whatever the state.
 */
package app.lock.battery.events

import android.content.Context
import android.content.Intent
import app.base.core.inject.dagger.holder.AppComponentHolder
import app.auth.session.SessionManager
import app.lock.battery.data.session.config.ClientConfig
import app.process.storage.prefs.LockTimeStore
import com.tz.gg.zz.lock.LockScreenWatcher
import java.util.concurrent.CopyOnWriteArrayList
import app.text.cipher.xor.codec.StringDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object LockScreenManager {
    @JvmField
    val label: String

    init {
        // 逐字节异或还原字符串，第一个结果未被使用
        StringDecoder.decode(byteArrayOf(), 244)
        label = StringDecoder.decode(byteArrayOf(), 46)
    }

    @JvmField
    var enabled = true

    // 1. 核心监听器
    @JvmField
    val watcherLazy = lazy {
        // The watcher is built on first access, so the application component must be available by
        // then.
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
        stored.setSavedLong(time)
    }

    // 4. 始终发出 false
    fun isLockEnabledAsync(): Single<Boolean> {
        val result = Single.just(false)
        return result
    }

    // 5. 根据会话中的配置计算状态，没有配置时发出 NullPointerException
    fun observeLockState(): Single<Boolean> {
        val result: Observable<ClientConfig> = (SessionManager.getSession()?.getClientConfig() as? ClientConfig)?.let { config ->
            Observable.just(config)
        } ?: run {
            // 逐字节异或还原异常信息
            val bytes = byteArrayOf()
            for (i in 22 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (39 xor bytes[0].toInt()).toByte()
            Observable.error<ClientConfig>(NullPointerException(String(bytes, Charsets.UTF_8)))
        }

        // elementAtOrError(0) turns the one-item Observable into a Single, and it passes the
        // NullPointerException through as the Single's error.
        val mapped = result.elementAtOrError(0L)

        return mapped.map(ActiveLockMapper)
    }

    object ActiveLockMapper : Function<ClientConfig, Boolean> {
        override fun apply(model: ClientConfig): Boolean {
            // A null item list counts as a total of 0, so the mapper returns false.
            val list = model.items()
            // 所有条目的数量之和大于 0 时返回 true
            val totalCount = list?.sumOf { it.count() } ?: 0
            val result = if (totalCount > 0) true else false
            return result
        }
    }

    /**
     * Callback type held in listeners; each call gets the Context and Intent of one screen event.
     */
    interface ScreenEventListener {
        fun onScreenEvent(context: Context, intent: Intent)
    }
}
