/*
 * Fans messages and named events out to every registered EventReporter. It is also an
 * EventReporter itself, so it can be passed where one is expected, and each static wrapper ends in
 * the same listener loops.
 */
package app.debug.cache

import java.util.concurrent.CopyOnWriteArrayList
import app.base.util.log.ErrorLogger
import app.debug.events.EventReporter
import app.text.decode.TextDecoder

object EventDispatcher : EventReporter {
    /**
     * Copy-on-write, so each dispatch iterates a snapshot, and a listener added mid-dispatch
     * neither breaks the loop nor receives that event.
     */
    val listeners = CopyOnWriteArrayList<EventReporter>()

    // The forms the program's callers use: the dispatcher itself, a message, an event with its parameters.
    @JvmStatic
    val instance: EventDispatcher
        get() = this

    @JvmStatic
    fun log(message: String) = onMessage(message)

    @JvmStatic
    fun dispatch(name: String, params: Map<String, String>) = dispatchEvent(name, params)

    @JvmStatic
    fun dispatchEvent(name: String, params: Map<String, String>) =
        listeners.forEach { it.onEvent(name, params) }

    // Registers at most one listener per listener class.
    fun addListener(listener: EventReporter) {
        // isInstance also rejects a listener whose class extends an already registered listener's
        // class, so a subclass instance cannot join after its parent.
        val existing = listeners.firstOrNull { it::class.java.isInstance(listener) }
        if (existing == null) {
            listeners.add(listener)
        } else {
            ErrorLogger.log(
                TextDecoder.decode(
                    byteArrayOf(),
                    211
                ) + listener::class.java + "}"
            )
        }
    }

    @JvmStatic
    fun onEvent(name: String) = onEvent(name, emptyMap())

    override fun onEvent(name: String, params: Map<String, String>) = listeners.forEach {
        it.onEvent(name, params)
    }

    override fun onMessage(message: String) = listeners.forEach { it.onMessage(message) }
}
