/*
 * Waits two seconds on the IO dispatcher, then, back in the caller's context, hands the header's
 * source to the fragment's setThemes.
 */
package app.home.header

import app.media.QueueSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LoadHeaderCoroutine(
    private val fragment: HomeHeaderFragment,
    private val header: QueueSettings,
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            delay(2000)
        }
        fragment.setThemes(header.source)
    }
}
