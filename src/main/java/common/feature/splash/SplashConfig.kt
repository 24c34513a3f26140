package common.feature.splash

/** The splash screen's mode, as the remote configuration sets it. */
object SplashConfig {
    @Volatile
    var mode: Int = 0
}
