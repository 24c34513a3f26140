/*
 * Reports feed list events: success and error dispatch a named event with their argument through
 * EventReporter, while share and refresh each write a session log line and send a message to
 * EventReporter.instance. Every string is rebuilt at call time from a byte array by one XOR chain.
 */
package app.feed.list.ui

import app.feed.list.ui.EventHandlers.EventDispatcher
import app.debug.cache.EventDispatcher as EventReporter
import app.lock.battery.events.SessionFactory

class ReportLogger(activity: String) : EventDispatcher {
    override fun onOpenUrl(title: String) {
    }

    override fun onClear() {

    }

    override fun onSuccess(id: Any?) {
        val bytes = byteArrayOf()
        // Runs from the last index down so each byte is XORed with its still-encoded predecessor;
        // the first byte has none, so it is XORed with a fixed constant instead.
        for (i in 11 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 108).toByte()
        EventReporter.dispatchEvent(String(bytes, Charsets.UTF_8), toMap(id))
    }

    override fun onDone() { }

    override fun onLoadMore() { }

    override fun onShare(message: String) {
        val session = SessionFactory.createPrimarySession()
        // The log text and the message below use identical loop bounds and constant.
        val logBytes = byteArrayOf()
        for (i in 15 downTo 1) {
            logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
        }
        logBytes[0] = (logBytes[0].toInt() xor 27).toByte()
        session.log(String(logBytes, Charsets.UTF_8))
        val messageBytes = byteArrayOf()
        for (i in 15 downTo 1) {
            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
        }
        messageBytes[0] = (messageBytes[0].toInt() xor 27).toByte()
        EventReporter.instance.onMessage(String(messageBytes, Charsets.UTF_8))
    }

    override fun onError(errorCode: Any?) {
        val bytes = byteArrayOf()
        // Same chain over indices 12 down to 0, with its own constant.
        for (i in 12 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 177).toByte()
        EventReporter.dispatchEvent(String(bytes, Charsets.UTF_8), toMap(errorCode))
    }

    override fun onRefresh() {
        val session = SessionFactory.createPrimarySession()
        val logBytes = byteArrayOf()
        // Same scheme as onShare, here over indices 14 down to 0.
        for (i in 14 downTo 1) {
            logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
        }
        logBytes[0] = (logBytes[0].toInt() xor 118).toByte()
        session.log(String(logBytes, Charsets.UTF_8))
        val messageBytes = byteArrayOf()
        for (i in 14 downTo 1) {
            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
        }
        messageBytes[0] = (messageBytes[0].toInt() xor 118).toByte()
        EventReporter.instance.onMessage(String(messageBytes, Charsets.UTF_8))
    }
}
