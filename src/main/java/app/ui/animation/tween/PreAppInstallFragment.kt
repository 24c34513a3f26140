package app.ui.animation.tween

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import TelreVex.callbacks.AdListener
import TelreVex.callbacks.CallbackList

/**
 * A tween bound to its owner's lifecycle: it hands its list of states to [register] (which observes it), pauses and
 * resumes with the owner and is cancelled when the owner is destroyed. Subclasses run the animation.
 */
abstract class PreAppInstallFragment(
    owner: AdListener,
    register: (CallbackList<RewardState>) -> Unit
) {
    private val states = CallbackList<RewardState>()

    fun callbackList(): CallbackList<RewardState> = states

    init {
        register(states)
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> pause()
                Lifecycle.Event.ON_RESUME -> resume()
                Lifecycle.Event.ON_DESTROY -> cancel()
                else -> {}
            }
        })
    }

    abstract fun pause()

    abstract fun resume()

    abstract fun cancel()

    abstract fun start(target: View, duration: Long, vararg values: Float)
}
