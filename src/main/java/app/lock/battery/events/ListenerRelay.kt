/*
 * Single process-wide entry point that passes every lock-state callback to one shared
 * CompositeListener, which holds the registered listeners.
 */
package app.lock.battery.events

import app.common.support.diag.core.report.ErrorLogger

object ListenerRelay : LockStateListener {

    @JvmField
    val delegate = CompositeListener()

    override fun onEnabledChanged(enabled: Boolean) {
        try {
            delegate.onEnabledChanged(enabled)
        } catch (e: Exception) {
            // Catches anything the delegate's own handler lets escape, such as an exception raised
            // while it logs, and records it with an empty message.
            ErrorLogger.logError(e, "")
        }
    }

    override fun onShow() {
        try {
            delegate.onShow()
        } catch (e: Exception) {
            ErrorLogger.logError(e, "")
        }
    }

    override fun onHide() {
        try {
            delegate.onHide()
        } catch (e: Exception) {
            ErrorLogger.logError(e, "")
        }
    }

    override fun onUnlock() {
        try {
            delegate.onUnlock()
        } catch (e: Exception) {
            ErrorLogger.logError(e, "")
        }
    }

    override fun onFailure(e: Throwable) {
        try {
            delegate.onFailure(e)
        } catch (ex: Exception) {
            ErrorLogger.logError(ex, "")
        }
    }
}
