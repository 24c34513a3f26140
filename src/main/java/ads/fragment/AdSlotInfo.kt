/*
 * Holds a mutable slot id, name and type, compared and hashed by value over all three fields and
 * rendered as labelled text.
 */
package ads.fragment

import app.text.codec.strings.ResourceStrings
import app.text.builder.bytes.ByteTextBuilder

/** 广告位标识三元组 */
class AdSlotInfo(
    @JvmField var slotId: String,
    @JvmField var slotName: String,
    @JvmField var slotType: String
) {
    /**
     * The no-argument form sets all three fields to empty strings.
     */
    constructor() : this("", "", "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSlotInfo) return false
        return slotId == other.slotId && slotName == other.slotName && slotType == other.slotType
    }

    /**
     * Uses the usual 31 multiplier, matching equals; reassigning any field changes the hash.
     */
    override fun hashCode(): Int =
        (((slotId.hashCode() * 31 + slotName.hashCode()) * 31 + slotType.hashCode()))

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ResourceStrings.decode(byteArrayOf(), 80)).append(slotId)
            .append(ResourceStrings.decode(byteArrayOf(), 86)).append(slotName)
            .append(ResourceStrings.decode(byteArrayOf(), 232)).append(slotType)
        // The labelled builder is handed over to produce the final string.
        return ByteTextBuilder.appendAndBuild(byteArrayOf(-65), 150, builder)
    }
}
