package app.recycler.binder

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** The item binder of the app's multi-type lists: MultiType's binder over any item and a plain view holder. */
abstract class BaseAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>()
