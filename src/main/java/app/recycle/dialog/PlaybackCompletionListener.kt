/*
 * When playback completes, suspends the dialog's video view to release its resources, then
 * dismisses the dialog.
 */
package app.recycle.dialog

import android.media.MediaPlayer

class PlaybackCompletionListener(val dialog: VideoDialogFragment) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {
        VideoDialogFragment.getBinding(dialog).videoView.suspend()
        dialog.dismiss()
    }
}
