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
            // Bytes are XOR-chained; undo the chain from the back, then unmask the first byte.
            val eventBytes = byteArrayOf()
            var index = 16
            while (index >= 1) {
                val previous = index - 1
                eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[previous].toInt()).toByte()
                index = previous
            }
            eventBytes[0] = (eventBytes[0].toInt() xor 213).toByte()
            EventDispatcher.dispatchEvent(String(eventBytes, Charsets.UTF_8), params)
            val tag = viewModel.router.content.proceedResult
            resultCallback?.onResult(this, tag)
            resultCallback = null
        }
    }
}
