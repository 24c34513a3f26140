/*
 * Runs a lottery wheel screen. A throttled start button lowers the remaining count, picks a
 * weighted prize range and publishes it through the shared view model, whose result observer spins
 * the wheel. When the rotation animator's LiveData emits, the stored pick becomes a reward dialog.
 * Closing that dialog clicks start again while auto-lottery is on, then tweens the gold counter
 * and plays a coin sound. Slot progress, remaining count and the auto flag live in the view
 * model's config LiveData, and all of this wiring is set up in initData.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.framework.core.kit.config.remote.ConfigManager
import app.base.core.common.di.CacheViewModel.AppComponentHolder
import app.foundation.core.android.support.logging.AppLog
import com.guard.strings.codec.core.StringDecoder
import app.lock.battery.events.AppServices
import app.debug.cache.WeightedPicker
import com.jakewharton.rxbinding4.view.clicks
import app.ad.callback.AdDisplayHelper as AdLoader
import com.app.game.common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.LayoutReadyListener
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.data.repository.GoldRepository
import app.gift.dialog.GiftBigDialogFragment
import app.gift.dialog.AwardDialogFragment
import app.gift.dialog.RedPacketFragment
import app.gift.dialog.NetworkRetryHelper
import app.gift.dialog.RedPacketSuccessFragment
import com.mc.cpyr.lib_common.network.NetworkState
import app.lottery.cache.MmkvStore as CacheManager
import com.mc.cpyr.lib_common.utils.FlyCoinAnimUtil
import com.mc.cpyr.lib_common.utils.Model
import app.lottery.anim.PlayerHolder as SoundPlayer
import app.lottery.anim.TransitionHelper
import com.mc.cpyr.lib_common.utils.anim.AlphaTweenAnimator
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.RotationTweenAnimator
import com.mc.cpyr.lib_common.utils.anim.ScaleTweenAnimator
import com.mc.cpyr.lib_common.utils.anim.TweenAnimator
import com.mc.cpyr.lib_common.utils.anim.ValueTweenAnimator
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import app.wx.model.ReportConfig
import com.shared.data.state.UiState
import lottery.ui.list.adapter.LotteryAwardAdapter
import app.lottery.viewmodel.LotteryErrorConsumer
import app.lottery.viewmodel.LotteryJsonConsumer
import app.lottery.viewmodel.LotteryViewModel
import app.ui.common.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import shield.strings.TextDecoder
import com.mc.cpyr.lib_common.R as CommonR

/**
 * Registered under this route path so it can be opened through ARouter navigation.
 */
@Route(path = "/lottery/dial")
class LotteryFragment : LayoutReadyListener<GameLotteryFragmentDialBinding>() {

    //当前的转盘角度
    private var currentWheelAngle = 0f

    // 上一次显示的金币数
    private var lastGold = 0f

    private var rotateCount = 0

    /**
     * Created only when a lottery config arrives, so it stays null until then.
     */
    private var lotteryAwardAdapter: LotteryAwardAdapter? = null
    /**
     * Replaced on every config or prize-list update; slot clicks index into it by adapter
     * position.
     */
    private var awards: MutableList<ReportConfig.Slot> = mutableListOf()
    /**
     * The most recent weighted pick, written in the result observer before the spin starts and
     * read again when the rotation animator's LiveData emits.
     */
    private var isResultSuccess: WeightedPicker.Item<IntRange>? = null

    /**
     * Lazily built helper; every reward dialog on this screen is shown through its retry call.
     */
    private val model by lazy { NetworkRetryHelper(this) }

    /**
     * Scoped to the activity, so other fragments in that activity share this instance and its
     * LiveData; NewInstanceFactory needs a public no-argument constructor.
     */
    private val viewModel: LotteryViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryViewModel::class.java)
    }

    /**
     * Builds a new tagged printer on each access.
     */
    private val logger: AppLog.Printer
        get() = AppLog.tag(LotteryFragment::class.java.simpleName)

    override fun getInflate(inflater: LayoutInflater, group: ViewGroup?): GameLotteryFragmentDialBinding {
        return GameLotteryFragmentDialBinding.inflate(inflater, group, false)
    }

    override fun initLayout() {
        AppServices.setLayout(StringDecoder.decode(byteArrayOf(), 94))

        // Binding gets the view model so layout expressions can read its state.
        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel.logger.d(TextDecoder.decode(byteArrayOf(), 65))
        // Throws a NullPointerException right away if the view model has no repository, before any
        // subscription is made.
        Objects.requireNonNull(viewModel.repository)
        // Remote config is delivered on the main thread to the JSON and error consumers, and the
        // subscription is handed to the view model's addDisposable.
        viewModel.addDisposable(
            ConfigManager.getInstance()
                .getConfig(TextDecoder.decode(byteArrayOf(), 150))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LotteryJsonConsumer(viewModel), LotteryErrorConsumer(viewModel))
        )

        // Loads an ad into the dial layout's ad container; the callback ignores the outcome.
        AdLoader.loadAd(
            TextDecoder.decode(byteArrayOf(), 92),
            binding.dialLayout.adContainer,
            this,
            callback = {}
        )

        // 转盘转动的动画
        val rotationType = AnimType.ROTATION
        // The animator hands this lambda a LiveData, which is observed with this fragment as
        // owner. Each emission turns the stored pick into a dialog with a random amount from its
        // range, for example 20..50 gives an amount from 20 to 50. A null pick gives weight null
        // and amount 0, which showRewardDialog ignores.
        val onRotationLiveData: (MutableLiveData<Any?>) -> Unit = { data ->
            data.observe(this, Observer {
                val result = isResultSuccess
                showRewardDialog(result?.weight, (result?.content?.random() ?: 0).toFloat())
            })
        }
        // The animator class is chosen by the enum's ordinal, and any ordinal outside 0..3 throws;
        // this one gets the rotation callback.
        rotateAnimator = when (rotationType.ordinal) {
            0 -> RotationTweenAnimator(this, onRotationLiveData)
            1 -> ValueTweenAnimator(this, onRotationLiveData)
            2 -> ScaleTweenAnimator(this, onRotationLiveData)
            3 -> AlphaTweenAnimator(this, onRotationLiveData)
            else -> throw NoWhenBranchMatchedException()
        }

        // 金币数值变化的动画
        val valueType = AnimType.VALUE
        // Each emission from the value animator's LiveData starts the flying-coin animation.
        val onValueLiveData: (MutableLiveData<Any?>) -> Unit = { data ->
            data.observe(this, Observer {
                showFlyCoin()
            })
        }
        // Same selection as above for the gold counter animator that revealViews uses.
        valueAnimator = when (valueType.ordinal) {
            0 -> RotationTweenAnimator(this, onValueLiveData)
            1 -> ValueTweenAnimator(this, onValueLiveData)
            2 -> ScaleTweenAnimator(this, onValueLiveData)
            3 -> AlphaTweenAnimator(this, onValueLiveData)
            else -> throw NoWhenBranchMatchedException()
        }

        // Uses the shared listener instance, which only sends a local broadcast.
        binding.rankingEntry.setOnClickListener(LotteryFragmentClickListener.instance)

        // For each config, the residue view is filled from batchSize and enabled, and the adapter
        // and grid are rebuilt from its items.
        viewModel.lotteryInfoLiveData.observe(this, Observer { config: ReportConfig ->
            binding.dialLayout.residueView.setAutoNum(config.batchSize)
            binding.dialLayout.residueView.setAutoLottery(config.enabled)
            awards = config.items.toMutableList()
            lotteryAwardAdapter = LotteryAwardAdapter(awards)
            // With horizontal orientation, the span count of 3 sets the number of rows.
            val manager = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
            binding.dialLayout.awardList.layoutManager = manager
            binding.dialLayout.awardList.adapter = lotteryAwardAdapter
            // A tap acts only on a selected slot. The slot's end counter becomes the amount with
            // weight 15, which routes to the red-packet path in startSpinTo with the default
            // degree 5.
            lotteryAwardAdapter?.setOnItemClickListener { _, _, position ->
                val slot = awards[position]
                if (slot.selected) {
                    showRewardDialog(15, slot.end.toFloat())
                }
            }
        })

        // Pushes the count that the click handler decrements into the residue view.
        viewModel.countLiveData.observe(this, Observer { num: Int ->
            binding.dialLayout.residueView.setAutoNum(num)
        })

        // Replaces the list and refreshes the adapter; before the first config the adapter is
        // null, so only the list changes.
        viewModel.prizeListLiveData.observe(this, Observer { list: List<ReportConfig.Slot> ->
            awards = list.toMutableList()
            lotteryAwardAdapter?.notifyDataSetChanged()
        })

        // The pick is stored before spinning because the rotation observer later reads it back.
        viewModel.resultLiveData.observe(this, Observer { event: UiState.Event<WeightedPicker.Item<IntRange>> ->
            val result = event.content
            logger.d(TextDecoder.decode(byteArrayOf(), 98) + result.weight)
            isResultSuccess = result
            spinToResult(result.weight, binding.dialLayout.wheel)
        })

        // Writes the toggle into the current config, a no-op if none is loaded, then requests a
        // lottery with that config.
        binding.dialLayout.residueView.setSwitchListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.lotteryInfoLiveData.value?.enabled = isChecked
            viewModel.requestLottery(viewModel.lotteryInfoLiveData.value)
        })

        // throttleFirst drops clicks within one second of an accepted one, and this includes
        // performClick calls from auto mode.
        binding.dialLayout.startButton.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!NetworkState.isConnected) {
                    ToastUtils.showToast(getString(R.string.network_cnn_err))
                } else {
                    if (binding.dialLayout.guideHand.isVisible) {
                        binding.dialLayout.guideHand.isVisible = false
                    }
                    // An unknown count is treated as 30. A count of 1 gives 0 and the draw goes
                    // ahead; a count of 0 gives -1, which is persisted and posted as a message
                    // event with no draw.
                    val residue = viewModel.countLiveData.value ?: 30
                    val remaining = residue - 1
                    if (remaining < 0) {
                        CacheManager.getInstance().mmkv
                            .encode(StringDecoder.decode(byteArrayOf(), 201), remaining)
                        viewModel.messageEvent.value = MessageEvent(StringDecoder.decode(byteArrayOf(), 149))
                    } else {
                        AppServices.setLayout(TextDecoder.decode(byteArrayOf(), 124))
                        // The decrement is published first, so the residue view updates before the
                        // spin starts.
                        viewModel.countLiveData.value = remaining
                        Objects.requireNonNull(viewModel.repository)
                        // 按权重随机抽取奖励区间
                        val picker = WeightedPicker<IntRange>()
                        picker.addItem(WeightedPicker.Item(IntRange(20, 50)), 60)
                        picker.addItem(WeightedPicker.Item(IntRange(60, 70)), 15)
                        picker.addItem(WeightedPicker.Item(IntRange(150, 200)), 25)
                        // setValue dispatches to active observers synchronously, so the spin
                        // starts before the slot progress below is updated.
                        viewModel.resultLiveData.value = UiState.Event(picker.pickItem())
                        val config = viewModel.lotteryInfoLiveData.value
                        if (config != null) {
                            // batchSize tracks the remaining count, so a later config emission
                            // shows the same number.
                            config.batchSize = remaining
                            // For example, intervalSec 30 and remaining 27 give used 3, which
                            // advances slot 0; config.items must hold at least three entries.
                            val used = config.intervalSec - remaining
                            viewModel.logger.d(
                                "${StringDecoder.decode(byteArrayOf(), 222)}$used${TextDecoder.decode(byteArrayOf(), 110)}"
                            )
                            // 根据已抽次数累加对应档位的进度
                            if (used < 6) {
                                // Slot 0 counts draws while used is below 6 and becomes selected
                                // exactly when end reaches 5; later increments pass 5 without
                                // changing the flag.
                                val slot = config.items[0]
                                if (++slot.end == 5) {
                                    slot.selected = true
                                }
                                viewModel.prizeListLiveData.value = config.items
                            } else if (used < 16) {
                                // Same as above for used 6 to 15, with the threshold at 10.
                                val slot = config.items[1]
                                if (++slot.end == 10) {
                                    slot.selected = true
                                }
                                viewModel.prizeListLiveData.value = config.items
                            } else if (used < 31) {
                                // Slot 2's end is capped at 30 and becomes selected when the step
                                // lands it on 15.
                                val slot = config.items[2]
                                if (config.items[2].end < 30) {
                                    config.items[2].end++
                                }
                                if (slot.end == 15) {
                                    slot.selected = true
                                }
                                viewModel.prizeListLiveData.value = config.items
                            }
                        }
                        // The lottery is requested with the config after the progress changes are
                        // applied.
                        viewModel.requestLottery(viewModel.lotteryInfoLiveData.value)
                    }
                }
            })

        // Every gold change tweens the counter and plays the coin sound.
        GoldRepository.getInstance().goldLiveData().observe(this, Observer<Float> {
            revealViews()
        })
    }

    /**
     * The base class gets the same activity-scoped view model.
     */
    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * 弹出转盘弹窗，根据结果显示红包或刷新金币
     */
    fun startSpinTo(degree: Int, wheelAngle: Float) {
        // The red-packet dialog receives degree. Only when the callback result is -1 does a
        // success dialog follow, and it gets wheelAngle, which is the amount forwarded from
        // showRewardDialog. Both paths end by re-clicking start in auto mode and revealing gold.
        model.retry(
            RedPacketFragment.newInstance(degree),
            parentFragmentManager,
            TextDecoder.decode(byteArrayOf(), 245)
        ) { result: Int ->
            if (result == -1) {
                model.retry(
                    RedPacketSuccessFragment.newInstance(wheelAngle),
                    parentFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 175)
                ) {
                    // This click passes through the throttled stream, so it is dropped if it comes
                    // within a second of the last accepted click.
                    if (isAutoLotteryOn())
                        binding.dialLayout.startButton.performClick()
                    revealViews()
                }
            } else {
                if (isAutoLotteryOn())
                    binding.dialLayout.startButton.performClick()
                revealViews()
            }
        }
    }

    // 根据抽奖结果弹出对应的奖励弹窗
    fun showRewardDialog(weight: Int?, amount: Float, degree: Int = 5) {
        // Weight 60 shows the award dialog, 15 goes to startSpinTo and 25 shows the gift dialog.
        // Any other value, including null, shows nothing, and the auto loop stops there.
        when (weight) {
            60 -> model.retry(
                AwardDialogFragment.newInstance(amount),
                parentFragmentManager,
                TextDecoder.decode(byteArrayOf(), 138)
            ) {
                if (isAutoLotteryOn())
                    binding.dialLayout.startButton.performClick()
                revealViews()
            }
            15 -> startSpinTo(degree, amount)
            25 -> model.retry(
                GiftBigDialogFragment.newInstance(amount),
                parentFragmentManager,
                StringDecoder.decode(byteArrayOf(), 97)
            ) {
                if (isAutoLotteryOn())
                    binding.dialLayout.startButton.performClick()
                revealViews()
            }
        }
    }

    // 根据结果权重把转盘转到对应的角度
    private fun spinToResult(weight: Int, view: View) {
        // Each target is four full turns plus an offset: 1755 = 1440 + 315, 1620 = 1440 + 180,
        // 1710 = 1440 + 270. currentWheelAngle keeps only the offset, so the next spin starts from
        // the same visible position. Other weights leave the wheel alone.
        when (weight) {
            15 -> {
                logger.d(StringDecoder.decode(byteArrayOf(), 25))
                animateView(view, currentWheelAngle, 1755.0f)
                currentWheelAngle = 315.0f
            }
            25 -> {
                logger.d(TextDecoder.decode(byteArrayOf(), 92))
                animateView(view, currentWheelAngle, 1620.0f)
                currentWheelAngle = 180.0f
            }
            60 -> {
                logger.d(TextDecoder.decode(byteArrayOf(), 85))
                animateView(view, currentWheelAngle, 1710.0f)
                currentWheelAngle = 270.0f
            }
        }
    }

    /**
     * Returns false while no config is loaded.
     */
    private fun isAutoLotteryOn(): Boolean {
        return viewModel.lotteryInfoLiveData.value?.enabled == true
    }

    // 播放金币数值变化动画和金币音效
    private fun revealViews() {
        // lastGold starts at 0, so the first call tweens from 0 up to the current gold.
        val previousGold = lastGold
        lastGold = GoldRepository.getInstance().getGold()
        val animator = valueAnimator
        if (animator != null) {
            // Runs a 1000 ms tween; it is skipped once onDestroyView has cleared the animator.
            animator.start(binding.coinView, 1000L, previousGold, lastGold)
        }
        val context = requireContext()
        // The player lives in a shared holder, is created lazily with the application context and
        // reused, and is released in onDestroyView.
        if (SoundPlayer.player == null) {
            SoundPlayer.player = MediaPlayer.create(context.applicationContext, CommonR.raw.libcommon_gold)
        }
        SoundPlayer.player?.start()
    }

    // 金币飞向顶部金币图标
    private fun showFlyCoin() {
        // The coin view is shown for the flight and hidden by the completion callback.
        if (!binding.coinView.isVisible) {
            binding.coinView.isVisible = true
        }
        FlyCoinAnimUtil.start(
            binding.rootLayout,
            binding.coinView,
            binding.topBar.goldLayout.goldIcon,
            4
        ) {
            binding.coinView.isVisible = false
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Once the animators are cleared, animateView and revealViews skip their tweens. The shared
     * player is released and nulled so the next revealViews creates a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        valueAnimator = null
        rotateAnimator = null

        SoundPlayer.player?.let {
            it.release()
            SoundPlayer.player = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks the lottery as the source on each resume.
        TransitionHelper.setSource(Model.LOTTERY)
    }

    /**
     * spinToResult passes the start and end angles here, and they run over 2000 ms on the rotation
     * animator.
     */
    fun animateView(targetView: View, vararg floats: Float) {

        rotateAnimator?.start(targetView, 2000, *floats)
    }

    /**
     * Both animators are assigned in initData and cleared in onDestroyView.
     */
    var valueAnimator: TweenAnimator? = null
    var rotateAnimator: TweenAnimator? = null
}

/**
 * Click handler for the ranking entry that sends a fixed local broadcast action.
 */
class LotteryFragmentClickListener :
    View.OnClickListener {

    companion object{
        /**
         * A single shared instance that holds no state.
         */
        val instance :LotteryFragmentClickListener = LotteryFragmentClickListener()
    }
    override fun onClick(view: View) {

        // The broadcast goes through the app-level context from the component holder, not the
        // clicked view's context.
        LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.context())
            .sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 183)))
    }
}
