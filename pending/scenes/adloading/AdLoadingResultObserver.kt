package scenes.adloading

import app.device.info.LogHelper
import app.media.Consumer
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdLoadingResultObserver(
    private val holder: AdResultHolder,
    private val continuation: Continuation<Boolean>,
) : Consumer<Boolean> {
    override fun accept(loaded: Boolean?) {
        LogHelper.logFailure(
            Base64Decoder.decode(byteArrayOf(), 205),
            StringDecoder.decode(byteArrayOf(), 115) + loaded
        )
        loaded!!
        if (holder.activity.viewModel.adLoaded.value == true) {
            holder.activity.isActive = loaded
            holder.activity.isLoading = true
        } else {
            continuation.resume(loaded)
        }
    }
}
