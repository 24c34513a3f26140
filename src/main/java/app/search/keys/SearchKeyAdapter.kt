/*
 * Shows each SearchKey as a list row: the holder stores the item in its binding and listens for
 * clicks on keyView, and a click passes that item to clickListener.
 */
package app.search.keys

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.media.Consumer

import app.lifecycle2.SceneViewModel

import com.drakeet.multitype.ItemViewBinder as ItemBinder
import app.base.kit.core.ui.list.BindingViewHolder

/**
 * 热词关键字布局适配器
 */
class SearchKeyAdapter constructor(val clickListener: Consumer<SearchKey>) :
    ItemBinder<SearchKey, SearchKeyAdapter.SearchKeyViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchKeyViewHolder {
        return SearchKeyViewHolder(SceneViewModel.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: SearchKeyViewHolder, item: SearchKey) {
        getPosition(holder)
        holder.bind(item)
    }

    inner class SearchKeyViewHolder constructor(binding: SceneViewModel) :
        BindingViewHolder<SceneViewModel>(binding), View.OnClickListener {

        override fun bindItemModel(item: Any, position: Int) {
            bind(item as SearchKey)
        }

        fun bind(model: SearchKey) {
            binding.setSearchKey(model)
            binding.keyView.setOnClickListener(this)
            // Applies the item now, so a recycled row doesn't briefly show its previous keyword.
            binding.executePendingBindings()
        }

        override fun onClick(view: View) {
            // Reads the item back from the binding, so a recycled row reports its current keyword;
            // with no item the click is ignored.
            val model = binding.searchKey
            if (model != null) {
                clickListener.accept(model)
            }
        }

    }
}
