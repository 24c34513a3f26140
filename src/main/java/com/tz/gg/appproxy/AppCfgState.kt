package com.tz.gg.appproxy

/** The outcome of the SDK's ad config load: its result code, null while none has come in (0 is success). */
class AppCfgState(private val code: Int?) {
    fun isSuccess(): Boolean = code == 0

    fun isFailure(): Boolean = code != null && code != 0
}
