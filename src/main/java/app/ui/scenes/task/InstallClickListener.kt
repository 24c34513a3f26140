package app.ui.scenes.task

import androidx.lifecycle.Observer
import app.media.TaggedValue
import app.text.cipher.StringBuilderDecoder
import app.text.cipher.Base64Decoder

class InstallClickListener<T>(private val fragment: ScenesTaskFragment) : Observer<T> {
    override fun onChanged(t: T) {
        if ((t as TaggedValue<*>).value == true) {
            val statusText = fragment.binding.statusText
            val builder = StringBuilderDecoder.newBuilder(byteArrayOf(), 128, statusText)
            // undo the chained XOR over the bytes
            val first = byteArrayOf()
            for (i in 23 downTo 1) {
                first[i] = (first[i].toInt() xor first[i - 1].toInt()).toByte()
            }
            first[0] = (32 xor first[0].toInt()).toByte()
            val text = builder.append(String(first, Charsets.UTF_8))
                .append(Base64Decoder.decodeWithKey(byteArrayOf(), 146))
            val second = byteArrayOf()
            for (i in 29 downTo 1) {
                second[i] = (second[i].toInt() xor second[i - 1].toInt()).toByte()
            }
            second[0] = (second[0].toInt() xor 65).toByte()
            statusText.text = text.append(String(second, Charsets.UTF_8)).toString()
        }
    }
}
