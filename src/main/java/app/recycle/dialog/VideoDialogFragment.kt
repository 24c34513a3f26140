package app.recycle.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.cleanup.recycle.databinding.VideoDialogBinding
import app.core.ui.base.dialog.BaseDialogFragment
import app.core.ui.base.util.screen.ScreenInfo

class VideoDialogFragment(private val videoPath: String) : BaseDialogFragment() {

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
            if (isPlaying) pause()
        }
    }

    companion object {
        @JvmStatic
        fun getBinding(dialog: VideoDialogFragment): VideoDialogBinding = dialog.binding
    }
}
