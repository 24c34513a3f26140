/*
 * Loads the hot ad list for the current session through NewsAdLoader.loadCpuAd. Three guards come
 * first: no session, a session that does not match 1, or an empty session id. Each returns a
 * TaggedValue tagged 1 with a decoded message, and no load is attempted.
 */
package ads.click

import codec.strings.StringDecoder
import app.ui.host.fragment.FragmentRouter
import app.playback.model.MediaInfo
import app.playback.model.SessionState
import app.media.TaggedValue
import app.text.cipher.Base64Decoder

class LoadHotLambda(
    private val repository: NewsAdLoader
) {
    suspend fun invoke(): TaggedValue<List<MediaInfo>> {
        val session: SessionState? = FragmentRouter.instance.getCurrentFragment()
        val result: TaggedValue<List<MediaInfo>>? = if (session == null) {
            TaggedValue(1, Base64Decoder.decodeWithKey(byteArrayOf(), 76))
        } else if (!session.matches(1)) {
            TaggedValue(1, StringDecoder.decode(byteArrayOf(), 221))
        } else {
            val sessionId: String = session.id
            if (sessionId.isNotEmpty()) {
                // The slot number is read from primaryAdSlot's text, so a non-numeric value such
                // as "abc" falls back to 1090.
                val slotId: Int = NewsAdLoader.primaryAdSlot.value.toIntOrNull() ?: 1090
                repository.loadCpuAd(1, sessionId, slotId, 19, null)
            } else {
                TaggedValue(1, Base64Decoder.decodeWithKey(byteArrayOf(), 90))
            }
        }
        // When loadCpuAd returns null, the caller still gets a tagged error value instead of null.
        return result ?: TaggedValue(1, StringDecoder.decode(byteArrayOf(), 117))
    }
}
