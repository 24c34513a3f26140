/*
 * Shows a recommended menu row with an icon and a title for a SceneItemRecord, using the same
 * scene lookup and click flow as the home rows but with the recommend layout and binding. A row's
 * text and icon depend on whether ScenesManager knows the record's type.
 */
package app.cleanup.menu.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.vellafen.sceneslib.manager.scenes.ScenesManager

import app.cleanup.R
import app.cleanup.databinding.CleanupItemMenuRecommendBinding
import app.ui.base2.BindingAdapter
import app.cleanup.common.ext.debounceClicks
import app.pair.SceneItemRecord

import app.text.cipher.ResourceStrings

//菜单推荐项：标题+图标
class RecommendMenuAdapter : BindingAdapter<SceneItemRecord>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView =
            inflater.inflate(R.layout.cleanup_item_menu_recommend, parent, false)
        return RecommendViewHolder(itemView)
    }

    inner class RecommendViewHolder(view: View) : BindingAdapter.BindingViewHolder<SceneItemRecord, ViewDataBinding>(view) {

        override fun bindData(entity: SceneItemRecord) {
            val scene = ScenesManager.getInstance().findScene(entity.type)
            // With no matching scene, the row gets a title decoded by ResourceStrings and no icon
            // change. With a scene, the icon id comes from the record's retryCount and the name
            // from the scene info.
            if (scene == null) {
                (mBinding as CleanupItemMenuRecommendBinding).tvTitle.text =
                    ResourceStrings.decode(byteArrayOf(), 110)
            } else {
                (mBinding as CleanupItemMenuRecommendBinding).ivIcon.setImageResource(entity.retryCount)
                (mBinding as CleanupItemMenuRecommendBinding).tvTitle.text = scene.getSceneInfo().name
            }

        }

        init {
            // Set up once per holder. A click reaches the callback only if onItemClickListener is
            // non-null at the moment the click arrives.
            view.debounceClicks { clickedView ->
                onItemClickListener?.let { listener ->
                    val pos = layoutPosition
                    // Reads the current list entry at layoutPosition and casts it to
                    // SceneItemRecord, which this adapter's items are expected to hold.
                    val item = this@RecommendMenuAdapter.adapter.items[pos] as SceneItemRecord
                    listener.onItemClick(clickedView, pos, item)
                }
            }
        }
    }


}
