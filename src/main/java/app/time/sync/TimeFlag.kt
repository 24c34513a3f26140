/*
 * Holds no state; its initializer creates an AtomicBoolean without storing it.
 */
package app.time.sync

import java.util.concurrent.atomic.AtomicBoolean

class TimeFlag {
    init {
        AtomicBoolean(false)
    }
}
