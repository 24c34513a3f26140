package app.debug.cache.config

import android.util.Log

/** The app's event statistics: each event, with its parameters, goes to the statistics log. */
object ConfigSource {
    private const val TAG = "ConfigSource"

    @JvmStatic
    fun report(event: String, params: Map<String, String>) {
        Log.i(TAG, "$event $params")
    }

    @JvmStatic
    fun report(event: String) = track(event)

    @JvmStatic
    fun track(event: String) {
        Log.i(TAG, event)
    }
}
