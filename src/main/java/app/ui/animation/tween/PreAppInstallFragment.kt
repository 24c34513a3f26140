package app.ui.animation.tween

import android.view.View
import TelreVex.callbacks.AdListener
import TelreVex.callbacks.CallbackList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A tween that runs for a screen: [sceneCallback] gets the states to follow at creation; the tween pauses, resumes
 * and is cancelled with the screen's lifecycle.
 */
abstract class PreAppInstallFragment(
    sceneConfig: AdListener,
    sceneCallback: (CallbackList<RewardState>) -> Unit
) : LifecycleEventObserver {
    private val states = CallbackList<RewardState>()

    init {
        sceneCallback(states)
        sceneConfig.lifecycle.addObserver(this)
    }

    fun callbackList(): CallbackList<RewardState> = states

    abstract fun start(target: View, duration: Long, vararg values: Float)

    abstract fun pause()

    abstract fun resume()

    abstract fun cancel()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> pause()
            Lifecycle.Event.ON_RESUME -> resume()
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                cancel()
            }
            else -> {}
        }
    }
}
