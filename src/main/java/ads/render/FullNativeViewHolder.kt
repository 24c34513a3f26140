/*
 * Builds the full-screen native ad template. inflateLayout inflates the binding and starts a
 * looping animation layer, and each create override hands one bound view or the media container to
 * AbstractViewBuilder. Every create method reads the lateinit binding, so it must run only after
 * inflateLayout, or Kotlin throws UninitializedPropertyAccessException.
 */
package ads.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import app.cipher.StringDecoder
import app.ui.builder.AbstractViewBuilder
import ad.slot.AdSlotInfo
import sdk.ads.render.databinding.FullNativeBinding
import app.text.cipher.Base64Decoder

/**
 * 全屏原生模板
 */
class FullNativeViewHolder : AbstractViewBuilder() {
    lateinit var binding: FullNativeBinding
    override fun createCloseView(): View = binding.closeView
    override fun createTitleView(): TextView = binding.titleView
    override fun createBannerView(): ImageView = binding.bannerView
    override fun createBodyView(): TextView = binding.bodyView
    override fun createIconView(): ImageView = binding.iconView
    override fun inflateLayout(context: Context, parent: ViewGroup, adSlotInfo: AdSlotInfo): View {
        // attachToRoot is false, so parent only supplies layout params and the returned root is
        // left for the caller to add.
        binding = FullNativeBinding.inflate(LayoutInflater.from(context), parent, false)
        // 动画图层
        val animationView = binding.animationView
        // The asset folder and the animation come from decoder calls, and the folder is assigned
        // before the animation is loaded and played.
        animationView.imageAssetsFolder = Base64Decoder.decodeWithKey(byteArrayOf(), 21)
        animationView.setAnimation(StringDecoder.decode(byteArrayOf(), 18))
        // Animation.INFINITE (-1) makes the animation repeat without end rather than play once.
        animationView.repeatCount = Animation.INFINITE
        animationView.playAnimation()
        return binding.root
    }
    override fun createMediaContainer(): ViewGroup = binding.mediaContainer
}
