/*
 * Builds a tip-style native ad view whose create overrides return title, banner, icon and close
 * views from the binding that inflateLayout creates, so inflation must come first.
 */
package ads.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.render.databinding.NativeTipBinding
import app.ui.builder.AbstractViewBuilder
import ad.slot.AdSlotInfo

internal class NativeTipAdHolder : AbstractViewBuilder() {

    /**
     * Unset until inflateLayout runs, so any create call before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NativeTipBinding

    override fun createTitleView(): TextView = binding.titleView

    override fun createBannerView(): ImageView = binding.bannerView

    override fun createIconView(): ImageView = binding.iconView

    override fun createCloseView(): View = binding.closeView

    override fun inflateLayout(context: Context, container: ViewGroup, slotInfo: AdSlotInfo): View {
        LayoutInflater.from(context).apply {
            // The container only supplies layout params here; the root is not attached to it.
            binding = NativeTipBinding.inflate(this, container, false)
        }
        return binding.root
    }

}
