/*
 * Supplies the shared view builder with an ad layout holding title, subtitle, body, media
 * container, banner and a button, all taken from a generated view binding. Button taps are
 * forwarded to clickListener, and inflateLayout must run before the create methods read the
 * binding.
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
import com.app.main.databinding.TwoBtnImageBinding

class TwoBtnImageHolder : AbstractViewBuilder() {
    lateinit var binding: TwoBtnImageBinding
    /**
     * This is read at tap time, not at inflation, so setting it after inflateLayout still takes
     * effect; while it is null, taps do nothing.
     */
    var clickListener: View.OnClickListener? = null
    override fun inflateLayout(context: Context, parent: ViewGroup, adSlotInfo: AdSlotInfo): View {
        binding = TwoBtnImageBinding.inflate(LayoutInflater.from(context), parent, false)
        // A fresh binding gets its own listener on each inflation, so every inflated layout
        // forwards taps to the same clickListener.
        binding.button.setOnClickListener {
            clickListener?.onClick(it)
        }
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

    override fun createMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }

    override fun createBannerView(): ImageView {
        return binding.banner
    }


}
