package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import java.util.concurrent.atomic.AtomicBoolean
import base.event.callback.ValueSink
import base.lifecycle.AdLifecycleObserver
import base.lifecycle.AdListener
import base.strings.StringDecoder
import core.app.common.support.di.provider.baseAppComponent
import core.app.common.support.log.error.ErrorLogger
import app.core.base.text.encoded.XorStrings
import core.codec.builder.impl.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import core.feature.scene.limit.RateLimiter
import app.clock.core.ScreenWakeTask
import app.clock.core.SingleShotTask
import app.delegate.ActivityTracker
import core.ui.scene.state.SceneViewModel

class KHReceiver : BroadcastReceiver {

    inner class LifecycleDelegate : AdLifecycleObserver {
        override fun onStateChanged(owner: AdListener, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> start()
                Lifecycle.Event.ON_DESTROY -> stop()
                else -> {}
            }
        }
    }

    interface ReasonListener {
        fun onReason(reason: String)
    }

    // When false, start() registers this receiver on the application itself
    @JvmField val directMode = true
    @JvmField var listener: ReasonListener
    @JvmField var reportEnabled = true

    @JvmField var enabled = true

    @JvmField var logger: ErrorLogger.Logger = ErrorLogger.create()

    @JvmField val throttle = RateLimiter()
    @JvmField var components = emptyList<SingleShotTask>()
    @JvmField val reasonCallback = ValueSink<String> { reason -> handleReason(reason) }

    @JvmField val started = AtomicBoolean()

    constructor(listener: ReasonListener) {
        this.listener = listener

        val items = mutableListOf<SingleShotTask>()
        items += ScreenWakeTask(reasonCallback)
        if (items.isNotEmpty()) components = items
    }

    constructor(name: String, listener: ReasonListener) : this(listener) {
        if (name.isNotEmpty()) {
            logger = ErrorLogger.withTag(StringDecoder.decodeWithKey(byteArrayOf(), 159) + name)
        }
    }

    fun start() {
        if (!started.compareAndSet(false, true)) return
        logger.warn(StringDecoder.decodeWithKey(byteArrayOf(), 106))
        try {
            if (!directMode) {
                val app = baseAppComponent.application()
                val filter = IntentFilter()
                // Each byte is XOR-chained to the previous one; the first one uses a fixed key
                filter.addAction(String(byteArrayOf().apply {
                    for (i in size - 1 downTo 1) this[i] = (this[i].toInt() xor this[i - 1].toInt()).toByte()
                    this[0] = (this[0].toInt() xor 166).toByte()
                }))
                filter.addAction(SECONDARY_ACTION)
                app.registerReceiver(this, filter)
            }

            for (component in components) {
                component.start()
            }
        } catch (e: Exception) {
            stop()
        }
    }

    fun handleReason(reason: String) {
        if (throttle.acquire(500) == -1L) {
            logger.warn(String(XorStrings.decodeInPlace(byteArrayOf(), 60)))
            return
        }
        if (!enabled) {
            logger.warn(StringDecoder.decodeWithKey(byteArrayOf(), 149))
            return
        }
        if (SceneViewModel.isBlocked()) return

        listener.onReason(reason)
        logger.info(StringDecoder.decodeWithKey(byteArrayOf(), 27) + reportEnabled)
        if (reportEnabled) {
            ActivityTracker.getInstance().finishActivities(false)
        }
    }

    fun observeLifecycle(owner: AdListener) {
        owner.lifecycle.addObserver(LifecycleDelegate())
    }

    fun stop() {
        if (!started.compareAndSet(true, false)) return
        logger.warn(StringDecoder.decodeWithKey(byteArrayOf(), 151))
        try {
            if (!directMode) {
                val app = baseAppComponent.application()
                app.unregisterReceiver(this)
            }

            for (i in components.indices) {
                val component = components[i]
                if (component.started.compareAndSet(false, true)) {
                    component.reset()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val action = intent.action
        logger.info(StringDecoder.decodeWithKey(byteArrayOf(), 248) + action)

        if (action == String(byteArrayOf().apply {
                for (i in size - 1 downTo 1) this[i] = (this[i].toInt() xor this[i - 1].toInt()).toByte()
                this[0] = (this[0].toInt() xor 166).toByte()
            })) {
            val extraValue = intent.getStringExtra(EXTRA_KEY)
            logger.info(StringDecoder.decodeWithKey(byteArrayOf(), 175) + extraValue)
            val primaryReason = Base64Decoder.decodeWithKey(byteArrayOf(), 71)
            when (extraValue) {
                IGNORED_VALUE,
                SKIPPED_VALUE -> {

                }
                GUARDED_VALUE -> { if (!SceneViewModel.isBlocked()) handleReason(primaryReason)
                }
                HANDLED_VALUE -> { handleReason(primaryReason)
                }
                else -> handleReason(primaryReason)
            }
        } else if (action == SECONDARY_ACTION) {
            intent.getStringExtra(EXTRA_KEY)
            val otherValue = intent.getStringExtra(StringDecoder.decodeWithKey(byteArrayOf(), 105))

            val secondaryReason = StringDecoder.decodeWithKey(byteArrayOf(), 76)
            if (otherValue == TRIGGER_VALUE) {
                handleReason(secondaryReason)
            }
        }
    }

    companion object {

        @JvmField
        val EXTRA_KEY = String(byteArrayOf().also { XorStrings.decodeInPlace(it, 191) })

        @JvmField
        val HANDLED_VALUE = byteArrayOf().let { StringBuilderDecoder.decode(it, 55, it,
            Charsets.UTF_8) }

        @JvmField
        val GUARDED_VALUE = byteArrayOf().let { StringBuilderDecoder.decode(it, 228, it,
            Charsets.UTF_8) }

        @JvmField
        val SKIPPED_VALUE = byteArrayOf().let { StringBuilderDecoder.decode(it, 44, it,
            Charsets.UTF_8) }

        @JvmField
        val IGNORED_VALUE = byteArrayOf().let { StringBuilderDecoder.decode(it, 77, it,
            Charsets.UTF_8) }

        @JvmField
        val TRIGGER_VALUE = byteArrayOf().let { StringBuilderDecoder.decode(it, 246,
            it, Charsets.UTF_8) }

        @JvmField
        val SECONDARY_ACTION = byteArrayOf().let { StringBuilderDecoder.decode(it, 124, it,
            Charsets.UTF_8) }
    }
}
