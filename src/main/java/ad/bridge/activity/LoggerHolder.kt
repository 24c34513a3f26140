/*
 * Lazily created singleton carrying an atomic started flag; the companion's init runs a resource
 * decode when the companion first loads.
 */
package ad.bridge.activity

import java.util.concurrent.atomic.AtomicBoolean

import app.support.strings.res.decode.ResourceStrings

class LoggerHolder private constructor() {
    val started = AtomicBoolean(false)

    companion object {
        val instance by lazy { LoggerHolder() }

        init {
            ResourceStrings.decode(byteArrayOf(), 0)
        }
    }
}
