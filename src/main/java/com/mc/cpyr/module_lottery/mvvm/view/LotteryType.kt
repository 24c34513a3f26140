package com.mc.cpyr.module_lottery.mvvm.view

/**
 * What a lottery spin lands on, in the order of the wheel's sectors, with the weight of its chance
 * (the same weights as the lottery screen's draw: gold 60, red packet 15, gift bag 25).
 */
enum class LotteryType(val weight: Int) {
    GOLD(60),
    RED_PACKET(15),
    GIFT_BAG(25);

    companion object {
        fun types(): List<LotteryType> = values().toList()
    }
}
