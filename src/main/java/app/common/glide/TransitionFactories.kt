package app.common.glide

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** The image transitions that the app's Glide loads use. */
object TransitionFactories {
    // cross-fade that also fades in over a placeholder
    @JvmField
    val DEFAULT: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
}
