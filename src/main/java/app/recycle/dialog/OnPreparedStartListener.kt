/*
 * Starts the given VideoView as soon as its media player reports the file is prepared.
 */
package app.recycle.dialog

import android.media.MediaPlayer
import android.widget.VideoView

class OnPreparedStartListener(private val videoView: VideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        videoView.start()
    }
}
