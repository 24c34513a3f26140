package app.media.clean

import androidx.lifecycle.Observer
import com.vellafen.module.cyleLor.VideoCleanFragment

class EmptyVideoListObserver<T>(val videoCleanFragment: VideoCleanFragment) : Observer<T> {
    override fun onChanged(t: T) {
        if ((t as List<*>).isEmpty()) {
            videoCleanFragment.binding.cleanButton.isClickable = false
            videoCleanFragment.binding.cleanButton.alpha = 0.5f
            videoCleanFragment.binding.deleteButton.isClickable = false
            videoCleanFragment.binding.deleteButton.alpha = 0.5f
        } else {
            videoCleanFragment.binding.cleanButton.isClickable = true
            videoCleanFragment.binding.cleanButton.alpha = 1.0f
            videoCleanFragment.binding.deleteButton.isClickable = true
            videoCleanFragment.binding.deleteButton.alpha = 1.0f
        }
    }
}
