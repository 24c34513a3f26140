package app.animation.core

/** Lottie's composition under the name the animation loaders import. */
typealias LottieComposition = com.airbnb.lottie.LottieComposition
