package app.pair

/**
 * A scene's animation: its images folder ([name]), the Lottie file ([value]) and the three frame ranges it plays:
 * [origin] once at the start (none: no opening part), [extra] while the scene's work runs, [target] looping at the end.
 */
class Credentials(
    val name: String,
    val value: String,
    val origin: IntPair?,
    val extra: IntPair?,
    val target: IntPair?
)
