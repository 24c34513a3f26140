package app.core.common.lib.util.cache

/** A value kept for [ttlMillis] after it is put; older values count as absent. */
class ExpiringCache<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var putAt = 0L

    @Synchronized
    fun get(): T? = if (System.currentTimeMillis() - putAt < ttlMillis) value else null

    @Synchronized
    fun put(value: T) {
        this.value = value
        putAt = System.currentTimeMillis()
    }
}
