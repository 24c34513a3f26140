/*
 * Inflates the tip native ad template from CleanBinding and hands its close, title, banner and
 * icon views to AbstractViewBuilder, overriding no body view or media container. These getters
 * read the binding that inflateLayout assigns, so they must be called after it.
 */
package ads.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.builder.AbstractViewBuilder
import ad.slot.AdSlotInfo
import sdk.ads.render.databinding.CleanBinding

/**
 * 提示原生模板
 */
class TipNativeViewHolder : AbstractViewBuilder() {
    lateinit var binding: CleanBinding
    override fun createCloseView(): View = binding.closeView
    override fun createTitleView(): TextView = binding.titleView
    override fun createBannerView(): ImageView = binding.bannerView
    override fun createIconView(): ImageView = binding.iconView
    override fun inflateLayout(context: Context, parent: ViewGroup, adSlotInfo: AdSlotInfo): View {
        // Passing false keeps the inflated root detached from parent.
        binding = CleanBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
