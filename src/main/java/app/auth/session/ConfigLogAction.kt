package app.auth.session

/** Once the fetched config is kept: marks the session's data as fetched now. */
internal object ConfigLogAction : () -> Unit {
    override fun invoke() {
        SessionManager.lastUpdated.update(System.currentTimeMillis())
    }
}
