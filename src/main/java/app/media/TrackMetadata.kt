/*
 * Describes a track by id, title, duration in milliseconds, artist, album and an optional artwork
 * Uri. The id, title and duration are fixed at construction, while artist, album and artwork can
 * be reassigned. Equality and hashing cover all six fields, so changing a mutable field also
 * changes the hash code.
 */
package app.media

import android.net.Uri
import app.text.builder.StringBuilders
import app.text.cipher.TextCipher
import strings.decoder.StringDecoder

class TrackMetadata(
    val id: Long = 0L,
    val title: String = "",
    val durationMs: Long = 0L,
    var artist: String = "",
    var album: String = "",
    var artwork: Uri? = null
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // All six fields must match, and artwork counts as matching when both sides are null.
            other is TrackMetadata -> id == other.id
                    && title == other.title
                    && durationMs == other.durationMs
                    && artist == other.artist
                    && album == other.album
                    && artwork == other.artwork
            else -> false
        }
    }

    /**
     * Because artist, album and artwork are var, an instance used as a hash map key or set element
     * must not be changed after insertion, or later lookups will miss it.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + durationMs.hashCode()
        result = 31 * result + artist.hashCode()
        result = 31 * result + album.hashCode()
        // Artwork is the only nullable field, so it alone falls back to 0.
        result = 31 * result + (artwork?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 192)).append(id)
            .append(TextCipher.decode(byteArrayOf(), 71)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 126)).append(durationMs)
            .append(StringDecoder.decode(byteArrayOf(), 160)).append(artist)
            .append(TextCipher.decode(byteArrayOf(), 135)).append(album)
            .append(TextCipher.decode(byteArrayOf(), 147)).append(artwork)
        return StringBuilders.finishWithDecoded(byteArrayOf(), 190, builder)
    }
}
