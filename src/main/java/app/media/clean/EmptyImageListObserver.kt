/*
 * Watches an observed list and disables the fragment's clean and hint buttons while it is empty,
 * making them unclickable at half alpha, and restores full alpha and clicks otherwise.
 */
package app.media.clean

import androidx.lifecycle.Observer

class EmptyImageListObserver<T>(val fragment: ImageCleanFragment) : Observer<T> {

    override fun onChanged(it: T) {
        if ((it as List<*>).isEmpty()) {
            fragment.mBinding.cleanButton.isClickable = false
            // Half alpha dims the button so its disabled state is visible.
            fragment.mBinding.cleanButton.alpha = 0.5f
            fragment.mBinding.hintButton.isClickable = false
            fragment.mBinding.hintButton.alpha = 0.5f
        } else {
            fragment.mBinding.cleanButton.isClickable = true
            fragment.mBinding.cleanButton.alpha = 1f
            fragment.mBinding.hintButton.isClickable = true
            fragment.mBinding.hintButton.alpha = 1f
        }
    }
}
