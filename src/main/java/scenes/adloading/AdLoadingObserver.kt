/*
 * Waits for the adLoaded flag to become true, then detaches the activity's nextStepObserver,
 * pauses one second and, through guideManager.post, asks the view model to download the scene.
 * When the download calls back, the flag is cleared and, if a load result was held back meanwhile,
 * the suspended continuation resumes with it.
 */
package scenes.adloading

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.media.Consumer
import app.scene.SceneActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdLoadingObserver(
    private val activity: SceneActivity,
    private val continuation: Continuation<Boolean>
) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        // A null value throws here, and false is ignored, so only a true value starts the
        // download.
        if (!t!!) {
            return
        }
        // Only activity.nextStepObserver is removed from adLoaded here, before the delayed
        // download starts.
        activity.nextStepObserver.let { activity.viewModel.adLoaded.removeObserver(it) }
        activity.lifecycleScope.launch {
            delay(1000)
            activity.guideManager.post {
                activity.viewModel.downloadScene(
                    activity,
                    object : Consumer<Boolean> {
                        override fun accept(t: Boolean?) {
                            // Clearing the flag first means later results reaching
                            // AdLoadingResultObserver resume the continuation directly instead of
                            // being stored.
                            activity.viewModel.adLoaded.value = false
                            // a result stored while the ad was loading is delivered now
                            if (activity.inProgress) {
                                continuation.resume(activity.lifecycleActive)
                            }
                        }
                    }
                )
            }
        }
    }
}
