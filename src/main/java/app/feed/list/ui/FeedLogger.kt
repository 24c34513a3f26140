/*
 * Holds one ErrorLogger for the feed, tagged with a decoded string and created when FeedLogger is
 * first accessed.
 */
package app.feed.list.ui

import app.log.ErrorLogger
import app.text.cipher.StringDecoder

object FeedLogger {
    val logger: ErrorLogger.Logger = ErrorLogger.forTag(StringDecoder.decode(byteArrayOf(), 0xed))
}
