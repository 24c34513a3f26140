package com.kit.core.ui.tabs.model

/** The tab labels' look: text size in sp and the colour (state list) resource of their text. */
object TabStyle {
    var textSize: Float = 14.0f
    var colorRes: Int = 0
}
