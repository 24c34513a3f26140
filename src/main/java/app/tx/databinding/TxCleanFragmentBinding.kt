/*
 * Holds the views of the junk selection page, each looked up once by id from the root as the
 * binding is built; with no bound variables, rebinding does no work.
 */
package app.tx.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of tx_clean_fragment: the junk selection page (header and junk container places, content, placeholder). */
class TxCleanFragmentBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Each field is declared non-null, so an id missing from the layout makes construction throw.
     */
    @JvmField val headerContainer: FrameLayout = root.findViewById(R.id.headerContainer)
    @JvmField val contentView: View = root.findViewById(R.id.contentView)
    @JvmField val junkContainer: FrameLayout = root.findViewById(R.id.junkContainer)
    @JvmField val placeholderView: View = root.findViewById(R.id.placeholderView)

    override fun invalidateAll() = requestRebind()

    /**
     * Always false, since no variables or observed fields exist to change.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
