/*
 * Inflates the video ad template through its view binding and exposes its banner, title, close and
 * media-container views; unlike the other templates it does not override createSubtitleView, so
 * the base builder's version applies.
 */
package app.ads.nativetemplate.holder

import ad.slot.AdSlotInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.playback.ui.databinding.NewsAdTmplMediaVideoBinding
import app.ui.builder.AbstractViewBuilder

/**
 * 广告视图创建 - 媒体视频模板
 */
class NativeAdMediaVideoHolder : AbstractViewBuilder() {

    /**
     * Null until inflateLayout assigns it, so the create methods depend on inflation happening
     * first.
     */
    private var binding: NewsAdTmplMediaVideoBinding? = null
    override fun inflateLayout(context: Context, parent: ViewGroup, adSlotInfo: AdSlotInfo): View {
        // Inflated against parent without attaching, so the caller adds the returned root.
        binding = NewsAdTmplMediaVideoBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding!!.root
    }

    override fun createBannerView(): ImageView? {
        return binding?.bannerView
    }

    override fun createTitleView(): TextView? {
        return binding?.titleView
    }

    override fun createCloseView(): View? {
        return binding?.closeView
    }

    override fun createMediaContainer(): ViewGroup? {
        return binding?.mediaContainer
    }
}
