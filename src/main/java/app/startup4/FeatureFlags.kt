package app.startup4

/** Flags of the config fetch: [isForceUpdate] is set while a forced update (`SessionManager.update(true)`) runs. */
object FeatureFlags {
    @Volatile
    @JvmStatic
    var forceUpdate = false

    @JvmStatic
    fun isForceUpdate(): Boolean = forceUpdate
}
