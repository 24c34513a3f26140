package TelreVex.callbacks

/** The owner whose lifecycle a tween follows: AndroidX's lifecycle owner under the name the tweens import. */
typealias AdListener = androidx.lifecycle.LifecycleOwner
