/*
 * Bundles a numeric type, a source string, seven text fragments and a result flag into one value.
 * equals and hashCode cover exactly those constructor properties, while position and text stay
 * outside both. Several fragments are var and feed hashCode, so reassigning one after the Token is
 * stored in a hash-based collection leaves it filed under its old hash.
 */
package app.ads.model

import app.text.cipher.StringDecoder
import app.text.format.ByteTextBuilder
import strings.codec.TextDecoder

/**
 * 由多个文本片段组成的数据模型。
 */
class Token(
    val type: Int,
    val source: String,
    val lead: CharSequence,
    var indent: CharSequence,
    var trail: CharSequence,
    var marker: CharSequence,
    var suffix: CharSequence,
    var body: CharSequence,
    var title: CharSequence,
    var result: Boolean = true
) {
    /**
     * Starts at -1 and, like text, is ignored by equals, hashCode and toString.
     */
    var position = -1
    var text: CharSequence = TextDecoder.decode(byteArrayOf(), 3)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Token) return false

        if (type != other.type) return false
        if (source != other.source) return false
        // CharSequence fields compare through the implementation's equals, so a String and a
        // StringBuilder holding the same characters are unequal.
        if (lead != other.lead) return false
        if (indent != other.indent) return false
        if (trail != other.trail) return false
        if (marker != other.marker) return false
        if (suffix != other.suffix) return false
        if (body != other.body) return false
        if (title != other.title) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Named result1 because result already names the Boolean property, and it starts from type
        // since an Int is its own hash.
        var result1 = type
        result1 = 31 * result1 + source.hashCode()
        result1 = 31 * result1 + lead.hashCode()
        result1 = 31 * result1 + indent.hashCode()
        result1 = 31 * result1 + trail.hashCode()
        result1 = 31 * result1 + marker.hashCode()
        result1 = 31 * result1 + suffix.hashCode()
        result1 = 31 * result1 + body.hashCode()
        result1 = 31 * result1 + title.hashCode()
        // The flag is the last term and adds 1 for true, 0 for false, so two tokens differing only
        // in result have hashes exactly 1 apart.
        result1 = 31 * result1 + (if (result) 1 else 0)
        return result1
    }

    /**
     * Appends decoded labels before each constructor property in declaration order, then hands the
     * builder to ByteTextBuilder.finish for the String.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 174))
            .append(type).append(TextDecoder.decode(byteArrayOf(), 122))
            .append(source)
            .append(TextDecoder.decode(byteArrayOf(), 163))
            .append(lead)
            .append(TextDecoder.decode(byteArrayOf(), 106))
            .append(indent)
            .append(TextDecoder.decode(byteArrayOf(), 248)).append(trail)
            .append(TextDecoder.decode(byteArrayOf(), 8)).append(marker)
            .append(TextDecoder.decode(byteArrayOf(), 88)).append(suffix)
            .append(StringDecoder.decode(byteArrayOf(), 241)).append(body)
            .append(StringDecoder.decode(byteArrayOf(), 190)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 252)).append(result)
        return ByteTextBuilder.finish(byteArrayOf(), 20, builder)
    }
}
