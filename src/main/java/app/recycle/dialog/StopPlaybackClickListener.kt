/*
 * On click, stops playback and suspends the dialog's video view before dismissing the dialog.
 */
package app.recycle.dialog

import android.view.View

class StopPlaybackClickListener(val dialog: VideoDialogFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        VideoDialogFragment.getBinding(dialog).videoView.stopPlayback()
        VideoDialogFragment.getBinding(dialog).videoView.suspend()
        dialog.dismiss()
    }
}
