/*
 * Builds a news-style native ad view: inflateLayout inflates the binding and returns its root, and
 * the create overrides return title, body, banner and media container from that binding, so
 * inflateLayout must run first.
 */
package ads.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.render.databinding.NativeNewsBinding
import app.ui.builder.AbstractViewBuilder
import ad.slot.AdSlotInfo

internal class NativeNewsAdHolder : AbstractViewBuilder() {

    lateinit var binding: NativeNewsBinding

    override fun createTitleView(): TextView = binding.titleView

    override fun createBodyView(): TextView? = binding.bodyView

    override fun createBannerView(): ImageView = binding.bannerView

    override fun createMediaContainer(): ViewGroup = binding.mediaContainer

    override fun inflateLayout(context: Context, container: ViewGroup, slotInfo: AdSlotInfo): View {
        LayoutInflater.from(context).apply {
            // Passing false uses the container only for layout params; the returned root stays
            // detached for the caller to add.
            binding = NativeNewsBinding.inflate(this, container, false)
        }
        return binding.root
    }

}
