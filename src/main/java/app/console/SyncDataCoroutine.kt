/*
 * Copies DebugToggle.isDebugEnabled() into the view model's stateLiveData; setting value directly
 * needs the main thread.
 */
package app.console

import app.debug.cache.DebugToggle
import kotlinx.coroutines.CoroutineScope

class SyncDataCoroutine(val viewModel: ConsoleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.stateLiveData.value = DebugToggle.isDebugEnabled()
    }
}
