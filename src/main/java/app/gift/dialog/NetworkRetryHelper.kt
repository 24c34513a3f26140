/*
 * Shows a dialog for a result only when updates are enabled, and otherwise logs a message and
 * shows a network error toast. Showing is posted through a Dispatcher built on the host lifecycle
 * owner, and each result the dialog emits goes to the caller's callback.
 */
package app.gift.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.base.component.AppComponentHolder
import app.base.core.lib.app.runtime.Dispatcher
import app.base.core.common.dialog.BaseDialogFragment
import app.log.ErrorLogger
import app.lib.common.gift.R
import app.core.common.util.update.UpdateWorkScheduler
import app.text.cipher.Base64Decoder
import es.dmoral.toasty.Toasty
import io.reactivex.rxjava3.kotlin.subscribeBy
import o0O0ooO0.oOoOo0oo.oO0O0o00

class NetworkRetryHelper(private val host: LifecycleOwner) {

    companion object
    /**
     * Resolved once at construction, and used to look up the toast message.
     */
    private val application = AppComponentHolder.baseAppComponent.application()
    private val dispatcher = Dispatcher(host)

    fun retry(
        dialog: BaseDialogFragment,
        manager: FragmentManager,
        tag: String,
        onResult: (Int) -> Unit
    ) {
        // On this path onResult is never called, so the caller gets no result at all.
        if (!UpdateWorkScheduler.updateEnabled) {
            val logger = ErrorLogger.forTag(oO0O0o00.oo00Oo00(byteArrayOf(), 101))
            logger.log(Base64Decoder.decodeWithKey(byteArrayOf(), 32))
            Toasty.info(
                AppComponentHolder.baseAppComponent.application(),
                application.getString(R.string.network_cnn_err)
            ).show()
            return
        }
        // The dialog is shown later through the dispatcher, not at once.
        dispatcher.post {
            // Each emitted value is passed to onResult unchanged, once for every emission.
            dialog.showForResult(manager, tag).subscribeBy(onNext = { result ->
                onResult(result)
            })
        }
    }
}
