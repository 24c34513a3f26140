package app.media.clean

import android.widget.TextView
import androidx.lifecycle.Observer
import app.text.view.ViewAlphaHelper

class EmptyStateObserver<T>(private val fragment: ImageCleanFragment) : Observer<List<T>> {

    override fun onChanged(items: List<T>) {
        if (items.isEmpty()) {
            // Empty list: disable the primary button and dim it
            val primaryButton: TextView = ImageCleanFragment.getBinding(fragment).primaryButton
            primaryButton.isClickable = false
            ViewAlphaHelper.applyAlpha(ByteArray(0), 98, ImageCleanFragment.getBinding(fragment).primaryButton, 0.5f)

            // Also disable the secondary button
            val secondaryButton: TextView = ImageCleanFragment.getBinding(fragment).secondaryButton
            secondaryButton.isClickable = false
            ViewAlphaHelper.applyAlpha(ByteArray(0), 85, ImageCleanFragment.getBinding(fragment).secondaryButton, 0.5f)
        } else {
            // List has items: enable both buttons at full opacity
            val primaryButton: TextView = ImageCleanFragment.getBinding(fragment).primaryButton
            primaryButton.isClickable = true
            ViewAlphaHelper.applyAlpha(ByteArray(0), 27, ImageCleanFragment.getBinding(fragment).primaryButton, 1f)

            val secondaryButton: TextView = ImageCleanFragment.getBinding(fragment).secondaryButton
            secondaryButton.isClickable = true
            ViewAlphaHelper.applyAlpha(ByteArray(0), 161, ImageCleanFragment.getBinding(fragment).secondaryButton, 1f)
        }
    }
}
