package app.json

/** Base of the stored settings objects: remembers when its values were last set; refresh() sets that to now. */
open class Timestamped {
    var timestamp: Long = System.currentTimeMillis()

    open fun refresh() {
        timestamp = System.currentTimeMillis()
    }
}
