package app.lottery.viewmodel

import o00O0o0O.oO0O0o00.oO0O0o00.oOO00o0.oOOO00o_2

class LotteryErrorConsumer constructor(val viewModel: LotteryViewModel) :
    oOOO00o_2<Throwable> {
    @Throws(Throwable::class)
    override fun accept(throwable: Throwable) {
        viewModel.getView().error(
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 39) + throwable.message
        )
        viewModel.lotteryInfoLiveData.ooO0000o(viewModel.createDefaultLotteryInfo())
    }
}
