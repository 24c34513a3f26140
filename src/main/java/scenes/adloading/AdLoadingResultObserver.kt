/*
 * Takes an ad load result and either resumes the waiting continuation at once or, while adLoaded
 * is true, stores it on the activity for AdLoadingObserver to deliver after the scene download.
 */
package scenes.adloading

import app.device.info.LogHelper
import app.scene.SceneActivity
import app.media.Consumer
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdLoadingResultObserver(
    private val holder: SceneActivity,
    private val continuation: Continuation<Boolean>,
) : Consumer<Boolean> {
    override fun accept(loaded: Boolean?) {
        LogHelper.logFailure(
            Base64Decoder.decode(byteArrayOf(), 205),
            StringDecoder.decode(byteArrayOf(), 115) + loaded
        )
        // A null result throws here, after it has already been logged.
        loaded!!
        // Example: with adLoaded true and loaded false, lifecycleActive becomes false, inProgress
        // becomes true, and the continuation is left suspended.
        if (holder.viewModel.adLoaded.value == true) {
            holder.lifecycleActive = loaded
            holder.inProgress = true
        } else {
            continuation.resume(loaded)
        }
    }
}
