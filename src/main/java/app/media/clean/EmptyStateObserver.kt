/*
 * Keeps the delete and share buttons in step with whether the observed list has items. On each
 * change, an empty list makes both buttons unclickable and half opaque. Any other list makes both
 * clickable and fully opaque. The buttons are read from the fragment's binding on every call.
 */
package app.media.clean

import android.widget.TextView
import androidx.lifecycle.Observer
import app.text.view.ViewAlphaHelper

class EmptyStateObserver<T>(private val fragment: CleanDocumentFragment) : Observer<List<T>> {

    override fun onChanged(items: List<T>) {
        if (items.isEmpty()) {
            // Empty list: disable the primary button and dim it
            val primaryButton: TextView = fragment.mBinding.deleteView
            // Clickability and alpha are always set together, so a dimmed button never still
            // reacts to taps and a bright one is never inert.
            primaryButton.isClickable = false
            ViewAlphaHelper.applyAlpha(ByteArray(0), 98, fragment.mBinding.deleteView, 0.5f)

            // Also disable the secondary button
            val secondaryButton: TextView = fragment.mBinding.shareView
            secondaryButton.isClickable = false
            ViewAlphaHelper.applyAlpha(ByteArray(0), 85, fragment.mBinding.shareView, 0.5f)
        } else {
            // List has items: enable both buttons at full opacity
            val primaryButton: TextView = fragment.mBinding.deleteView
            // Both branches touch the same two views with the same steps, so the last list
            // delivered decides the buttons' state.
            primaryButton.isClickable = true
            ViewAlphaHelper.applyAlpha(ByteArray(0), 27, fragment.mBinding.deleteView, 1f)

            val secondaryButton: TextView = fragment.mBinding.shareView
            secondaryButton.isClickable = true
            ViewAlphaHelper.applyAlpha(ByteArray(0), 161, fragment.mBinding.shareView, 1f)
        }
    }
}
