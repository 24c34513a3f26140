package com.mc.cpyr.guide.config

import android.view.View

/** A guide's settings, filled by [com.mc.cpyr.guide.Guide.Builder]. */
class Configuration {
    /** The view the guide points at: the mask leaves a hole around it. */
    var targetView: View? = null

    /** The mask's opacity, 0 (clear) to 255 (black). */
    var alpha = 255

    /** The radius (px) of the hole's corners. */
    var highTargetCorner = 0

    /** How far (px) the hole reaches beyond the target on each side. */
    var highTargetPadding = 0

    /** Whether taps off the target go through the mask to the activity. */
    var outsideTouchable = false

    /** Whether a tap on the mask dismisses the guide. */
    var autoDismiss = true
}
