/*
 * Drives an open-ad dialog fragment from incoming ad results. Each result is logged; if the host
 * activity is finishing or destroyed the dialog is dismissed and nothing else runs. Otherwise the
 * fragment's callback gets the result, then status ordinals 6 and 7 clear the callback and
 * dismiss, 3 hides loading, marks params successful and arms the close button, and 4 disables kots
 * state on a listening activity.
 */
package app.splash.ad.open

import app.core.base.text.encoded.XorStrings
import android.app.Activity
import android.view.View
import ad.slot.AdResult
import app.ad.status.AdRequest
import app.media.Consumer
import app.strings.StringDecoder
import app.process.util.Logger
import ad.dialog.open.CloseDialogListener
import ad.dialog.open.OpenAdDialogFragment
import app.kots.state.KotsStateListener

 class OpenAdFragmentConsumer<T>(@JvmField val fragment: OpenAdDialogFragment) : Consumer<AdResult<AdRequest>> {
    override fun accept(o: AdResult<AdRequest>?) {
        @Suppress("UNCHECKED_CAST")
        val result = o as AdResult<AdRequest>
        val tag = StringDecoder.decode(byteArrayOf(), 34)
        // Decode the inline message prefix in place.
        val bytes = byteArrayOf()
        XorStrings.decodeInPlace(bytes, 226)
        Logger.info(tag, String(bytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 7) + result)
        val activity: Activity? = fragment.getActivity()
        // A null activity skips this check and still reaches the callback; dismissing with state
        // loss avoids an exception once instance state is saved.
        if (activity != null && activity.isFinishing() || (activity != null && activity.isDestroyed())) {
            fragment.dismissAllowingStateLoss()
            return
        }
        val callback = fragment.callback
        // The callback runs before status handling, so for ordinals 6 and 7 it still sees the
        // result before being cleared.
        callback?.accept(result)
        when (result.status.ordinal) {
            7, 6 -> {
                fragment.callback = null
                fragment.dismissAllowingStateLoss()
            }
            3 -> {
                val binding = fragment.binding
                val loadingView: View = binding.loadingView
                loadingView.setVisibility(View.GONE)
                fragment.params.success = true
                val closeBinding = fragment.binding
                closeBinding.closeButton.setOnClickListener(CloseDialogListener(fragment))
            }
            4 -> {
                if (activity is KotsStateListener) {
                    (activity as KotsStateListener).setKotsEnabled(false)
                }
            }
            else -> {}
        }
    }
}
