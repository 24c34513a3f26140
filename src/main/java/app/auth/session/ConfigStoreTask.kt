/*
 * Wraps one config so that a suspending call can save it later.
 */
package app.auth.session

private class ConfigStoreTask(
    private val config: OnlineConfig,
) {
    suspend fun run() {
        SessionManager.saveSession(config)
    }
}
