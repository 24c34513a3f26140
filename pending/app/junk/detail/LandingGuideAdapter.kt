/*
 * Displays guide scenes as list rows: the adapter inflates each row layout and wraps it in a
 * holder that fills the icon, title, description and button text from the scene's config. Clicks
 * on either the whole row or its button go, debounced, to the same optional item-click listener
 * with the current scene.
 */
package app.junk.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.LayoutResources
import app.binding.LandingGuideBinding
import app.network.ui.debounceClicks
import app.scenes.guide.SceneBase
import app.ui.base2.BindingAdapter

class LandingGuideAdapter : BindingAdapter<SceneBase>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false lets RecyclerView attach the row itself, while the group still supplies
        // its layout params.
        val view = inflater.inflate(LayoutResources.scenes_item_landing_guide, group, false)
        return LandingGuideHolder(view)
    }

    inner class LandingGuideHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            itemView.debounceClicks {
                // Position and item are looked up when the click fires, so the scene matches the
                // row's current position; with no listener set, the click is ignored.
                onItemClickListener?.onItemClick(it, layoutPosition, adapter.getItems()[layoutPosition] as SceneBase)
            }
            (binding as LandingGuideBinding).button.debounceClicks {
                onItemClickListener?.onItemClick(it, layoutPosition, adapter.getItems()[layoutPosition] as SceneBase)
            }
        }

        override fun bindData(data: SceneBase) {
            with(binding as LandingGuideBinding) {
                icon.setImageResource(data.iconRes)
                button.text = data.config.buttonText
                title.text = data.config.title
                description.text = data.config.description
            }
        }
    }
}
