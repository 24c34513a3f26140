/*
 * Binds each BatchSpec to a media category row. The arrow points down when the item is enabled and
 * up otherwise, and the title is chosen by the item's count. The header gets a new
 * SelectToggleListener built from this holder and the item, so a recycled row always acts on the
 * item it currently shows.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.connection.BatchSpec
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.databinding.MediaCategoryBinding
import app.ui.base2.BindingAdapter

class MediaCategoryAdapter(var clickListener: (Boolean, BatchSpec, Int) -> Unit) :
    BindingAdapter<BatchSpec>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // cleanup_item_media_catogry
        val itemView = inflater.inflate(LayoutIds.cleanup_item_media_catogry, parent, false)
        return MediaCategoryViewHolder(itemView)
    }

    inner class MediaCategoryViewHolder(itemView: View) : BindingAdapter.BindingViewHolder<Any, ViewDataBinding>(itemView) {
        /**
         * Gives code that holds only this view holder access to the enclosing adapter.
         */
        val owner: MediaCategoryAdapter get() = this@MediaCategoryAdapter

        /**
         * The item is cast to BatchSpec, so binding any other type throws ClassCastException.
         */
        override fun bindData(item: Any) {
            val category = item as BatchSpec
            if (category.enabled) {
                (mBinding as MediaCategoryBinding).arrow.setBackgroundResource(DrawableIds.cleanup_icon_arrow_down_black)
            } else {
                (mBinding as MediaCategoryBinding).arrow.setBackgroundResource(DrawableIds.cleanup_icon_arrow_up_black)
            }
            (mBinding as MediaCategoryBinding).header.setOnClickListener(SelectToggleListener(this, category))
            // Only counts 1 to 4 set a title. Any other count, such as 0 or 5, leaves titleText
            // unchanged, so a recycled row keeps the previous item's title.
            when (category.count) {
                1 -> {
                    (mBinding as MediaCategoryBinding).titleText.text =
                        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 200)
                }

                2 -> {
                    (mBinding as MediaCategoryBinding).titleText.text =
                        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 43)
                }

                3 -> {
                    (mBinding as MediaCategoryBinding).titleText.text =
                        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 146)
                }

                4 -> {
                    (mBinding as MediaCategoryBinding).titleText.text =
                        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 132)
                }

            }
        }

    }

}
