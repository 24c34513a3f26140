package app.auth.session

class ConfigFetchTaskCompletion() {
    suspend fun run() {
        SessionManager.saveSession(SessionManager, SessionManager.emptySession)
    }
}
