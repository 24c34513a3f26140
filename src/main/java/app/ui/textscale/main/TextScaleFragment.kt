/*
 * Shows a bottom-anchored dialog whose seek bar, with positions 0 to 2, picks a text scale level.
 * onCreateView keeps the binding, and onViewCreated sets the bar's range, attaches
 * ProgressTabListener, restores the stored level and wires the confirm button. applyTextScale
 * turns a bar position into a scale published through scaleLive.
 */
package app.ui.textscale.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.debug.cache.EventDispatcher
import app.feature.content.main.databinding.TextScaleDialogBinding
import app.storage5.MmkvStore
import app.network.ui.debounceClicks
import app.framework.android.widget.dialog.BaseDialogFragment
import app.framework.android.widget.util.screen.ScreenInfo
import app.text.cipher.Base64Decoder
import app.store.scale.ScaleStore
import lib.strings.StringDecoder

class TextScaleFragment : BaseDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, getBinding included.
     */
    private lateinit var binding: TextScaleDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = TextScaleDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getTitleResId(): Int {
        return ScreenInfo.screenWidth()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 239))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventDispatcher.onMessage(Base64Decoder.decodeWithKey(byteArrayOf(), 88))

        // the listener comes after the max: setting the max reports progress 0, which would reset the level
        binding.seekBar.max = 2
        binding.seekBar.setOnSeekBarChangeListener(ProgressTabListener(this))
        // Set after the listener is attached, so the listener hears the stored level whenever it
        // differs from 0; values outside 0..2 are clamped by SeekBar.
        binding.seekBar.progress = ScaleStore.getInstance().getScaleLevel()

        // The fragment is handed over so the action can reach its public applyTextScale and
        // getBinding.
        binding.confirmButton.debounceClicks(SeekBarConfirmAction(this))
        // Store the time this dialog was shown
        MmkvStore.getInstance().mmkv.encode(Base64Decoder.decodeWithKey(byteArrayOf(), 110), System.currentTimeMillis())
    }

    /**
     * Change the text scale
     */
    fun applyTextScale(progress: Int) {
        val store = ScaleStore.getInstance()
        store.scaleLive.update(store.scaleFor(progress))
    }

    fun getBinding(): TextScaleDialogBinding {
        return binding
    }

    companion object {
        init {
            // Runs once, when the class is first initialized; the decoded value is discarded.
            StringDecoder.decode(byteArrayOf(), 80)
        }
    }
}
