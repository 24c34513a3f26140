/*
 * Binds the preview screen's views: the pager, the page number and info text, and the close,
 * preview and remove buttons. No variables are bound, so rebinding never has work to do.
 */
package com.gallery.recycle.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.cleanup.R

/** Binding of cleanupx_activity_preview: the recycle bin's preview pages, page number, size, restore / delete / close. */
class PreviewBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Each view is found by id once, when the binding is built. The layout must hold these ids
     * with matching view types.
     */
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    @JvmField val closeButton: Button = root.findViewById(R.id.closeButton)
    @JvmField val pageIndicator: TextView = root.findViewById(R.id.pageIndicator)
    @JvmField val infoText: TextView = root.findViewById(R.id.infoText)
    @JvmField val previewButton: Button = root.findViewById(R.id.previewButton)
    @JvmField val removeButton: Button = root.findViewById(R.id.removeButton)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
