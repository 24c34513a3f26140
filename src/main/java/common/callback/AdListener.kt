package common.callback

/** The page a network test's download belongs to: the download follows its lifecycle. */
typealias AdListener = androidx.lifecycle.LifecycleOwner
