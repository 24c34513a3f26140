package app.clock.core

import app.text.strings.ResourceStrings
import common.strings.StringDecoder

object NameTable {
    @JvmField
    val entries = hashMapOf(
        ResourceStrings.decode(byteArrayOf(), 138) to ResourceStrings.decode(byteArrayOf(), 225),
        ResourceStrings.decode(byteArrayOf(), 60) to ResourceStrings.decode(byteArrayOf(), 204),
        ResourceStrings.decode(byteArrayOf(), 141) to ResourceStrings.decode(byteArrayOf(), 22),
        ResourceStrings.decode(byteArrayOf(), 91) to StringDecoder.decode(byteArrayOf(), 228),
    )

    @JvmStatic
    fun resolve(name: String): String {
        return entries[name] ?: name
    }
}
