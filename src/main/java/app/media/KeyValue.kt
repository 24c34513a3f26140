/*
 * Pairs a string key with a string value, both empty by default, and compares and hashes pairs by
 * both strings.
 */
package app.media

class KeyValue(
    var key: String = "",
    val value: String = ""
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 247)).append(key)
            .append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 121)).append(value)
        // The returned text comes from a helper given the builder.
        return oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oO0O0OOO(byteArrayOf(-31), 200, builder)
    }
    
    override fun hashCode(): Int {
        // Example: key "a" and value "b" give 31*97+98 = 3105. Since key is var, reassigning it
        // changes the hash.
        var result = key.hashCode()
        result = 31 * result + (value.hashCode())
        return result
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValue) return false
        
        return key == other.key && value == other.value
    }
}
