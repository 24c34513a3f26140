/*
 * Supplies the shared view builder with a small tile ad layout, exposing title, subtitle, body
 * text and an icon taken from a generated view binding.
 */
package ads.template.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.builder.AbstractViewBuilder
import ad.slot.AdSlotInfo
import com.app.main.databinding.MiniTileBinding

class MiniTileHolder : AbstractViewBuilder() {
    /**
     * Only inflateLayout assigns this, so calling any create method before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MiniTileBinding
    override fun inflateLayout(context: Context, parent: ViewGroup, adSlotInfo: AdSlotInfo): View {
        // The root is inflated detached from parent, so the caller decides when to add it.
        binding = MiniTileBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun createTitleView(): TextView {
        return binding.title;
    }

    override fun createSubtitleView(): TextView {
        return binding.subtitle
    }

    override fun createBodyView(): TextView {
        return binding.body
    }

    override fun createIconView(): ImageView {
        return binding.icon
    }
}
