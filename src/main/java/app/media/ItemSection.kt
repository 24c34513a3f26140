/*
 * Holds a section made of an optional KeyValue head, a revision number and a list of MenuEntry
 * rows. Its equality reaches down through each entry to that entry's MediaItem children.
 */
package app.media

class ItemSection(
    head: KeyValue? = null,
    revision: Long = 0L,
    entries: MutableList<MenuEntry>? = null
) {
    var head: KeyValue? = head
    var revision: Long = revision
    var entries: List<MenuEntry>? = entries

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemSection) return false
        // List equality compares entries in order using MenuEntry.equals, so the same entries in a
        // different order make the sections unequal, while two null lists match.
        return head == other.head && revision == other.revision &&
                entries == other.entries
    }

    override fun hashCode(): Int {
        // Mixes the same three fields as equals with multiplier 31, and a null head or list adds
        // 0. All fields are var, so changing one while the section is a hash key changes its hash.
        var result = head?.hashCode() ?: 0
        result = 31 * result + revision.hashCode()
        result = 31 * result + (entries?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder().append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 210)).append(head)
            .append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 218)).append(revision)
            .append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 104))
            .append(entries)
        // The builder goes to a helper, and the helper's result is returned.
        return oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oO00OOO0(byteArrayOf(), 14, builder)
    }
}
