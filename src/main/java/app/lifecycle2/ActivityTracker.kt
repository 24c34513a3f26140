/*
 * Tracks which activities exist and which are resumed, and passes every activity lifecycle event
 * on to a list of listeners. The inner LifecycleForwarder receives each event, logs it, and
 * updates createdActivities or resumedActivities where the event changes them. It then calls the
 * same method on each entry in callbacks. The lists and the hasResumedActivity flag are public
 * fields shared by the forwarder and any other code holding the tracker.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import TelreVex.observable.CallbackList
import TelreVex.decoder.StringDecoder
import app.api.core.text.codec.StringCipher
import app.main.lifecycle.log.AppLog

// Activity lifecycle tracking
// Provides observable state for monitoring app lifecycle
class ActivityTracker private constructor() {
    
    /**
     * Entries are called in the order they were added, each time after the tracker's own lists
     * change. forEach walks the list's iterator, so adding or removing a listener from inside a
     * callback throws ConcurrentModificationException.
     */
    @JvmField val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()
    /**
     * Holds an activity from onActivityCreated until onActivityDestroyed. add does not check for
     * duplicates, and remove drops only the first equal entry.
     */
    @JvmField val createdActivities = ArrayList<Activity>()
    @JvmField val resumedActivities = ArrayList<Activity>()
    // Only refreshed when an activity pauses
    @JvmField val hasResumedActivity = CallbackList(false)
    
    companion object {
        // Lazily created shared instance
        @JvmField val lazyInstance = lazy { ActivityTracker() }

        // Runs once when the class is loaded; the decoded value is not kept
        init {
            StringDecoder.decode(byteArrayOf(), 83)
        }
    }
    
    /**
     * Being an inner class, each forwarder changes the lists of the ActivityTracker that created
     * it.
     */
    inner class LifecycleForwarder : Application.ActivityLifecycleCallbacks {
        
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            AppLog.d(StringCipher.decode(byteArrayOf(), 34), StringDecoder.decode(byteArrayOf(), 2) + activity)
            
            // Added before forwarding, so listeners already find the activity in
            // createdActivities.
            createdActivities.add(activity)
            
            callbacks.forEach { callback ->
                callback.onActivityCreated(activity, savedInstanceState)
            }
        }
        
        override fun onActivityStarted(activity: Activity) {
            AppLog.d(StringCipher.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 199) + activity)
            
            callbacks.forEach { callback ->
                callback.onActivityStarted(activity)
            }
        }
        
        override fun onActivityResumed(activity: Activity) {
            AppLog.d(StringCipher.decode(byteArrayOf(), 205), StringCipher.decode(byteArrayOf(), 126) + activity)
            
            resumedActivities.add(activity)
            
            callbacks.forEach { callback ->
                callback.onActivityResumed(activity)
            }
        }
        
        override fun onActivityPaused(activity: Activity) {
            AppLog.d(StringCipher.decode(byteArrayOf(), 236), StringCipher.decode(byteArrayOf(), 87) + activity)
            
            // Removed before the flag is updated: with one resumed activity the size drops from 1
            // to 0, so the flag becomes false.
            resumedActivities.remove(activity)
            
            // Update state accessible from anywhere
            hasResumedActivity.update(resumedActivities.size > 0)
            
            callbacks.forEach { callback ->
                callback.onActivityPaused(activity)
            }
        }
        
        override fun onActivityStopped(activity: Activity) {
            AppLog.d(StringCipher.decode(byteArrayOf(), 71), StringCipher.decode(byteArrayOf(), 136) + activity)
            
            callbacks.forEach { callback ->
                callback.onActivityStopped(activity)
            }
        }
        
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            AppLog.d(StringCipher.decode(byteArrayOf(), 52), StringDecoder.decode(byteArrayOf(), 252) + activity)
            
            callbacks.forEach { callback ->
                callback.onActivitySaveInstanceState(activity, outState)
            }
        }
        
        override fun onActivityDestroyed(activity: Activity) {
            AppLog.d(StringCipher.decode(byteArrayOf(), 112), StringCipher.decode(byteArrayOf(), 171) + activity)
            
            // Removed before forwarding, so listeners no longer find the destroyed activity in
            // createdActivities.
            createdActivities.remove(activity)
            
            callbacks.forEach { callback ->
                callback.onActivityDestroyed(activity)
            }
        }
    }
}
