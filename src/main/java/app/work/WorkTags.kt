/*
 * Holds the log tag shared by the work code, such as WorkThrottle.
 */
package app.work

import telrevex.decoder.StringDecoder

/**
 * 日志标签。
 */
object WorkTags {

    val TAG: String = StringDecoder.decode(byteArrayOf(), 177)
}
