/*
 * Turns a cached JSON response into LiveData state. An empty string, or a record whose timestamp
 * is on a different day, resets to the default info with 30 draws; otherwise the parsed
 * ReportConfig and its batchSize are published.
 */
package app.lottery.viewmodel

import app.lottery.anim.DateUtils
import app.wx.model.ReportConfig
import app.base.lib.core.app.cache.CacheViewModel.baseAppComponent
import io.reactivex.rxjava3.functions.Consumer

class LotteryJsonConsumer constructor(val viewModel: LotteryViewModel) : Consumer<String> {
    @Throws(Throwable::class)
    override fun accept(response: String) {
        if (response.length > 0) {
            // Assigning LiveData.value requires the main thread, so accept must be called there.
            val slotUser: ReportConfig = baseAppComponent.gson()
                .fromJson(response, ReportConfig::class.java)
            if (DateUtils.isDifferentDay(slotUser.timestamp)) {
                viewModel.lotteryInfoLiveData.value = viewModel.createDefaultLotteryInfo()
                // default number of draws
                viewModel.countLiveData.value = 30
            } else {
                viewModel.lotteryInfoLiveData.value = slotUser
                viewModel.countLiveData.value = slotUser.batchSize
            }
        } else {
            viewModel.lotteryInfoLiveData.value = viewModel.createDefaultLotteryInfo()
            viewModel.countLiveData.value = 30
        }
    }
}
