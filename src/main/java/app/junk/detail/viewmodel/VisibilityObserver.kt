/*
 * Shows or hides the fragment's overlay layout from an observed Boolean, showing both the overlay
 * text and its root, or hiding the root while keeping its space.
 */
package app.junk.detail.viewmodel

import android.view.View
import androidx.lifecycle.Observer

class VisibilityObserver(val view: JunkCleanFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null or non-Boolean value throws here.
        val visible = value as Boolean
        if (visible) {
            val overlay = view.mBinding.overlayLayout.overlayText
            overlay.visibility = View.VISIBLE
            view.mBinding.overlayLayout.root.visibility = View.VISIBLE
        } else {
            val overlay = view.mBinding.overlayLayout.overlayText
            // 0 equals View.VISIBLE, so the root is hidden only while the overlay text is visible.
            if (overlay.visibility == 0) {
                // Hide the included layout but keep its space
                view.mBinding.overlayLayout.root.visibility = View.INVISIBLE
            }
        }
    }
}
