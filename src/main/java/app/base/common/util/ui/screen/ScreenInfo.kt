package app.base.common.util.ui.screen

import android.content.res.Resources

/** Sizes of the ads that a web page embeds. */
object ScreenInfo {

    /** The space an ad embedded in an article keeps to each side of the page: 16 dp. */
    @JvmStatic
    fun sidePadding(): Int = (16 * Resources.getSystem().displayMetrics.density).toInt()
}
