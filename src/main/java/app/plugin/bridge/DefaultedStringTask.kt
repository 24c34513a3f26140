/*
 * Wraps a configuration lookup as a Callable, so that each call reads the key from ConfigValues
 * for the stored context.
 */
package app.plugin.bridge

import android.content.Context
import app.sdk.config.ConfigValues
import java.util.concurrent.Callable

open class DefaultedStringTask(
    private val context: Context,
    private val key: String,
    private val fallback: String
) : Callable<String> {
    override fun call(): String {
        // A null result is replaced by the fallback, so call never returns null.
        return ConfigValues
            .getString(context, key, fallback) ?: fallback
    }
}
