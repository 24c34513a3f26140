/*
 * Builds a simple native ad view whose create overrides return the title, subtitle, banner and
 * media container from the binding that inflateLayout sets, so inflateLayout must be called before
 * any of them.
 */
package ads.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.render.databinding.NativeSimpleBinding
import app.ui.builder.AbstractViewBuilder
import ad.slot.AdSlotInfo

internal class NativeSimpleAdHolder : AbstractViewBuilder() {

    /**
     * Assigned only in inflateLayout; reading it earlier throws
     * UninitializedPropertyAccessException, and each new inflation replaces the previous binding.
     */
    lateinit var binding: NativeSimpleBinding

    override fun createTitleView(): TextView = binding.titleView

    override fun createSubtitleView(): TextView = binding.subtitleView

    override fun createBannerView(): ImageView = binding.bannerView

    override fun createMediaContainer(): ViewGroup = binding.mediaContainer

    override fun inflateLayout(context: Context, container: ViewGroup, slotInfo: AdSlotInfo): View {
        LayoutInflater.from(context).apply {
            binding = NativeSimpleBinding.inflate(this, container, false)
        }
        return binding.root
    }

}
