package app.core.ui.base.util.screen

import android.view.ViewGroup

/** The full-screen dialog's theme and window size. */
object ScreenInfo {
    @JvmStatic
    fun themeResId(): Int = android.R.style.Theme_Black_NoTitleBar_Fullscreen

    @JvmStatic
    fun layoutResId(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
