package app.api.network

// Runs the block and prints any failure instead of rethrowing it
suspend fun launchBlock(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
