/*
 * Shows a home menu row with an icon and a title for a SyncState. bindData looks the item's type
 * up in the ScenesManager singleton and fills the row from the scene it finds. Each holder turns
 * debounced clicks on its row into onItemClickListener callbacks that carry the row's position and
 * item.
 */
package app.cleanup.menu.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.vellafen.sceneslib.manager.scenes.ScenesManager

import app.cleanup.R
import app.cleanup.databinding.CleanupItemMenuHomeBinding
import app.ui.base2.BindingAdapter
import app.cleanup.common.ext.debounceClicks
import app.pair.SyncState
import app.text.cipher.ResourceStrings

//菜单首页项：标题+图标
class HomeMenuAdapter : BindingAdapter<SyncState>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView =
            inflater.inflate(R.layout.cleanup_item_menu_home, parent, false)
        return HomeViewHolder(itemView)
    }

    inner class HomeViewHolder(view: View) : BindingAdapter.BindingViewHolder<SyncState, ViewDataBinding>(view) {

        override fun bindData(entity: SyncState) {
            val scene = ScenesManager.getInstance().findScene(entity.type)
            // When no scene matches, only the title is set, from ResourceStrings, and the icon is
            // left untouched. Otherwise the title comes from the scene's info, while the icon
            // resource id is taken from the item's retryCount.
            if (scene == null) {
                (mBinding as CleanupItemMenuHomeBinding).tvTitle.text =
                    ResourceStrings.decode(byteArrayOf(), 45)
            } else {
                (mBinding as CleanupItemMenuHomeBinding).ivIcon.setImageResource(entity.retryCount)
                (mBinding as CleanupItemMenuHomeBinding).tvTitle.text = scene.getSceneInfo().name
            }

        }

        init {
            view.debounceClicks { clickedView ->
                onItemClickListener?.let { listener ->
                    val pos = layoutPosition
                    // The item is fetched from the adapter's items at layoutPosition when the
                    // click happens, so it matches the row's place in the list at that moment
                    // rather than at its last bind.
                    val item = this@HomeMenuAdapter.adapter.items[pos] as SyncState
                    listener.onItemClick(clickedView, pos, item)
                }
            }
        }
    }


}
