/*
 * Handles a failed lottery request stream by logging the throwable's message and resetting
 * lotteryInfoLiveData to the default three-slot info.
 */
package app.lottery.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class LotteryErrorConsumer constructor(val viewModel: LotteryViewModel) :
    Consumer<Throwable> {
    @Throws(Throwable::class)
    override fun accept(throwable: Throwable) {
        viewModel.getView().error(
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 39) + throwable.message
        )
        viewModel.lotteryInfoLiveData.value = viewModel.createDefaultLotteryInfo()
    }
}
