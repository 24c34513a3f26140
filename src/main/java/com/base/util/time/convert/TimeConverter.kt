package com.base.util.time.convert

import java.util.concurrent.TimeUnit

/** Time unit conversions. */
object TimeConverter {
    /** Seconds as milliseconds. */
    @JvmStatic
    fun toMillis(seconds: Long): Long = TimeUnit.SECONDS.toMillis(seconds)
}
