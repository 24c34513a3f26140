package app.clock.core

import java.util.concurrent.atomic.AtomicBoolean

/** The app's shared session flags: whether its session is switched on and whether it is running now. */
class SessionState private constructor() {
    @JvmField
    val enabled = AtomicBoolean(false)

    @JvmField
    val active = AtomicBoolean(false)

    companion object {
        private val shared by lazy { SessionState() }

        @JvmStatic
        fun getInstance(): SessionState = shared
    }
}
