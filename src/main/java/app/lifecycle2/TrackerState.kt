package app.lifecycle2

import TelreVex.decoder.StringDecoder
import TelreVex.observable.CallbackList

/**
 * Holds an observable flag behind a lazily created shared instance
 */
class TrackerState private constructor() {

    @JvmField val hasResumedActivity = CallbackList(false)

    companion object {
        // Lazily created shared instance
        @JvmField val lazyInstance = lazy { TrackerState() }

        // Runs once when the class is loaded; the decoded value is not kept
        init {
            StringDecoder.decode(byteArrayOf(), 2)
        }
    }
}
