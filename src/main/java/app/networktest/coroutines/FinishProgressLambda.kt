/*
 * Waits 200 ms, then sets progress to 100 and reports success.
 */
package app.networktest.coroutines

import kotlinx.coroutines.delay

/**
 * 结束进度
 */
suspend fun finishProgress(viewModel: NetworkTestViewModel): Boolean {
    delay(100L * 2)
    viewModel.progress.value = 100f

    return true
}
