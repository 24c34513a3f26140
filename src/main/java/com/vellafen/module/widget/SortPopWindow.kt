package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.connection.Subscription
import app.ui.base.BaseItemAdapter
import app.ui.popup.SortItemClickListener
import app.ui.popup.SortTouchListener
import net.sandroidtmr.tuvctsalgebra.ktt.R

/**
 * The drop-down of a [TxTab]: its sort and filter choices ([Subscription]s), the active one marked. A tap runs the
 * choice ([SortItemClickListener]); a touch outside closes it ([SortTouchListener]).
 */
class SortPopWindow(context: Context) : PopupWindow(context) {
    var selectedKey: String? = null
    val adapter = SortAdapter()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null, false)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SortPopWindow.adapter
        }
        adapter.onItemClickListener = SortItemClickListener(this)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setTouchInterceptor(SortTouchListener(this))
    }

    /** The choices' rows: each shows its key, the active one selected. */
    class SortAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Subscription> = emptyList()
            private set
        var onItemClickListener: BaseItemAdapter.OnItemClickListener<Subscription>? = null

        @JvmName("replaceItems")
        fun setItems(list: List<Subscription>) {
            items = list
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cleanup_item_sort, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val text = holder.itemView.findViewById<TextView>(R.id.sortText)
            text.text = item.key
            text.isSelected = item.active
            holder.itemView.setOnClickListener { v: View ->
                onItemClickListener?.onItemClick(v, holder.layoutPosition, items[holder.layoutPosition])
            }
        }
    }
}
