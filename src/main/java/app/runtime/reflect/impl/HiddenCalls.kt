package app.runtime.reflect.impl

import android.content.res.Resources
import android.util.DisplayMetrics

/** Hidden-string forms that also do something: they decode nothing. */
object HiddenCalls {
    // The decoded text names the metrics that are read; the resources' display metrics are returned.
    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics {
        String(bytes)
        return resources.displayMetrics
    }
}
