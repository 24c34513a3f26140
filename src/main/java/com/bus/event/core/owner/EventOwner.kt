package com.bus.event.core.owner

import androidx.lifecycle.LifecycleOwner

/** A screen that observes the app's events for as long as its lifecycle lasts. */
interface EventOwner : LifecycleOwner
