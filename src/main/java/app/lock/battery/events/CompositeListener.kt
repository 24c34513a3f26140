/*
 * Fans each lock-state callback out to every registered listener in insertion order. Each callback
 * catches an Exception thrown by any listener and logs it with a decoded message. Handling stops
 * at that point, so listeners after the failing one are not notified for that call.
 */
package app.lock.battery.events

import app.common.support.diag.core.report.ErrorLogger

class CompositeListener : LockStateListener {

    /**
     * The set is public and mutable, so callers add or remove listeners directly. LinkedHashSet
     * keeps registration order and ignores a duplicate add. It is not synchronized, so changing it
     * during a dispatch makes the iteration throw ConcurrentModificationException, which the catch
     * then logs.
     */
    @JvmField
    val listeners = LinkedHashSet<LockStateListener>()

    override fun onEnabledChanged(enabled: Boolean) {
        try {
            // The emptiness check only skips the iteration; an empty set would produce no calls
            // either way.
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onEnabledChanged(enabled) }
            }
        } catch (e: Exception) {
            val bs = byteArrayOf()
            // расшифровка сообщения на месте: каждый байт xor с предыдущим
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (2 xor bs[0].toInt()).toByte()
            ErrorLogger.logError(e, String(bs, Charsets.UTF_8))
        }
    }

    override fun onShow() {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onShow() }
            }
        } catch (e: Exception) {
            val bs = byteArrayOf()
            // расшифровка сообщения на месте: каждый байт xor с предыдущим
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (3 xor bs[0].toInt()).toByte()
            ErrorLogger.logError(e, String(bs, Charsets.UTF_8))
        }
    }

    override fun onHide() {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onHide() }
            }
        } catch (e: Exception) {
            val bs = byteArrayOf()
            // расшифровка сообщения на месте: каждый байт xor с предыдущим
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (179 xor bs[0].toInt()).toByte()
            ErrorLogger.logError(e, String(bs, Charsets.UTF_8))
        }
    }

    override fun onUnlock() {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onUnlock() }
            }
        } catch (e: Exception) {
            val bs = byteArrayOf()
            // расшифровка сообщения на месте: каждый байт xor с предыдущим
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (149 xor bs[0].toInt()).toByte()
            ErrorLogger.logError(e, String(bs, Charsets.UTF_8))
        }
    }

    /**
     * As in the other callbacks, only Exception is caught, so an Error thrown by a listener
     * propagates to the caller.
     */
    override fun onFailure(e: Throwable) {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onFailure(e) }
            }
        } catch (ex: Exception) {
            val bs = byteArrayOf()
            // расшифровка сообщения на месте: каждый байт xor с предыдущим
            for (i in 26 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (193 xor bs[0].toInt()).toByte()
            ErrorLogger.logError(ex, String(bs, Charsets.UTF_8))
        }
    }
}
