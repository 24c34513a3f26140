/*
 * Describes a menu row: a nullable type defaulting to 1, label and hint text, an optional Drawable
 * icon, a count, optional KeyValue attributes, optional MediaItem children and a rank defaulting
 * to -1. Equality and hashing use every property, so nested KeyValue and MediaItem equality
 * decides whether entries match.
 */
package app.media

import android.graphics.drawable.Drawable

class MenuEntry(
    var type: Int? = 1,
    var label: String = "",
    var hint: String = "",
    var icon: Drawable? = null,
    var count: Long = 0L,
    var attributes: KeyValue? = null,
    var children: List<MediaItem>? = null,
    var rank: Int = -1
) {
    
    override fun toString(): String {
        // Shows children only as their size, which prints null when the list is absent. Icon,
        // attributes and rank are not shown.
        return "${o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 20)}$type" +
                "${o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 123)}$label" +
                "${o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 55)}$hint" +
                "${oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 145)}$count" +
                "${oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 182)}${children?.size}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuEntry) return false
        // Drawable does not override equals, so icons match only when both entries hold the same
        // Drawable instance or both are null.
        return type == other.type && label == other.label && hint == other.hint &&
                icon == other.icon && count == other.count &&
                attributes == other.attributes && children == other.children &&
                rank == other.rank
    }

    override fun hashCode(): Int {
        // A null type hashes to 0, the same as type 0, though equals still tells them apart.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (label.hashCode())
        result = 31 * result + (hint.hashCode())
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (count.hashCode())
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + (rank.hashCode())
        return result
    }
}
