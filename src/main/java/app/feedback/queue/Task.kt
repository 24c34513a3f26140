/*
 * Turns broadcast intents into StateEvent objects and passes each one to a single lazily created
 * EventSubject that is shared by every receiver instance. In onReceive, the update action fills
 * value and level from extras and leaves type at 0. The two state actions set type to 2 or 4. For
 * those two actions, reportStatus checks the SessionState flags and may send a message through
 * EventDispatcher before the event is dispatched.
 */
package app.feedback.queue

import app.text.cipher.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

class Task(
    val label: String,
    val priority: Int
) {
    /**
     * The counter sits in the companion, so every Task in the process draws from one shared
     * sequence.
     */
    companion object {
        @JvmField
        val nextId = AtomicInteger(1)
    }

    /**
     * getAndIncrement gives each instance a distinct serial, even across threads: the first Task
     * gets 1, the next gets 2, and so on.
     */
    val serial = nextId.getAndIncrement()

    var callback: Runnable? = null

    var state = 1

    override fun toString(): String {
        return buildString {
            append('{')
            append(label)
            append(':')
            append(priority)
            append(StringDecoder.decode(byteArrayOf(), 87))
            append(serial)
            append(':')
            append(hashCode())
            append('}')
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Task) return false
        // Equality ignores serial, callback and state, so two tasks with the same label and
        // priority compare equal even though their serials differ.
        return label == other.label && priority == other.priority
    }

    override fun hashCode(): Int {
        // This matches equals by hashing only label and priority, for example label "a" with
        // priority 2 gives 31*97+2 = 3009.
        var result = label.hashCode()
        result = 31 * result + priority
        return result
    }
}
