package base.lifecycle

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A page whose lifecycle the ad and scene parts follow. */
typealias AdListener = LifecycleOwner

/** Told each lifecycle event of an [AdListener]. */
typealias AdLifecycleObserver = LifecycleEventObserver
