package app.device.info2

/**
 * Callback that receives a boolean result.
 */
fun interface BoolCallback {
    fun onResult(result: Boolean)
}
