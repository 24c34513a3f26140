/*
 * Binds media rows in a RecyclerView, and row clicks go to the optional listener. Each row shows a
 * state marker, a thumbnail, a checkbox drawn from SelectionManager's selected set, and a
 * formatted size. Toggling the checkbox is handed to RecoveryToggleListener, along with the
 * holder, the item and a selected flag made fresh on each bind.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BindingAdapter
import app.media.MediaItem
import app.cleaner.res.DrawableIds
import app.cleaner.res.LayoutIds
import app.cleanup.views.RecoveryItemViews
import app.ui.selection.SelectionManager
import app.common.util.SizeFormatter
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref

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
        BindingAdapter.BindingViewHolder<Any?, ViewDataBinding>(itemView) {
        val owner: MediaCleanupAdapter get() = this@MediaCleanupAdapter

        init {
            // The item is looked up by layoutPosition when the click happens, so the listener gets
            // the row's current item. A null listener makes the click do nothing.
            itemView.setOnClickListener {
                listener?.invoke(adapter.items[layoutPosition] as MediaItem)
            }
        }

        override fun bindData(data: Any?) {
            val mediaItem = data as MediaItem
            val selected = Ref.BooleanRef()
            selected.element = false
            // The state container is visible only when length is exactly 3; any other value hides
            // it without keeping its space.
            if (mediaItem.length == 3){
                (mBinding as RecoveryItemViews).mStateContainerView.visibility = View.VISIBLE
            }else{
                (mBinding as RecoveryItemViews).mStateContainerView.visibility = View.GONE
            }

            // thumbnail(0.3f) makes Glide first show a copy at 30% of the target size while the
            // full bitmap loads from the owner's subtitle value.
            val picCon =
                 Glide.with((mBinding as RecoveryItemViews).mThumbnailView)
                    .asBitmap()
                    .thumbnail(0.3f)
            picCon.load(mediaItem.owner?.subtitle)
                .into((mBinding as RecoveryItemViews).mThumbnailView)
            // selected starts false on every bind and is set true here when the item is in the
            // shared selection, so the toggle listener starts from the row's state at bind time.
            if (SelectionManager.getInstance().selected.contains(mediaItem)) {
                selected.element = true
                (mBinding as RecoveryItemViews).mCheckedView.setBackgroundResource(DrawableIds.cleanup_box_recovery_selet)
            } else {
                (mBinding as RecoveryItemViews).mCheckedView.setBackgroundResource(DrawableIds.cleanup_box_recovery_nor)
            }
            (mBinding as RecoveryItemViews).mCheckedView.setOnClickListener(
                RecoveryToggleListener(this,  selected,  mediaItem)
            )

            // 显示文件大小
            val file = mediaItem.size
            (mBinding as RecoveryItemViews).mInfoText.text =
                StringBuilder()
                    .append(SizeFormatter.formatValue(file))
                    .append(SizeFormatter.formatUnit(file))
                    .toString()
        }
    }


}
