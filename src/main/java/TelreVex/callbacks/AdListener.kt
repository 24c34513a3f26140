package TelreVex.callbacks

/** The screen a tween runs for: it follows its lifecycle. */
typealias AdListener = androidx.lifecycle.LifecycleOwner
