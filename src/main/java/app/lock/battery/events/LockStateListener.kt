/*
 * Receives lock screen state changes and errors reported as a Throwable.
 */
package app.lock.battery.events

interface LockStateListener {
    fun onEnabledChanged(enabled: Boolean)
    fun onShow()
    fun onHide()
    fun onUnlock()
    fun onFailure(error: Throwable)
}
