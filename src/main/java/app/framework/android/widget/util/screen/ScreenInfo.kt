/*
 * Reads the display width in pixels from the system Resources, not from an activity's own
 * configuration.
 */
package app.framework.android.widget.util.screen

import android.content.res.Resources

/** The display's size. */
object ScreenInfo {
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
