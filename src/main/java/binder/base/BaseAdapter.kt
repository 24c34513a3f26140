package binder.base

import androidx.recyclerview.widget.RecyclerView

/** MultiType's item binder under the name the ad list adapters use */
typealias BaseAdapter = com.drakeet.multitype.ItemViewBinder<Any?, RecyclerView.ViewHolder>
