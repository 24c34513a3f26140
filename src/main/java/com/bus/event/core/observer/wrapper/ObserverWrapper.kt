package com.bus.event.core.observer.wrapper

import androidx.lifecycle.Observer

/** Hands an event's values on to [observer], leaving out the empty (null) ones. */
class ObserverWrapper<T>(private val observer: Observer<in T>) : Observer<T?> {
    override fun onChanged(value: T?) {
        if (value != null) observer.onChanged(value)
    }
}
