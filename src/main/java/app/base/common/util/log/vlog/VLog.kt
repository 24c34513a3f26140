/*
 * Each call to scoped builds a new Scope, which writes only info lines under its tag.
 */
package app.base.common.util.log.vlog

import android.util.Log

/** Scoped loggers over android.util.Log. */
object VLog {
    class Scope(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }
    }

    @JvmStatic
    fun scoped(tag: String): Scope = Scope(tag)
}
