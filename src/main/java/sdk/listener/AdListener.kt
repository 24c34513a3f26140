package sdk.listener

/** The screen an ad is shown for: the ad follows its lifecycle. */
typealias AdListener = androidx.lifecycle.LifecycleOwner
