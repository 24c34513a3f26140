package app.runtime.reflect.access

import android.content.res.Resources
import android.util.DisplayMetrics

/** Hidden-string forms: the bytes as text; [displayMetricsOf] also reads the display metrics of the resources. */
object ByteTextBuilder {
    @JvmStatic
    fun displayMetricsOf(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics {
        String(bytes)
        return resources.displayMetrics
    }
}
