/*
 * Shows a lottery panel with a start button, a horizontal three-row grid of award slots, and a
 * counter with an auto-draw switch. A tap on the start button, taken at most once per second,
 * picks an IntRange from the weighted picker. The IntRange is matched back to a LotteryType by
 * weight, and a random number from that range is animated on the animation view. The host sets
 * listeners for the animation and for slot clicks, and they are cleared on detach. The counter and
 * switch calls are passed on to the embedded ResidueDegreeView.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.debug.cache.WeightedPicker
import app.lottery.ui.redpacket.LotteryItemClickListener
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.GameLotteryLayoutLotteryBinding
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import app.wx.model.ReportConfig.Slot
import lottery.ui.list.callback.IndexSelectListener
import lottery.ui.list.callback.LotteryTypeListener
import lottery.ui.list.adapter.LotteryAwardAdapter
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class LotteryView @JvmOverloads constructor(context: Context) :
    ConstraintLayout(context, null, 0) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout. It is declared before the init block, so it is ready when the click
     * handler is wired.
     */
    private val binding: GameLotteryLayoutLotteryBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.game_lottery_layout_lottery,
            this,
            true
        )

    //默认为0
    var lotteryNum: Int = DEFAULT_VALUE
        set(value) {
            field = value
            // The value is passed on unchecked, and a negative number is stored there without
            // changing the shown text.
            binding.residueDegreeView.setAutoNum(value)
        }

    var stageItemData: List<Slot> = ArrayList()
        set(value) {
            field = value
            //生成Adapter数据
            stageAdapter = LotteryAwardAdapter(value.toMutableList())
            // Each assignment builds a new adapter over a mutable copy and a new layout manager.
            // With span 3 and HORIZONTAL there are three rows that scroll sideways, so seven slots
            // fill three columns.
            binding.stageRv.layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
            binding.stageRv.adapter = stageAdapter
            // The listener is read at click time, so it may be set before or after the data.
            stageAdapter?.setOnItemClickListener { adapter, view, position ->
                //抓回调
                itemClickListener?.onIndexSelected(position)
            }
            stageAdapter?.setOnItemChildClickListener(LotteryItemClickListener(this))
        }

    private var stageAdapter: LotteryAwardAdapter? = null
    private var lotteryAnimListener: LotteryTypeListener? = null
    internal var itemClickListener: IndexSelectListener? = null
    var progress: Float = 0f
    /**
     * Each range holds the candidate values for one prize kind, drawn with that kind's LotteryType
     * weight. For example, 20..50 is drawn with GOLD's weight.
     */
    private val weightedPicker = WeightedPicker<IntRange>().apply {
        addItem(WeightedPicker.Item(IntRange(20, 50)), LotteryType.GOLD.weight)
        addItem(WeightedPicker.Item(IntRange(60, 70)), LotteryType.RED_PACKET.weight)
        addItem(WeightedPicker.Item(IntRange(150, 200)), LotteryType.GIFT_BAG.weight)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        //点击开始抽奖 增加抖动动作
        binding.lotteryStartIv.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribeBy {
            val item = weightedPicker.randomItem()
            // The type is found by comparing weights. If two types share a weight, the first in
            // types() wins, and a weight matching no type makes the tap do nothing.
            LotteryType.types().firstOrNull { it.weight == item.weight }?.let { type ->
                //抽奖 可将3种的概率调整一下
                val num = item.content.random()
                playLotteryAnim(type, num.toFloat())
            }
        }
    }

    /**
     * 播放抽奖动画
     */
    fun playLotteryAnim(lotteryType: LotteryType, vararg fl: Float) {

        binding.lotteryAnimView.clearAnimation()
        // With one value in fl, the animator runs from the property's current value to it. With
        // several values it passes through each in order.
        ObjectAnimator.ofFloat(
            binding.lotteryAnimView,
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 159),
            *fl
        ).apply {
            //非匀速
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1000

            //监听动画事件
            addListener(object : Animator.AnimatorListener {
                // The host learns the chosen type before the motion starts.
                override fun onAnimationStart(p0: Animator) {
                    //动画开始
                    lotteryAnimListener?.onTypeSelected(lotteryType)
                }

                // This only runs when the animation ends. The result view is shown first, then the
                // host is told the type.
                override fun onAnimationEnd(p0: Animator) {
                    //动画结束
                    binding.lotteryResultView.visibility = View.VISIBLE
                    lotteryAnimListener?.onTypeChanged(lotteryType)
                }

                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })

            start()
        }
    }

    /**
     * 移除监听
     */
    override fun onDetachedFromWindow() {
        // Clearing these stops animation and slot callbacks reaching the host after detachment.
        lotteryAnimListener = null
        itemClickListener = null
        super.onDetachedFromWindow()
    }

    /**
     * 是否开启自动抽奖
     */
    fun setAutoLotterySwitch(isOpen: Boolean) {
        binding.residueDegreeView.setAutoLottery(isOpen)
    }

    /**
     * 适配器数据点击监听
     */
    fun setItemAdapterOnClickListener(listener: IndexSelectListener?) {
        itemClickListener = listener
    }

    /**
     * 抽奖动作金币、红包、礼品监听
     */
    fun setLotteryAnimListener(listener: LotteryTypeListener?) {
        lotteryAnimListener = listener
    }

    /**
     * 点击切换 开启自动抽奖功能
     */
    fun setSwitchBtnOnClickListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.residueDegreeView.setSwitchListener(listener)
    }
}
