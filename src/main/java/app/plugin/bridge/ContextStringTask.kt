/*
 * Reads one fixed configuration key through DefaultedStringTask, returning the fallback, empty by
 * default, when nothing is found.
 */
package app.plugin.bridge

import android.content.Context

class ContextStringTask(
    context: Context,
    fallback: String = ""
) : DefaultedStringTask(
    context = context,
    key = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 105),
    fallback = fallback
)
