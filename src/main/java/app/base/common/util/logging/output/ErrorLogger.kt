/*
 * Hands out a new TagLogger on each call to withTag; each of its four methods writes at the
 * android.util.Log level of the same name under that tag.
 */
package app.base.common.util.logging.output

import android.util.Log

/** Logs under a tag */
object ErrorLogger {
    class TagLogger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }
    }

    @JvmStatic
    fun withTag(tag: String): TagLogger = TagLogger(tag)
}
