/*
 * Keeps three option views in step with a three-step seek bar: on each progress change it clears
 * all three, selects the one matching the position, reports user-made moves to EventDispatcher,
 * then has the fragment apply the scale.
 */
package app.ui.textscale.main

import android.widget.SeekBar
import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder
import app.text.cipher.TelreVex

class ProgressTabListener(
    val owner: TextScaleFragment
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        val binding = owner.getBinding()
        val option0 = binding.option0
        val option1 = binding.option1
        val option2 = binding.option2

        // Clearing first leaves exactly one option selected for progress 0 to 2, and none for any
        // other value.
        option0.isSelected = false
        option1.isSelected = false
        option2.isSelected = false

        when (progress) {
            0 -> {
                option0.isSelected = true
                if (fromUser) EventDispatcher.onMessage(Base64Decoder.decodeWithKey(byteArrayOf(), 92))
            }
            1 -> {
                option1.isSelected = true
                if (fromUser) EventDispatcher.onMessage(TelreVex.StringDecoder.decode(byteArrayOf(), 194))
            }
            2 -> {
                option2.isSelected = true
                if (fromUser) EventDispatcher.onMessage(TelreVex.StringDecoder.decode(byteArrayOf(), 79))
            }
        }

        // Runs for every progress value, including out-of-range ones and changes made in code.
        owner.applyTextScale(progress)
    }

    override fun onStartTrackingTouch(bar: SeekBar) { }
    override fun onStopTrackingTouch(bar: SeekBar) { }
}
