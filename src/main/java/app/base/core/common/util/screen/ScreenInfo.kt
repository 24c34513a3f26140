package app.base.core.common.util.screen

import androidx.fragment.app.DialogFragment
import com.mc.cpyr.lib_common.R

/** The window look of the game dialogs: their theme and their window style (no title). */
object ScreenInfo {
    @JvmStatic
    fun dialogThemeResId(): Int = R.style.LibCommonDialog

    @JvmStatic
    fun windowStyleResId(): Int = DialogFragment.STYLE_NO_TITLE
}
