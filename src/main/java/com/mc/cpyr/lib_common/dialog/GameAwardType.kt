package com.mc.cpyr.lib_common.dialog

/** What a game pays out: gold coins, a red packet, a gift bag, or nothing but a skip of the question. */
enum class GameAwardType {
    GOLD,
    REDPACKET,
    GIFTBAG,
    SKIP
}
