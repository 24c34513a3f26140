package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BindingAdapter
import app.media.MediaItem
import app.cleaner.res.DrawableIds
import app.cleaner.res.LayoutIds
import app.cleaner.res.binding.RecoveryItemViews
import app.ui.selection.SelectionManager
import app.common.util.file.size.format.SizeFormatter
import kotlin.jvm.internal.Ref
import oOOO00o.oo0Oo0OO.oO0O0o00.OooOoO

/**
 * 媒体清理列表Adapter
 */
internal class MediaCleanupAdapter(@JvmField var listener: ((MediaItem) -> Unit)?) :
    BindingAdapter<MediaItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanup_item_media_child, parent, false)
        return MediaViewHolder(view)
    }

    /**
     * ViewHolder
     */
    inner class MediaViewHolder(itemView: View) :
        BindingAdapter.BindingViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                listener?.invoke(adapterItems[layoutPosition] as MediaItem)
            }
        }

        override fun bindData(data: Any?) {
            val mediaItem = data as MediaItem
            val selected = Ref.BooleanRef()
            selected.element = false
            if (mediaItem.length == 3){
                (binding as RecoveryItemViews).mStateContainerView.visibility = View.VISIBLE
            }else{
                (binding as RecoveryItemViews).mStateContainerView.visibility = View.GONE
            }

            val picCon =
                 OooOoO.oOOO00o((binding as RecoveryItemViews).mThumbnailView)
                    .o0o000O0()
                    .oo0ooooo(0.3f)
            picCon.o0O0ooOO(mediaItem.owner?.subtitle)
                .oO0OOooO((binding as RecoveryItemViews).mThumbnailView)
            if (SelectionManager.current().selected.contains(mediaItem)) {
                selected.element = true
                (binding as RecoveryItemViews).mCheckedView.setBackgroundResource(DrawableIds.cleanup_box_recovery_selet)
            } else {
                (binding as RecoveryItemViews).mCheckedView.setBackgroundResource(DrawableIds.cleanup_box_recovery_nor)
            }
            (binding as RecoveryItemViews).mCheckedView.setOnClickListener(
                RecoveryToggleListener(this,  selected,  mediaItem)
            )

            // 显示文件大小
            val file = mediaItem.size
            (binding as RecoveryItemViews).mInfoText.text =
                StringBuilder()
                    .append(SizeFormatter.FileRemover.formatValue(file))
                    .append(SizeFormatter.FileRemover.formatUnit(file))
                    .toString()
        }
    }


}
