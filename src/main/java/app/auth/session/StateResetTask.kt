/*
 * When run, clears SessionManager's stored refresh job by setting it to null.
 */
package app.auth.session

internal object StateResetTask : Runnable {
    override fun run() {
        SessionManager.refreshJob = null
    }

}
