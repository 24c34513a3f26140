package com.mc.cpyr.lib_common.game.bank

/** How many decimal places a balance shows ([unit]); the configuration names its unit by that number. */
enum class Decimal(val unit: Int) {
    NO_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3)
}
