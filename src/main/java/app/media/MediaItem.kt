/*
 * Describes one media item: text fields, numeric offset, length, duration and size, a path, an
 * optional app.gallery.model.MediaItem owner and Uri, and a state that defaults to -1. Equality
 * and hashing cover all eleven properties. The text form covers only seven of them.
 */
package app.media

import android.net.Uri

class MediaItem(
    var title: String = "",
    var offset: Int = 0,
    var length: Int = 0,
    var subtitle: String = "",
    var description: String = "",
    var duration: Long = 0L,
    var size: Long = 0,
    var path: String = "",
    var owner: app.gallery.model.MediaItem? = null,
    var state: Int = -1,
    var uri: Uri? = null
) {
    /**
     * Leaves out duration, owner, state and uri, so two items that print the same can still be
     * unequal.
     */
    override fun toString(): String {
        return oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 128) + title +
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 247) + offset +
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 16) + length +
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 46) + subtitle +
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 141) + description +
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 163) + size +
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 147) + path
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItem) return false
        // owner is matched by app.gallery.model.MediaItem equality and uri by Uri.equals, so both
        // must be null or match for items to be equal.
        return title == other.title && offset == other.offset && length == other.length &&
                subtitle == other.subtitle && description == other.description &&
                duration == other.duration && size == other.size && path == other.path &&
                owner == other.owner && state == other.state && uri == other.uri
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Int fields such as offset, length and state are added directly, and the multiply by 31
        // simply wraps on Int overflow.
        result = 31 * result + offset
        result = 31 * result + length
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + description.hashCode()
        // Long.hashCode xors the upper and lower 32 bits, so a duration below 2^31 hashes to
        // itself; for example, 5000L gives 5000.
        result = 31 * result + duration.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + state
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }


}
