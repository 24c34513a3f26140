/*
 * Binds MediaItem rows for a RecyclerView: each bind draws the checkbox from the shared
 * SelectionManager, picks an icon from the item's description and shows its size.
 * ItemSelectListener and OpenItemListener are created anew on every bind and reach back to this
 * adapter through owner.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.views.CleanupItemViews
import app.media.MediaItem
import app.storage2.FileManager
import app.common.util.SizeFormatter
import app.ui.base2.BindingAdapter
import app.ui.selection.SelectionManager

/**
 * OpenItemListener reads this at click time, so it can be swapped later; while it is null, row
 * taps do nothing.
 */
class CleanupChildAdapter(
    var onItemClick: ((String) -> Unit)?
) : BindingAdapter<MediaItem>() {

    /**
     * Every holder inflates the same child layout, with attachToRoot false so RecyclerView adds
     * the view itself.
     */
    override fun onCreateViewHolder(parent: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder =
        ChildViewHolder(
            parent.inflate(
                R.layout.cleanup_item_child_document,
                viewGroup,
                false
            )
        )

    inner class ChildViewHolder(view: View) : BindingAdapter.BindingViewHolder<MediaItem, ViewDataBinding>(view) {

        // Lets the click listeners reach the enclosing adapter
        val owner: CleanupChildAdapter
            get() = this@CleanupChildAdapter

        override fun bindData(item: MediaItem) {
            // Throws ClassCastException if the holder's binding is not CleanupItemViews.
            with(mBinding as CleanupItemViews) {
                title.text = item.subtitle


                // Selection lives in the SelectionManager singleton, so the checkbox look is
                // recomputed on each bind, and the listeners bring the row back here through
                // notifyItemChanged.
                if (SelectionManager.getInstance().selected.contains(item)) {
                    checkBox.setBackgroundResource(R.drawable.cleanup_box_round_sel)
                } else {
                    checkBox.setBackgroundResource(R.drawable.cleanup_box_round_nor)
                }

                // 构造函数赋值点击事件
                selectButton.setOnClickListener(ItemSelectListener(this@ChildViewHolder, item))
                // 设置点击事件
                itemView.setOnClickListener(OpenItemListener(this@ChildViewHolder, item))


                // With a null description this block is skipped, and the icon keeps the background
                // from the view's previous bind.
                item.description?.let { filePath ->

                    with(FileManager) { when {
                        // The first matching FileManager predicate wins, so this order decides the
                        // icon for a path that matches several kinds; unmatched paths get
                        // cleanup_icon_other.
                        filePath.isVideoFile() -> {
                            icon.setBackgroundResource(R.drawable.cleanup_icon_doc)
                        }

                        filePath.isImageFile() -> {
                            icon.setBackgroundResource(R.drawable.cleanup_icon_ppt)
                        }

                        filePath.isAudioFile() -> {
                            icon.setBackgroundResource(R.drawable.cleanup_icon_xsl)
                        }

                        filePath.isDocumentFile() -> {
                            icon.setBackgroundResource(R.drawable.cleanup_icon_pdf)
                        }

                        filePath.isTextFile() -> {
                            icon.setBackgroundResource(R.drawable.cleanup_icon_txt)
                        }

                        else -> {
                            icon.setBackgroundResource(R.drawable.cleanup_icon_other)
                        }
                    } }
                }

                // Value and unit come from two SizeFormatter calls on the same size and are joined
                // with no separator.
                sizeText.text =
                    StringBuilder().append(SizeFormatter.formatValue(item.size))
                        .append(SizeFormatter.formatUnit(item.size)).toString()
            }
        }
    }
}
