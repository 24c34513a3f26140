/*
 * Runs a phrase puzzle screen with two four-column grids, a gold readout, an award button and an
 * ad area. Play state lives in a PhraseViewModel shared with the host activity; this fragment
 * observes its LiveData streams through dedicated observer classes and writes back into it when an
 * option is tapped or a reward is claimed. initData wires everything up, so the layout managers
 * and listeners exist before any observer pushes data. Taps flow from ItemClickListener into
 * bannerLiveData and rewardPhrase, while the award button reads messageLiveData and opens a gold
 * dialog.
 */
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
import com.mc.cpyr.lib_common.data.repository.GoldRepository as GoldManager
import com.mc.cpyr.lib_common.network.NetworkState
import app.lottery.anim.LottieConfig
import app.lottery.anim.TransitionHelper as ModelTracker
import com.mc.cpyr.module_phrase.R.layout as Layouts
import com.mc.cpyr.module_phrase.R.string as Strings
import app.phrase.ui.BaseBindingFragment
import app.data.model2.NamedFlag
import app.game.module.phrase.databinding.GamePhraseFragmentPhraseBinding
import app.game.module.phrase.ui.ClaimRewardBlock
import app.game.module.phrase.ui.GoldObserver
import app.game.module.phrase.ui.LevelObserver
import app.game.module.phrase.ui.PhraseToolbarListener
import app.phrase.viewmodel.PhraseViewModel
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory as PhraseViewModelFactory
import app.phrase.viewmodel.InterstitialAdObserver as ResultObserver
import app.phrase.viewmodel.PhraseStatsObserver as RewardObserver
import app.phrase.viewmodel.AdapterRefreshObserver as SlotObserver
import app.game.module.phrase.ui.StateObserver
import app.phrase.viewmodel.rewardPhrase
import app.game.phrase.adapter.PhraseAdapter
import app.game.phrase.adapter.PhraseAnswerAdapter
import com.kit.core.data.EventTracker
import app.stats.core.report.ReportManager
import app.util.strings.codec.impl.StringDecoder

import shared.text.StringCodec

@Route(path = "/phrase/new")
class PhraseFragment : BaseBindingFragment<GamePhraseFragmentPhraseBinding>(),
    View.OnClickListener {

    /**
     * Removed from its parent and cleared by removeAdView, which runs on each accepted option tap
     * and when the view is destroyed.
     */
    private var adView: View? = null

    /**
     * The award button acts only once this is zero or below, so the starting Int.MAX_VALUE makes
     * award taps do nothing until it is lowered; onClick asserts it non-null, so a null here makes
     * an award tap throw.
     */
    var remainingChances: Int? = Int.MAX_VALUE

    /**
     * Cancelled in onDestroyView so the job does not run past the view's lifetime.
     */
    private var countdownJob: Job? = null

    var phraseAdapter: PhraseAnswerAdapter? = null

    var phraseListHolder: PhraseAdapter? = null

    /**
     * Scoped to requireActivity(), so the view model outlives this fragment's view and is shared
     * with the activity; it is built on the first getViewModel() call, which needs the fragment
     * attached.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), PhraseViewModelFactory()).get(PhraseViewModel::class.java)
    }

    private val adStateLazy = lazy { LottieConfig() }

    override val layoutId: Int get() = Layouts.game_phrase_fragment_phrase

    override fun initData() {
        Log.i(StringDecoder.decode(byteArrayOf(), 61), StringDecoder.decode(byteArrayOf(), 58))

        val phraseList = binding.phraseList
        // Four columns here match the row * 4 + column slot index used in ItemClickListener.
        phraseList.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)

        val optionList = binding.optionList
        optionList.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)

        ReportManager.prepare()
        ReportManager.refresh()

        // Gold is observed with the fragment as owner, while the view model streams below use
        // viewLifecycleOwner and stop when the view is destroyed.
        GoldManager.getInstance().goldLiveData()
            .observe(this, GoldObserver(this))

        binding.toolbar.setNavigationOnClickListener(PhraseToolbarListener(this))

        binding.awardButton.setOnClickListener(this)

        getViewModel().phraseListLiveData.observe(viewLifecycleOwner, LevelObserver(this))
        getViewModel().messageLiveData.observe(viewLifecycleOwner, RewardObserver(this))
        getViewModel().bannerLiveData.observe(viewLifecycleOwner, SlotObserver(this))
        getViewModel().rewardStatusLiveData.observe(viewLifecycleOwner, StateObserver(this))
        getViewModel().finishCountLiveData.observe(viewLifecycleOwner, ResultObserver(this))

        EventTracker.track(StringCodec.decode(byteArrayOf(), 120))

        val adKey = StringDecoder.decode(byteArrayOf(), 216)
        val adContainer = binding.adContainer
        // Only ordinals 3 and 4 are reported and every other status is ignored; because ordinals
        // follow the declaration order of AdStatus, reordering that enum changes which events are
        // sent.
        AdDisplayHelper.loadAd(adKey, adContainer, this) { status: AdStatus ->
            // 按广告状态的序号上报事件
            when (status.ordinal) {
                3 -> EventTracker.track(StringCodec.decode(byteArrayOf(), 28))
                4 -> EventTracker.track(StringDecoder.decode(byteArrayOf(), 104))
            }
        }
    }

    /**
     * The view is detached only when its parent is a ViewGroup, but the field is cleared in every
     * case, so a repeated call does nothing.
     */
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
        // For example, remainingChances 0 proceeds and 1 is ignored; with no value in
        // messageLiveData nothing happens, otherwise backoff is reset, the claim runs in the view
        // model's scope, isRewarded is cleared and the dialog shows the calcAwardGold amount.
        if (v == binding.awardButton) {
            // remainingChances 归零后才处理点击
            val count = remainingChances!!
            if (count <= 0) {
                val viewModel = getViewModel()
                val activity = requireActivity()
                val reward = viewModel.messageLiveData.value
                if (reward != null) {
                    reward.first.backoff = 0
                    viewModel.launch(block = ClaimRewardBlock(viewModel, reward))
                    viewModel.isRewarded = false
                    val dialog = viewModel.helperLazy.value
                    val gold = GoldManager.getInstance().calcAwardGold()
                    dialog.awardType = GameAwardType.GOLD
                    dialog.showAward(gold, activity)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The job is cancelled before the ad view is detached.
        countdownJob?.cancel()
        removeAdView()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the source is PHRASE again after returning from another screen.
        ModelTracker.setSource(Model.PHRASE)
    }

    /**
     * Returns null when there is no current phrase, no adapter, no laid-out holder at that index
     * (such as an off-screen row), or a holder of another type.
     */
    fun findSelectedAnswerView(): View? {
        val selected = getViewModel().findCurrentPhrase()
        if (selected != null && phraseAdapter != null) {
            val optionList = binding.optionList
            val holder = optionList.findViewHolderForLayoutPosition(selected.index)
            if (holder is PhraseAnswerAdapter.AnswerViewHolder) {
                return holder.itemView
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
            // Only a tap made while this flag is clear goes on; this listener clears it again only
            // when no level is loaded.
            if (!viewModel.hasPendingNotice) {
                viewModel.hasPendingNotice = true
                viewModel.isRewarded = true
                val level = viewModel.phraseListLiveData.value
                if (level == null) {
                    viewModel.showToast(StringCodec.decode(byteArrayOf(), 188))
                    viewModel.hasPendingNotice = false
                } else {
                    // 格子按 4 列排列：下标 = 行 * 4 + 列
                    val slot = level.items[level.height * 4 + level.width]
                    slot.extra = data.name
                    viewModel.bannerLiveData.value = slot
                    // Runs in the view model's coroutine scope with the activity, after the slot
                    // has been published to bannerLiveData.
                    viewModel.launch { viewModel.rewardPhrase(slot, data, activity) }
                }
            }
        }
    }

    companion object {
        /**
         * Exposed to Java as a static field rather than through a getter.
         */
        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * Runs once when the companion is first loaded; the decoded result is discarded.
         */
        init {
            StringCodec.decode(byteArrayOf(), 88)
        }
    }
}
