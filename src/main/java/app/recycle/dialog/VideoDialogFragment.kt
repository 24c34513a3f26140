/*
 * Shows a dialog that plays one video file from a path kept in its arguments. onCreateView
 * inflates the binding and connects the VideoView's listeners: preparation starts playback, while
 * errors, clicks and completion go to listeners that receive this fragment. onPause pauses
 * playback and onDestroyView stops it.
 */
package app.recycle.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import app.cleanup.recycle.databinding.VideoDialogBinding
import app.core.ui.base.dialog.BaseDialogFragment
import app.core.ui.base.util.screen.ScreenInfo

class VideoDialogFragment() : BaseDialogFragment() {

    // kept in the arguments, so that the dialog the system makes again after a restart plays the same file
    constructor(videoPath: String) : this() {
        arguments = bundleOf(VIDEO_PATH to videoPath)
    }

    /**
     * Gives an empty string when the key is missing. requireArguments throws if no arguments were
     * set, which can happen when the no-argument constructor is used.
     */
    private val videoPath: String
        get() = requireArguments().getString(VIDEO_PATH).orEmpty()

    private lateinit var binding: VideoDialogBinding

    override fun getTheme(): Int {
        return ScreenInfo.themeResId()
    }

    override fun getLayoutId(): Int {
        return ScreenInfo.layoutResId()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = VideoDialogBinding.inflate(inflater, container, false)

        with(binding.videoView) {
            setVideoPath(videoPath)
            setOnPreparedListener(OnPreparedStartListener(this))
            setOnErrorListener(PlaybackErrorListener(this@VideoDialogFragment))
            setOnClickListener(StopPlaybackClickListener(this@VideoDialogFragment))
            setOnCompletionListener(PlaybackCompletionListener(this@VideoDialogFragment))
        }

        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()

        with(binding.videoView) {
            stopPlayback()
            suspend()
        }
    }

    override fun onPause() {
        super.onPause()

        with (binding.videoView) {
            // The check means a video that is not yet prepared or has already finished is left as
            // it is.
            if (isPlaying) pause()
        }
    }

    companion object {
        private const val VIDEO_PATH = "videoPath"

        /**
         * Lets other classes reach the private binding; reading it before onCreateView has run
         * throws, because binding is lateinit.
         */
        @JvmStatic
        fun getBinding(dialog: VideoDialogFragment): VideoDialogBinding = dialog.binding
    }
}
