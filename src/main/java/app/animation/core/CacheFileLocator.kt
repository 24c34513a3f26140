package app.animation.core

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask

/** Loads a Lottie animation that the app ships under [name] in its assets. */
object CacheFileLocator {
    @JvmStatic
    fun load(context: Context, name: String): LottieTask<LottieComposition> =
        LottieCompositionFactory.fromAsset(context, name)
}
