/*
 * Follows the same guarded flow as the other hot loader, with three differences. The channel and
 * tag come from the constructor, the slot comes from fallbackAdSlot, and 15 is passed to loadCpuAd
 * instead of 19.
 */
package ads.click

import codec.strings.StringDecoder
import app.ui.host.fragment.FragmentRouter
import app.playback.model.MediaInfo
import app.playback.model.SessionState
import app.media.TaggedValue
import app.text.cipher.Base64Decoder

/**
 * Loads the hot news list for a channel, or returns an error result when no usable configuration is available.
 */
class LoadHotNewsLambda(
    private val repository: NewsAdLoader,
    private val channel: Int,
    private val tag: String
) {
    suspend fun invoke(): TaggedValue<List<MediaInfo>> {
        val session: SessionState? = FragmentRouter.instance.getCurrentFragment()
        // The checks run in order: a missing session, a session not matching 1, and then an empty
        // id. Each one short-circuits to an error tagged 1.
        val result: TaggedValue<List<MediaInfo>>? = if (session == null) {
            TaggedValue(1, Base64Decoder.decodeWithKey(byteArrayOf(), 193))
        } else if (!session.matches(1)) {
            TaggedValue(1, StringDecoder.decode(byteArrayOf(), 253))
        } else {
            val sessionId: String = session.id
            if (sessionId.isNotEmpty()) {
                // Unparsable slot text such as an empty string yields 1022.
                val slotId: Int = NewsAdLoader.fallbackAdSlot.value.toIntOrNull() ?: 1022
                repository.loadCpuAd(channel, sessionId, slotId, 15, tag)
            } else {
                TaggedValue(1, StringDecoder.decode(byteArrayOf(), 15))
            }
        }
        // A null result from loadCpuAd is turned into an error value, so invoke never returns
        // null.
        return result ?: TaggedValue(1, Base64Decoder.decodeWithKey(byteArrayOf(), 144))
    }
}
