/*
 * Forwards every activity lifecycle event to a list of registered callbacks, in the order they
 * were registered. One shared instance is created lazily, and callers add listeners through
 * register. Each override only passes its arguments on to every callback.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class LifecycleDispatcher : Application.ActivityLifecycleCallbacks {

    /**
     * Public and mutable; registering the same callback twice makes it receive each event twice,
     * and no method removes entries.
     */
    val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    companion object {
        // lazy uses synchronized initialization by default, so concurrent first reads get the same
        // instance.
        val instance: LifecycleDispatcher by lazy { LifecycleDispatcher() }
    }

    fun register(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, bundle) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }
}
