package com.tz.gg.appproxy

/** Whether the debug console's logging is on (set from the console's switch). */
object ConsoleSwitch {
    @Volatile
    @JvmStatic
    var enabled = false
}
