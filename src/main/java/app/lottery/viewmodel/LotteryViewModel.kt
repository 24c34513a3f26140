/*
 * Holds lottery state in LiveData and sends the current or default ReportConfig to the server.
 * loadLotteryData chooses which info to send by whether the stored timestamp falls on a different
 * day. requestLottery serializes that info to JSON and posts it as a single request parameter.
 * Results are only logged through getView, and the request updates no LiveData.
 */
package app.lottery.viewmodel

import com.app.game.common.base.BaseViewModel
import app.lottery.anim.DateUtils
import app.wx.model.ReportConfig
import app.wx.strings.StringPool
import app.base.lib.core.app.cache.CacheViewModel.baseAppComponent
import app.base.log.ErrorLogger
import app.debug.cache.WeightedPicker
import com.base.framework.core.net.api.CpuAdManager
import com.shared.data.state.UiState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData

class LotteryViewModel constructor() : BaseViewModel() {
    val lotteryInfoLiveData: MutableLiveData<ReportConfig> = MutableLiveData<ReportConfig>()
    val countLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    val prizeListLiveData: MutableLiveData<List<ReportConfig.Slot>> =
        MutableLiveData<List<ReportConfig.Slot>>()
    val resultLiveData: MutableLiveData<UiState.Event<WeightedPicker.Item<IntRange>>> = MutableLiveData<UiState.Event<WeightedPicker.Item<IntRange>>>()
    val repositoryLazy: Lazy<StringPool> =
        lazy { StringPool }

    /**
     * 加载抽奖数据
     */
    fun loadLotteryData() {
        // When the value is null, a null timestamp is passed to isDifferentDay; the same-day
        // branch then forwards a possibly null value, which requestLottery ignores.
        if (DateUtils.isDifferentDay(lotteryInfoLiveData.value?.timestamp)) {
            requestLottery(createDefaultLotteryInfo())
        } else {
            requestLottery(lotteryInfoLiveData.value)
        }
    }

    /**
     * 构造默认红包数据
     */
    fun createDefaultLotteryInfo(): ReportConfig {
        // Three fixed slots; only items is set, so every other ReportConfig field keeps its
        // declared default.
        val slotList: MutableList<ReportConfig.Slot> = ArrayList<ReportConfig.Slot>()
        slotList.add(ReportConfig.Slot(1, 0, 5, false))
        slotList.add(ReportConfig.Slot(5, 0, 10, false))
        slotList.add(ReportConfig.Slot(10, 0, 15, false))
        return ReportConfig(items = slotList)
    }

    /**
     * 发起请求红包接口
     */
    fun requestLottery(slotUser: ReportConfig?) {
        // A null config sends nothing.
        if (slotUser != null) {
            val param: String = baseAppComponent.gson().toJson(slotUser)
            // The subscription is registered through addDisposable and results arrive on the main
            // thread; on success the value is ignored and only an info line is logged.
            addDisposable(
                CpuAdManager
                    .requestLottery()
                    .param(
                        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 74),
                        param
                    )
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .subscribe(
                        {
                            getView().info(
                                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 239)
                            )
                        },
                        { e: Throwable ->
                            getView().error(
                                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 103) + e.message
                            )
                        }
                    )
            )
        }
    }

    /**
     * Creates a new logger on every call instead of caching one.
     */
    fun getView(): ErrorLogger.Logger {
        return ErrorLogger.create(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 31))
    }

    val repository: StringPool
        get() = repositoryLazy.value
}
