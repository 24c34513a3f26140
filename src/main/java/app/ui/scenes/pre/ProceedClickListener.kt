/*
 * On a proceed tap, sends an event with the view model's params plus one decoded entry, then
 * reports the router's proceed result through the fragment's callback.
 */
package app.ui.scenes.pre

import android.view.View
import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder

internal class ProceedClickListener constructor(val fragment: ScenesPreFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            val params = viewModel.params.toMutableMap()
            params.put(
                Base64Decoder.decodeWithKey(byteArrayOf(), 40),
                Base64Decoder.decodeWithKey(byteArrayOf(), 58)
            )
            EventDispatcher.dispatchEvent(Base64Decoder.decodeWithKey(byteArrayOf(), 213), params)
            val tag = viewModel.router.content.proceedResult
            resultCallback?.onResult(this, tag)
            // Nulling the callback stops the fragment's delayed timer from reporting a second
            // result.
            resultCallback = null
        }
    }
}
