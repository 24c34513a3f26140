package app.lottery.viewmodel

import app.lottery.anim.DateUtils
import app.wx.model.ReportConfig
import app.base.lib.core.app.cache.CacheViewModel.baseAppComponent
import io.reactivex.rxjava3.functions.Consumer

class LotteryJsonConsumer constructor(val viewModel: LotteryViewModel) : Consumer<String> {
    @Throws(Throwable::class)
    override fun accept(response: String) {
        if (response.length > 0) {
            val slotUser: ReportConfig = baseAppComponent.gson()
                .fromJson(response, ReportConfig::class.java)
            if (DateUtils.isDifferentDay(slotUser.timestamp)) {
                viewModel.lotteryInfoLiveData.ooO0000o(viewModel.createDefaultLotteryInfo())
                // default number of draws
                viewModel.countLiveData.ooO0000o(30)
            } else {
                viewModel.lotteryInfoLiveData.ooO0000o(slotUser)
                viewModel.countLiveData.ooO0000o(slotUser.batchSize)
            }
        } else {
            viewModel.lotteryInfoLiveData.ooO0000o(viewModel.createDefaultLotteryInfo())
            viewModel.countLiveData.ooO0000o(30)
        }
    }
}
