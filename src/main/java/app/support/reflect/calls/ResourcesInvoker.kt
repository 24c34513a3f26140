package app.support.reflect.calls

import android.content.res.Resources
import android.util.DisplayMetrics

/** Hidden-string form that also reads the display metrics: it decodes nothing. */
object ResourcesInvoker {
    // The decoded text names the call made on the resources; their display metrics are returned.
    @JvmStatic
    fun invokeOn(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics {
        String(bytes)
        return resources.displayMetrics
    }
}
