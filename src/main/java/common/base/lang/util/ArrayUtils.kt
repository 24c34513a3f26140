package common.base.lang.util

/** The clean-up steps' wait: suspends the coroutine for [millis]. */
object ArrayUtils {
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
