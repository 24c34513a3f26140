/*
 * On click, applies the seek bar's current progress as the text scale, then dismisses the
 * fragment.
 */
package app.ui.textscale.main

import android.view.View

class SeekBarConfirmAction(
    val dialog: TextScaleFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = dialog.getBinding()
        val progress = binding.seekBar.progress
        dialog.applyTextScale(progress)
        dialog.dismiss()
    }
}
