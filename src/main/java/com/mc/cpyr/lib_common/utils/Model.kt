package com.mc.cpyr.lib_common.utils

/** The game models that a link can open the app on. */
enum class Model {
    LOTTERY,
    PHRASE,
    SCRATCH
}
