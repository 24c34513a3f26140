package app.core.display.ByteTextBuilder

import android.content.res.Resources
import android.util.DisplayMetrics

/** Hidden-string form that also reads the display metrics: it decodes nothing. */
object StringBuilderDecoder {
    // The decoded text names the metrics that are read; the resources' display metrics are returned.
    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics {
        String(bytes)
        return resources.displayMetrics
    }
}
