/*
 * Renders a menu title row: the adapter inflates the title layout into a TitleViewHolder, which
 * writes each TaggedRef's keyName into the title text and, once when the holder is built, passes
 * the binding's container view to ViewGroupContainerFactory.
 */
package app.cleanup.menu.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.cleanup.R
import app.cleanup.databinding.CleanupItemMenuTitleBinding
import app.ui.base2.BindingAdapter
import app.lifecycle.ad.AdListener
import app.lifecycle2.AdConfig

import app.ui.container.impl.ViewGroupContainerFactory
import app.pair.TaggedRef

//菜单标题项
class TitleMenuAdapter(val listener: AdListener, config: AdConfig? = null) :
    BindingAdapter<TaggedRef>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false makes inflate return the new row rather than the parent, and leaves
        // attaching the row to RecyclerView.
        val itemView =
            inflater.inflate(R.layout.cleanup_item_menu_title, parent, false)
        return TitleViewHolder(itemView)
    }

    inner class TitleViewHolder(view: View) :
        BindingAdapter.BindingViewHolder<TaggedRef>(view) {
        override fun bindData(entity: TaggedRef) {
            (binding as CleanupItemMenuTitleBinding).tvTitle.text = entity.keyName

        }


        /**
         * Runs once per holder, not on every bindData call, so the factory sees each container
         * view a single time.
         */
        init {
            ViewGroupContainerFactory.create((binding as CleanupItemMenuTitleBinding).container)

        }
    }


}
