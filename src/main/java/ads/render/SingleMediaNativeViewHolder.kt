/*
 * Inflates the single-media native ad template and exposes only its banner image and media
 * container to AbstractViewBuilder. Both getters read the lateinit binding, so inflateLayout must
 * run first.
 */
package ads.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.builder.AbstractViewBuilder
import ad.slot.AdSlotInfo
import sdk.ads.render.databinding.SingleMediaBinding

/**
 * 单媒体原生模板
 */
class SingleMediaNativeViewHolder : AbstractViewBuilder() {
    lateinit var binding: SingleMediaBinding
    override fun createBannerView(): ImageView = binding.bannerView
    override fun inflateLayout(context: Context, parent: ViewGroup, adSlotInfo: AdSlotInfo): View {
        // Not attached to parent here; the returned root is added by the caller.
        binding = SingleMediaBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
    override fun createMediaContainer(): ViewGroup = binding.mediaContainer
}
