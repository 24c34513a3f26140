/*
 * Supplies the tag under which image-loading messages reach the shared log dispatcher.
 */
package app.imageloader

import app.logging.core.TaggedLogger
import app.text.cipher.StringDecoder

object DefaultImageLogger : TaggedLogger() {
    var defaultTag = StringDecoder.decode(byteArrayOf(), 0xc2)

    override fun getTag(): String = defaultTag
}
