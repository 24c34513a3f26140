package app.guard.calls.reflect

import android.content.res.Resources
import android.util.DisplayMetrics

/** Decoder of the code's hidden strings (decodes nothing) whose form also reads the display metrics of [resources]. */
object ReflectiveCalls {
    @JvmStatic
    fun invokeForMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics {
        String(bytes)
        return resources.displayMetrics
    }
}
