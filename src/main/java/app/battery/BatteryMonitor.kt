/*
 * Tracks the device's charging status and battery level, and passes changes on to observers.
 * start() registers two broadcast receivers through the components list. Battery-changed
 * broadcasts refresh both the level and the charging flag in a single emission to stateFlow. Power
 * connect and disconnect broadcasts flip the charging flag, publish it, and dispatch it to
 * listeners through the shared notifier. Every path mutates the one BatteryState instance held in
 * state.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.base.core.platform.component.holder.baseAppComponent
import app.base.core.platform.logging.error.ErrorLogger
import app.core.base.text.encoded.XorStrings
import app.common.util.callback.SceneViewModel
import app.callback.CallbackRegistry
import app.text.cipher.Base64Decoder
import core.observable.ObservableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import common.lib.core.function.Consumer

object BatteryMonitor: SceneViewModel {

    /**
     * Mutable holder in which charging is 1 while charging and 0 otherwise; the init block
     * overwrites the default.
     */
    class BatteryState {
        var level: Int = 0
        var charging: Int = 1
    }

    /**
     * Resolved from the application context on first use, which happens in the init block.
     */
    private val batteryManagerLazy = lazy {
        baseAppComponent
            .application()
            .getSystemService(unmask(byteArrayOf(), 168)) as BatteryManager
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and the launches after it.
     */
    private val dispatcherContext = Dispatchers.IO + SupervisorJob()
    private val scope = CoroutineScope(dispatcherContext)

    val stateFlow = ObservableState<BatteryState>()
    private var state = BatteryState()

    /**
     * start() runs these in list order, and a failed registration is only logged, so the next one
     * still runs.
     */
    private val components = listOf(
        BatteryChangedRegistrar(),
        PowerConnectionRegistrar(),
    )

    init {
        // isCharging exists only from API 23 (M), so older devices start as not charging until a
        // broadcast arrives.
        state.charging = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (batteryManagerLazy.value.isCharging) 1 else 0
        } else {
            0
        }
    }


    private val listeners = CallbackRegistry<BatteryListener>()

    fun interface BatteryListener {
        fun onStateChanged(charging: Int)
    }

    private fun logger(): ErrorLogger.Logger = ErrorLogger.forTag(unmask(byteArrayOf(), 107))

    // Reverses the chained XOR used on obfuscated string literals.
    private fun unmask(bytes: ByteArray, key: Int): String {
        // Walking downward XORs each byte with its neighbour before that neighbour is changed, and
        // the key then restores the first byte. Example: [5, 7] with key 3 becomes [6, 2]. The
        // array is modified in place.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (key xor bytes[0].toInt()).toByte()
        return String(bytes, Charsets.UTF_8)
    }

    override fun start() {
        logger().info(unmask(byteArrayOf(), 126))
        for (c in components) c.start()
    }

    /**
     * Sets charging on the shared state object. With emitState false the caller must publish, and
     * listeners are not told.
     */
    private fun updateState(charging: Int, emitState: Boolean) {
        val s = state
        s.charging = charging
        if (emitState) publishState(s)
        notifier.charging = charging
        // The coroutine reads notifier.charging when it runs on the IO scope, not when it is
        // launched.
        if (emitState) scope.launch { listeners.dispatch(notifier) }
    }

    private fun publishState(value: BatteryState) {
        state = value
        // Main.immediate runs inline when already on the main thread, where onReceive runs by
        // default, and posts there otherwise.
        scope.launch(Dispatchers.Main.immediate) { stateFlow.update(value) }
    }

    private class BatteryChangedRegistrar : SceneViewModel {
        private val receiverLazy = lazy { BatteryChangedReceiver() }

        private fun getContext(): Context = baseAppComponent.application()

        override fun start() {
            val intentFilter = IntentFilter()
            intentFilter.addAction(unmask(byteArrayOf(), 187))
            try {
                getContext().registerReceiver(receiverLazy.value, intentFilter)
            } catch (e: Exception) {
                logger().error(e, unmask(byteArrayOf(), 240))
            }
        }

        class BatteryChangedReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null) return
                if (intent.action == XorStrings.actionBatteryChanged()) {
                    val level = intent.getIntExtra(XorStrings.extraLevel(), 0)
                    val statusKey = byteArrayOf()
                    XorStrings.decode(statusKey, 31)
                    // A missing status extra gives -1, which counts as not charging.
                    val status = intent.getIntExtra(String(statusKey, Charsets.UTF_8), -1)
                    val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                    // Passing false defers emission, so this flag and the level set below go out
                    // together in one publishState call.
                    updateState(if (isCharging) 1 else 0, false)
                    val message = byteArrayOf()
                    XorStrings.decode(message, 198)
                    logger().info(String(message, Charsets.UTF_8) + " " + level + Base64Decoder.decode(byteArrayOf(), 16) + isCharging)
                    state.level = level
                    publishState(state)
                }
            }
        }
    }

    private class PowerConnectionRegistrar : SceneViewModel {
        private val receiverLazy = lazy { PowerConnectionReceiver() }

        private fun getContext(): Context = baseAppComponent.application()

        override fun start() {
            val intentFilter = IntentFilter()
            intentFilter.addAction(XorStrings.actionPowerConnected())
            intentFilter.addAction(XorStrings.actionPowerDisconnected())
            try {
                getContext().registerReceiver(receiverLazy.value, intentFilter)
            } catch (e: Exception) {
                logger().error(e, unmask(byteArrayOf(), 208))
            }
        }

        class PowerConnectionReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null) return
                if (intent.action == XorStrings.actionPowerConnected()) {
                    val message = byteArrayOf()
                    XorStrings.decode(message, 225)
                    logger().info(String(message, Charsets.UTF_8))
                    updateState(1, true)
                } else if (intent.action == XorStrings.actionPowerDisconnected()) {
                    val message = byteArrayOf()
                    XorStrings.decode(message, 95)
                    logger().info(String(message, Charsets.UTF_8))
                    updateState(0, true)
                }
            }
        }
    }

    // Hands the latest charging flag to each registered listener.
    private val notifier = object : Consumer<BatteryListener> {
        // Written by updateState before each dispatch and read by accept for every listener.
        var charging: Int = 0

        override fun accept(listener: BatteryListener?) {
            listener?.onStateChanged(charging)
        }
    }
}
