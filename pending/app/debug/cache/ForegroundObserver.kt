/*
 * Reacts to an activity flag. When the flag is false, it logs and starts AppProxy's init task.
 * When a current activity exists, it syncs the recents task manager's exclude-from-recents state
 * and dispatches the flag to that manager's callback list.
 */
package app.debug.cache

import app.base.util.log.ErrorLogger
import support.observe.CallbackList
import support.observe.Observer
import support.text.StringDecoder

class ForegroundObserver<T> : Observer<Any?> {
    companion object {
        val instance: ForegroundObserver<*> = ForegroundObserver<Any>()
    }

    override fun onChanged(value: Any?) {
        // Any value that is not a Boolean, null included, makes this cast throw.
        val isActive = value as Boolean
        if (!isActive) {
            byteArrayOf().let {
                ErrorLogger.debug(StringDecoder.decode(it, 213))
            }
            AppProxy.instance.startInitTask()
        }
        val ref = AppProxy.instance.activityTracker.currentActivity
        val activity = ref?.get()
        if (activity != null) {
            val h = AppProxy.recentsTaskManager
            // A missing callback list marks the first call, which applies the setting before
            // dispatching; later calls apply it only when the flag differs from the recorded one,
            // and only after dispatching.
            if (h.excludeCallback == null) {
                h.excludeCallback = CallbackList()
                h.setExcludeFromRecents(activity, isActive)
                h.excludeFromRecents = isActive
                h.excludeCallback?.dispatch(isActive)
                return
            }
            if (h.excludeFromRecents == isActive) {
                h.excludeFromRecents = isActive
                h.excludeCallback?.dispatch(isActive)
            } else {
                h.excludeFromRecents = isActive
                h.excludeCallback?.dispatch(isActive)
                h.setExcludeFromRecents(activity, isActive)
            }
        }
    }
}
