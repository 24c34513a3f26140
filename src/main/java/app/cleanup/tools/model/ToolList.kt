/*
 * Wraps a nullable list of tool items and gives the wrapper value equality based on that list.
 */
package app.cleanup.tools.model

class ToolList(@JvmField var items: List<ToolItem>?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ToolList) {
            // List equality compares elements pairwise with their own equals, and two null lists
            // also count as equal.
            if (items == other.items) {
                return true
            }
        }
        return false
    }

    /**
     * A null list hashes to 0, which matches equals treating two null lists as equal.
     */
    override fun hashCode(): Int = items?.hashCode() ?: 0

    override fun toString(): String = oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oO00OOO0(
        byteArrayOf(), 31,
        StringBuilder()
            .append(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 56)).append(items)
    )
}
