/*
 * Wraps a ConcurrentLinkedQueue exposed as a plain Java field, and runs a StringDecoder call once
 * when the class initializes.
 */
package app.pool

import app.text.cipher.StringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

class QueuePool<T> {
    @JvmField
    val queue = ConcurrentLinkedQueue<T>()

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 201)
        }
    }
}
