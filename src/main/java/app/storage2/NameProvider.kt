/*
 * Supplies TaggedLogger's tag from a mutable name, so reassigning name changes later getTag
 * results.
 */
package app.storage2

import app.logging.core.TaggedLogger
import app.strings.decode.core.TextDecoder

object NameProvider: TaggedLogger() {

    @JvmField
    var name = TextDecoder.decode(byteArrayOf(), 63)
    override fun getTag(): String = name
}
