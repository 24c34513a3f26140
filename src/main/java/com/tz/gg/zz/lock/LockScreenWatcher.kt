package com.tz.gg.zz.lock

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.lock.battery.events.LockScreenManager

/**
 * The lock screen's core listener: watches the screen going off and on and the user unlocking, and hands each
 * event to the listeners registered with [LockScreenManager].
 */
class LockScreenWatcher(application: Application) : BroadcastReceiver() {

    init {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        application.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        LockScreenManager.listeners.forEach { it.onScreenEvent(context, intent) }
    }
}
