package app.console

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import kotlinx.coroutines.launch

/**
 * The debug console's screen: a list of items, each shown as its title and the state text it works out when the
 * screen opens (the subclass gives the layout, its list and the items).
 */
abstract class ConsoleBaseFragment : Fragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun getRecyclerView(): RecyclerView

    abstract suspend fun loadItems(): ArrayList<ConsoleItem>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val recyclerView = getRecyclerView()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            val items = loadItems()
            for (item in items) {
                item.context = requireContext().applicationContext
                item.state = try {
                    item.loadText()
                } catch (e: Exception) {
                    e.toString()
                }
            }
            recyclerView.adapter = ItemAdapter(items)
        }
    }

    fun addItem(list: ArrayList<ConsoleItem>, item: ConsoleItem) {
        list.add(item)
    }

    /** One line of the console: [text] is its title, [loadText] works out its state ([defaultText] while none). */
    open class ConsoleItem(var text: CharSequence) {
        lateinit var context: Context

        var state: CharSequence? = null

        var defaultText: CharSequence? = null

        open suspend fun loadText(): CharSequence? = defaultText

        /** A click on the item's line; the items that open more override it. */
        open fun onClick(context: Context?, position: Int) = Unit
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val state: TextView = view.findViewById(R.id.state)
    }

    class ItemAdapter(private val items: List<ConsoleItem>) : RecyclerView.Adapter<ItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.console_item, parent, false))

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            holder.title.text = item.text
            holder.state.text = item.state ?: item.defaultText
            holder.itemView.setOnClickListener { item.onClick(it.context, holder.adapterPosition) }
        }

        override fun getItemCount(): Int = items.size
    }
}
