package app.base.core.framework.support.util

import androidx.core.content.ContextCompat
import app.storage2.AppContextHolder

/** Resource look-ups against the application's context. */
object ResUtils {
    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(AppContextHolder.requireApplication(), resId)
}
