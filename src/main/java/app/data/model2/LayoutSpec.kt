/*
 * Plain value holder describing a layout by its size, two PhraseEntry endpoints, a label, a list
 * of Tag items and a list of NamedFlag entries. Equality and hashing are structural over all seven
 * properties, so comparing two specs also compares every Tag and NamedFlag through their own
 * equals.
 */
package app.data.model2

import app.data.geometry.PhraseEntry
import app.text.decode.keyed.impl.KeyedStringDecoder.decodeWithKey
import app.text.finish.core.impl.BuilderFinisher.finishBuilder
import shared.text.StringDecoder.decodeString

class LayoutSpec(
    val width: Int,
    val height: Int,
    val start: PhraseEntry,
    val end: PhraseEntry,
    val label: String,
    val items: List<Tag>,
    val entries: List<NamedFlag>
) {
    /**
     * Lists compare element by element in order, so the same tags in a different order make the
     * specs unequal.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is LayoutSpec &&
                        width == other.width && height == other.height &&
                        start == other.start && end == other.end &&
                        label == other.label && items == other.items &&
                        entries == other.entries)

    /**
     * Each property is folded in declaration order with multiplier 31; for example width 2 and
     * height 3 give 2*31+3 = 65 before start is mixed in. Mutating a Tag or NamedFlag inside the
     * lists changes this value.
     */
    override fun hashCode(): Int =
        (((((((width * 31 + height) * 31 + start.hashCode()) * 31 + end.hashCode()) * 31 + label.hashCode()) * 31 + items.hashCode()) * 31) + entries.hashCode())

    override fun toString(): String {
        // Each field value is appended after a fragment produced by decodeString or decodeWithKey.
        val builder = StringBuilder()
            .append(decodeString(byteArrayOf(), 141)).append(width)
            .append(decodeString(byteArrayOf(), 121)).append(height)
            .append(decodeWithKey(byteArrayOf(), 199)).append(start)
            .append(decodeString(byteArrayOf(), 74)).append(end)
            .append(decodeWithKey(byteArrayOf(), 6)).append(label)
            .append(decodeString(byteArrayOf(), 140)).append(items)
            .append(decodeString(byteArrayOf(), 194)).append(entries)
        return finishBuilder(byteArrayOf(13), 36, builder)
    }
}
