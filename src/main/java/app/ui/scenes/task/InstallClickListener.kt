/*
 * Observes a tagged value and, only when it holds Boolean true, rewrites the fragment's status
 * text from a builder tied to that view plus three appended decoded segments.
 */
package app.ui.scenes.task

import androidx.lifecycle.Observer
import app.media.TaggedValue
import app.text.cipher.StringBuilderDecoder
import app.text.cipher.Base64Decoder

class InstallClickListener<T>(private val fragment: ScenesTaskFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Null, false or any non-Boolean value leaves the status text unchanged.
        if ((t as TaggedValue<*>).value == true) {
            val statusText = fragment.binding.statusText
            val builder = StringBuilderDecoder.newBuilder(byteArrayOf(), 128, statusText)
            val text = builder.append(Base64Decoder.decodeWithKey(byteArrayOf(), 32))
                .append(Base64Decoder.decodeWithKey(byteArrayOf(), 146))
            statusText.text = text.append(Base64Decoder.decodeWithKey(byteArrayOf(), 65)).toString()
        }
    }
}
