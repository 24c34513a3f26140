package lib.ads

/** The screen a web page's ad is shown for: the ad follows its lifecycle. */
typealias AdListener = androidx.lifecycle.LifecycleOwner
