package app.debug.cache.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.R

/** Binding of ppp_layout_console_list: a console list under its title. */
class CacheFileLocator(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    fun setTitle(text: String?) {
        title.text = text
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
