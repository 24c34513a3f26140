/*
 * Registers a screen-on receiver with the application on start and removes it on reset; the
 * registered flag keeps either step from running twice.
 */
package app.clock.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import base.event.callback.ValueSink
import core.app.common.support.di.provider.baseAppComponent
import java.util.concurrent.atomic.AtomicBoolean

/** Reports, with the broadcast's action as the reason, each time the screen is turned on. */
class ScreenWakeTask(private val callback: ValueSink<String>) : SingleShotTask() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without an action returns before the callback is reached.
            callback.accept(intent.action ?: return)
        }
    }

    private val registered = AtomicBoolean()

    override fun start() {
        // Clears the inherited started flag even when the receiver is already registered and the
        // call returns early.
        started.set(false)
        if (!registered.compareAndSet(false, true)) return
        baseAppComponent.application().registerReceiver(receiver, IntentFilter(Intent.ACTION_SCREEN_ON))
    }

    override fun reset() {
        // Only a registered receiver is removed, so calling reset without start does nothing.
        if (!registered.compareAndSet(true, false)) return
        try {
            baseAppComponent.application().unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
    }
}
