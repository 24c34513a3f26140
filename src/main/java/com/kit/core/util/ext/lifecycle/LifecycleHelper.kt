package com.kit.core.util.ext.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lifecycle.callback.FullLifecycleObserver

/** Hands a lifecycle's events to a [FullLifecycleObserver], step by step. */
object LifecycleHelper {
    @JvmStatic
    fun addObserver(lifecycle: Lifecycle, observer: FullLifecycleObserver) {
        lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> observer.onCreate(owner)
                Lifecycle.Event.ON_START -> observer.onStart(owner)
                Lifecycle.Event.ON_RESUME -> observer.onResume(owner)
                Lifecycle.Event.ON_PAUSE -> observer.onPause(owner)
                Lifecycle.Event.ON_STOP -> observer.onStop(owner)
                Lifecycle.Event.ON_DESTROY -> observer.onDestroy(owner)
                else -> Unit
            }
        })
    }
}
