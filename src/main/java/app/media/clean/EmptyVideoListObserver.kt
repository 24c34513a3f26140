/*
 * Applies to the video fragment the same rule as the image observer: an empty observed list dims
 * the clean and hint buttons to half alpha and makes them unclickable, and any item restores them.
 */
package app.media.clean

import androidx.lifecycle.Observer
import com.vellafen.module.cyleLor.VideoCleanFragment

class EmptyVideoListObserver<T>(val videoCleanFragment: VideoCleanFragment) : Observer<T> {
    override fun onChanged(t: T) {
        if ((t as List<*>).isEmpty()) {
            videoCleanFragment.mBinding.cleanButton.isClickable = false
            videoCleanFragment.mBinding.cleanButton.alpha = 0.5f
            videoCleanFragment.mBinding.hintButton.isClickable = false
            videoCleanFragment.mBinding.hintButton.alpha = 0.5f
        } else {
            // Each branch sets all four properties, so going from empty to non-empty fully undoes
            // the disabled look.
            videoCleanFragment.mBinding.cleanButton.isClickable = true
            videoCleanFragment.mBinding.cleanButton.alpha = 1.0f
            videoCleanFragment.mBinding.hintButton.isClickable = true
            videoCleanFragment.mBinding.hintButton.alpha = 1.0f
        }
    }
}
