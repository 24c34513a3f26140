package app.base.ui

import android.content.res.Resources

/** Sizes of the pages that show a flow's ad over the screen. */
object ScreenInfo {

    /** The space a centred ad page keeps to each edge of the screen: 24 dp. */
    @JvmStatic
    val margin: Int
        get() = (24 * Resources.getSystem().displayMetrics.density).toInt()
}
