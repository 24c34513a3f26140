package com.tz.gg.appproxy.wk

/** The SDK config update's unique work. */
object SdkConfigUpdateWork {
    const val WORK_NAME = "sdk_config_update"
}
