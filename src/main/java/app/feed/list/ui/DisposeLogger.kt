/*
 * Logs a fixed decoded message to a secondary session each time it receives a Disposable. The
 * Disposable itself is never read or disposed here.
 */
package app.feed.list.ui

import app.lock.battery.events.SessionFactory
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object DisposeLogger : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        val logger = SessionFactory.createSecondarySession()
        // Chained XOR decoding, from the last byte down to the first
        val bytes = byteArrayOf()
        var index = 26
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (132 xor bytes[0].toInt()).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
    }
}
