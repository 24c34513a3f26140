package com.mc.cpyr.lib_common.utils.anim

/** The kinds of tween, in the order of their animators (rotation, value, scale, alpha) and the zoom of ZoomHelper. */
enum class AnimType {
    ROTATION,
    VALUE,
    SCALE,
    ALPHA,
    ZOOM
}
