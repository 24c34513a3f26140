package app.pair

/** A frame range of a scene's Lottie animation, from [startFrame] to [endFrame]. */
class IntPair(val startFrame: Int, val endFrame: Int)
