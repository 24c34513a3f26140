package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.ad.callback.AdDisplayHelper
import app.game.module.common.gold.manager.GoldManager
import app.game.module.common.network.NetworkState
import app.lottery.anim.LottieConfig
import app.game.module.common.page.ModelTracker
import app.game.module.phrase.Layouts
import app.game.module.phrase.Strings
import app.phrase.ui.BaseBindingFragment
import app.data.model2.NamedFlag
import app.game.module.phrase.databinding.GamePhraseFragmentPhraseBinding
import app.game.module.phrase.ui.ClaimRewardBlock
import app.game.module.phrase.ui.GoldObserver
import app.game.module.phrase.ui.LevelObserver
import app.game.module.phrase.ui.PhraseToolbarListener
import app.phrase.viewmodel.PhraseViewModel
import com.mc.cpyr.module_phrase.ui.PhraseViewModelFactory
import app.game.module.phrase.ui.ResultObserver
import app.game.module.phrase.ui.RewardObserver
import app.game.module.phrase.ui.SlotObserver
import app.game.module.phrase.ui.StateObserver
import app.game.module.phrase.ui.SubmitAnswerBlock
import app.game.phrase.adapter.PhraseAdapter
import app.game.phrase.adapter.PhraseAnswerAdapter
import app.stats.core.report.EventTracker
import app.stats.core.report.ReportManager
import app.util.strings.codec.impl.StringDecoder

import shared.text.StringCodec

@Route(path = "/phrase/new")
class PhraseFragment : BaseBindingFragment<GamePhraseFragmentPhraseBinding>(),
    View.OnClickListener {

    private var adView: View? = null

    private var remainingChances: Int? = Int.MAX_VALUE

    private var countdownJob: Job? = null

    private var phraseAdapter: PhraseAnswerAdapter? = null

    private var phraseListHolder: PhraseAdapter? = null

    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), PhraseViewModelFactory()).get(PhraseViewModel::class.java)
    }

    private val adStateLazy = lazy { LottieConfig() }

    override fun getLayoutId(): Int = Layouts.game_phrase_fragment_phrase

    override fun initData() {
        Log.i(StringDecoder.decode(byteArrayOf(), 61), StringDecoder.decode(byteArrayOf(), 58))

        val phraseList = binding.phraseList
        phraseList.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)

        val optionList = binding.optionList
        optionList.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)

        ReportManager.prepare()
        ReportManager.refresh()

        GoldManager.getInstance().getGoldData()
            .observe(this, GoldObserver(this))

        binding.toolbar.setToolbarListener(PhraseToolbarListener(this))

        binding.awardButton.setOnClickListener(this)

        getViewModel().levelData.observe(viewLifecycleOwner, LevelObserver(this))
        getViewModel().rewardData.observe(viewLifecycleOwner, RewardObserver(this))
        getViewModel().slotData.observe(viewLifecycleOwner, SlotObserver(this))
        getViewModel().stateData.observe(viewLifecycleOwner, StateObserver(this))
        getViewModel().resultData.observe(viewLifecycleOwner, ResultObserver(this))

        EventTracker.track(StringCodec.decode(byteArrayOf(), 120))

        val adKey = StringDecoder.decode(byteArrayOf(), 216)
        val adContainer = binding.adContainer
        AdDisplayHelper.loadAd(adKey, adContainer, this) { status: AdStatus ->
            // 按广告状态的序号上报事件
            when (status.ordinal) {
                3 -> EventTracker.track(StringCodec.decode(byteArrayOf(), 28))
                4 -> EventTracker.track(StringDecoder.decode(byteArrayOf(), 104))
            }
        }
    }

    fun removeAdView() {
        with(adStateLazy.value) {
            val view = adView
            if (view != null) {
                val parent = view.parent
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
        }
        adView = null
    }

    override fun onClick(v: View?) {
        if (v == binding.awardButton) {
            // remainingChances 归零后才处理点击
            val count = remainingChances!!
            if (count <= 0) {
                val viewModel = getViewModel()
                val activity = requireActivity()
                val reward = viewModel.rewardData.value
                if (reward != null) {
                    reward.progress.count = 0
                    viewModel.launch(block = ClaimRewardBlock(viewModel, reward))
                    viewModel.isAnswering = false
                    val dialog = viewModel.rewardDialog
                    val gold = GoldManager.getInstance().calcAwardGold()
                    dialog.awardType = GameAwardType.GOLD
                    dialog.show(gold, activity)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownJob?.cancel()
        removeAdView()
    }

    override fun onResume() {
        super.onResume()
        ModelTracker.record(Model.PHRASE)
    }

    fun findSelectedAnswerView(): View? {
        val selected = getViewModel().getSelectedOption()
        if (selected != null && phraseAdapter != null) {
            val optionList = binding.optionList
            val holder = optionList.findViewHolderForLayoutPosition(selected.position)
            if (holder is PhraseAnswerAdapter.ViewHolder) {
                return holder.contentView
            }
        }
        return null
    }

    fun getViewModel(): PhraseViewModel = viewModelLazy.value

    inner class ItemClickListener : PhraseAnswerAdapter.OnItemClickListener {

        override fun onItemClick(
            view: View,
            position: Int,
            data: NamedFlag?,
        ) {
            // 检查网络
            if (!NetworkState.isConnected) {
                val context = requireContext()
                val text = getString(Strings.network_cnn_err)
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                return
            }

            removeAdView()
            if (data == null) {
                return
            }

            EventTracker.track(StringCodec.decode(byteArrayOf(), 191))
            val viewModel = getViewModel()
            val activity = requireActivity()
            if (!viewModel.isBusy) {
                viewModel.isBusy = true
                viewModel.isAnswering = true
                val level = viewModel.levelData.value
                if (level == null) {
                    viewModel.showMessage(StringCodec.decode(byteArrayOf(), 188))
                    viewModel.isBusy = false
                } else {
                    // 格子按 4 列排列：下标 = 行 * 4 + 列
                    val slot = level.slots[level.row * 4 + level.column]
                    slot.text = data.text
                    viewModel.slotData.value = slot
                    viewModel.launch(block = SubmitAnswerBlock(viewModel, slot, data, activity))
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        init {
            StringCodec.decode(byteArrayOf(), 88)
        }
    }
}
