package app.ui.listener

/**
 * Listener for show/dismiss events.
 */
interface DismissListener {
    fun onShow()
    fun onDismiss()
}
