/*
 * Ties a news ad timer to a MainActivity's lifecycle: on create the timer is paused for that
 * activity, and on destroy it is held and the observer is removed through
 * ObscureLifecycleEventObserverWrapper.
 */
package app.feature.battery.charge

import ads.news.manager.NewsAdManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.main3.MainActivity
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper

class PopupLifecycleObserver(
    private val target: MainActivity,
    private val lifecycle: Lifecycle,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events other than create and destroy fall to the else branch and do nothing.
        when (event) {
            Lifecycle.Event.ON_CREATE -> NewsAdManager.getInstance().pauseTimer(target)
            Lifecycle.Event.ON_DESTROY -> {
                NewsAdManager.getInstance().holdTimer(target)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }
            else -> Unit
        }
    }
}
