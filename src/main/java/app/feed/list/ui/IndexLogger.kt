/*
 * Logs a line for an integer index through a new secondary session. The line is built from a
 * decoded prefix, a decoded separator, the index and a closing bracket.
 */
package app.feed.list.ui

import app.lock.battery.events.SessionFactory
import app.text.cipher.StringDecoder

object IndexLogger : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        val session = SessionFactory.createSecondarySession()
        val builder = StringBuilder()
        // Restores the message bytes in place
        val bs = byteArrayOf()
        var i1 = 18
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (247 xor bs[0].toInt()).toByte()
        // The pieces are appended in order, so for index 5 the line ends with the separator text
        // followed by 5].
        session.log(builder.append(String(bs, Charsets.UTF_8)).append(StringDecoder.decode(byteArrayOf(-82, -11), 142)).append(index).append(']').toString())
    }
}
