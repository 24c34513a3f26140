package app.cleanup.res.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.sandroidtmr.tuvctsalgebra.ktt.R

/**
 * Binding of cleanup_tx_junk_container: the junk groups ([headerLayout]: the row with the sizes and arrow, the groups'
 * list, the clean button [titleText]) and the detail part ([detailView] with its list).
 */
class ContainerBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val headerLayout: View = root.findViewById(R.id.headerLayout)
    @JvmField val headerRow: View = root.findViewById(R.id.headerRow)
    @JvmField val tvTotal: TextView = root.findViewById(R.id.tvTotal)
    @JvmField val tvSelected: TextView = root.findViewById(R.id.tvSelected)
    @JvmField val arrowIcon: View = root.findViewById(R.id.arrowIcon)
    @JvmField val detailList: RecyclerView = root.findViewById(R.id.detailList)
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val detailView: View = root.findViewById(R.id.detailView)
    @JvmField val junkList: RecyclerView = root.findViewById(R.id.junkList)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
