package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.views.CleanupItemViews
import app.media.MediaItem
import app.storage2.FileManager
import app.storage2.SizeFormatter
import app.ui.base2.BindingAdapter
import app.ui.selection.SelectionManager

class CleanupChildAdapter(
    var onItemClick: ((String) -> Unit)?
) : BindingAdapter<MediaItem>() {

    override fun onCreateViewHolder(parent: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder =
        ChildViewHolder(
            parent.inflate(
                R.layout.cleanup_item_child_document,
                viewGroup,
                false
            )
        )

    inner class ChildViewHolder(view: View) : BindingAdapter<MediaItem>.BindingViewHolder(view) {

        // Lets the click listeners reach the enclosing adapter
        val owner: CleanupChildAdapter
            get() = this@CleanupChildAdapter

        override fun bindData(item: MediaItem) {
            with(viewBinding as CleanupItemViews) {
                title.text = item.subtitle


                if (SelectionManager.instance.selected.contains(item)) {
                    checkBox.setBackgroundResource(R.drawable.cleanup_box_round_sel)
                } else {
                    checkBox.setBackgroundResource(R.drawable.cleanup_box_round_nor)
                }

                // 构造函数赋值点击事件
                selectButton.setOnClickListener(ItemSelectListener(this@ChildViewHolder, item))
                // 设置点击事件
                itemView.setOnClickListener(OpenItemListener(this@ChildViewHolder, item))


                item.description?.let { filePath ->

                    val fileManager = FileManager.instance

                    when {
                        fileManager.isVideoFile(filePath) -> {
                            icon.setBackgroundResource(R.drawable.cleanup_icon_doc)
                        }

                        fileManager.isImageFile(filePath) -> {
                            icon.setBackgroundResource(R.drawable.cleanup_icon_ppt)
                        }

                        fileManager.isAudioFile(filePath) -> {
                            icon.setBackgroundResource(R.drawable.cleanup_icon_xsl)
                        }

                        fileManager.isDocumentFile(filePath) -> {
                            icon.setBackgroundResource(R.drawable.cleanup_icon_pdf)
                        }

                        fileManager.isTextFile(filePath) -> {
                            icon.setBackgroundResource(R.drawable.cleanup_icon_txt)
                        }

                        else -> {
                            icon.setBackgroundResource(R.drawable.cleanup_icon_other)
                        }
                    }
                }

                sizeText.text =
                    StringBuilder().append(SizeFormatter.instance.formatValue(item.size))
                        .append(SizeFormatter.instance.formatUnit(item.size)).toString()
            }
        }
    }
}
