package app.auth.session

private class ConfigStoreTask(
    private val config: DocumentRecord,
) {
    suspend fun run() {
        SessionManager.saveSession(config)
    }
}
