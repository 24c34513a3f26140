package app.media.clean

import androidx.lifecycle.Observer

class EmptyImageListObserver<T>(val fragment: SelectFragment) : Observer<T> {

    override fun onChanged(it: T) {
        if ((it as List<*>).isEmpty()) {
            fragment.binding.cleanButton.isClickable = false
            fragment.binding.cleanButton.alpha = 0.5f
            fragment.binding.deleteButton.isClickable = false
            fragment.binding.deleteButton.alpha = 0.5f
        } else {
            fragment.binding.cleanButton.isClickable = true
            fragment.binding.cleanButton.alpha = 1f
            fragment.binding.deleteButton.isClickable = true
            fragment.binding.deleteButton.alpha = 1f
        }
    }
}
