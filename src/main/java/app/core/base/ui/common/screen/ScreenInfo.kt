package app.core.base.ui.common.screen

import android.view.ViewGroup

/** The guide dialog's window size: as wide as the screen, as high as its content. */
object ScreenInfo {
    @JvmStatic
    fun titleRes(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    @JvmStatic
    fun totalSteps(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
