/*
 * Adapts a callback-style Consumer to a coroutine by resuming the held continuation with the value
 * that accept receives.
 */
package ads.click

import app.playback.model.MediaInfo
import app.media.Consumer
import app.media.TaggedValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SuspendResultConsumer<T>(
    private val continuation: Continuation<TaggedValue<List<MediaInfo>>>
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // At runtime only the TaggedValue class is checked, not the list's element type. accept
        // must be called at most once, because a continuation cannot be resumed twice.
        @Suppress("UNCHECKED_CAST")
        continuation.resume(value as TaggedValue<List<MediaInfo>>)
    }
}
