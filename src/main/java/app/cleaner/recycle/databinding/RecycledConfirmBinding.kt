/*
 * Hand-written data binding for the confirm dialog: inflate builds the layout and can attach it,
 * and the constructor looks up ten views by id. It binds no variables, so the ViewDataBinding
 * overrides do nothing.
 */
package app.cleaner.recycle.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding of cleanupx_dialog_recycled_confirm: the recycle bin's restore / delete confirmation. */
class RecycledConfirmBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Each lookup fails with a null-pointer exception at construction if the layout lacks that id,
     * so every id here must stay in the layout.
     */
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val closeButton: Button = root.findViewById(R.id.closeButton)
    @JvmField val subtitleText: TextView = root.findViewById(R.id.subtitleText)
    @JvmField val restoreLayout: View = root.findViewById(R.id.restoreLayout)
    @JvmField val restoreMessage: TextView = root.findViewById(R.id.restoreMessage)
    @JvmField val confirmButton: Button = root.findViewById(R.id.confirmButton)
    @JvmField val deleteLayout: View = root.findViewById(R.id.deleteLayout)
    @JvmField val deleteMessage: TextView = root.findViewById(R.id.deleteMessage)
    @JvmField val deleteButton: Button = root.findViewById(R.id.deleteButton)
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)

    /**
     * Asks for a rebind, but executeBindings does nothing, so nothing changes.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): RecycledConfirmBinding =
            RecycledConfirmBinding(null, inflater.inflate(R.layout.cleanupx_dialog_recycled_confirm, root, false).also { if (attachToRoot) root?.addView(it) })
    }
}
