package ad.bridge.activity

import java.util.concurrent.atomic.AtomicBoolean

import app.support.strings.res.decode.ResourceStrings

class LoggerHolder private constructor() {
    private val initialized = AtomicBoolean(false)

    companion object {
        private val logger by lazy { LoggerHolder() }

        init {
            ResourceStrings.decode(byteArrayOf(), 0)
        }
    }
}
