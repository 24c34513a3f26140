/*
 * Dismisses the video dialog on a playback error and returns false, leaving the error marked as
 * unhandled.
 */
package app.recycle.dialog

import android.media.MediaPlayer

class PlaybackErrorListener(val dialog: VideoDialogFragment) : MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        dialog.dismiss()
        return false
    }
}
