package app.gallery.common.util

import android.content.res.Resources
import app.context.Resources2

/** The application's resources, for the gallery's screens. */
object ResourceUtils {
    @JvmStatic
    fun getResources(): Resources = Resources2
}
