package com.util.event.helper

import app.debug.events.EventReporter

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object ByteTextBuilder {

    /** The parameters of an event: a map that holds [value] under the bytes' text. */
    @JvmStatic
    fun paramsOf(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes) to value)

    /** Sends the event named by the bytes' text with its [params] to [reporter]. */
    @JvmStatic
    fun report(bytes: ByteArray, key: Int, reporter: EventReporter, params: Map<String, String>) {
        reporter.onEvent(String(bytes), params)
    }
}
