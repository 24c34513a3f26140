package app.animation.core

import com.airbnb.lottie.LottieListener

/** A listener for a Lottie load's result, as a class its callers extend. */
abstract class GuideHolder<T> : LottieListener<T>
