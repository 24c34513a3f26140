/*
 * Runs up to four ad steps in order inside a fragment and then closes its host. onActivityCreated
 * reads a FlowAdRequest from the arguments, stores it in an activity-scoped FlowSlotHolder, and
 * binds four suspending steps onto an AdSession. Each step checks its slot with tryShowAd,
 * launches a non-closable ad, and hands its continuation to an AdStatusObserver, which resumes it
 * when the ad reports a finishing status. Clicks seen across all steps accumulate in clickCount.
 * When the session skips or closes, or the request is missing, onAdClosed reports the click count
 * to pageCallback and finishes the activity.
 */
package com.tz.gg.zz.ul.style.plaque

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import ad.dialog.open.AdLauncher
import app.media.Consumer
import app.ad.loader.AdLoader
import app.foundation.kit.core.ui.base.BaseActivity
import app.foundation.kit.core.ui.base.SceneViewModel
import app.foundation.kit.core.ui.flow.AdSession
import app.base.common.core.diagnostics.logging.ErrorLogger
import app.delegate.ActivityTracker
import app.clock.core.NameResolver
import ad.flow.popup.FlowAdRequest
import app.ads.fragment.click.FlowSlotHolder
import app.ads.fragment.click.UnlockViewModelFactory
import app.module.base.feature.game.databinding.GamePushBinding
import app.core.ServiceRegistry
import app.security.text.codec.impl.TextDecoder
import app.support.flow.step.fragment.router.ActivityRouter
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.keylink.KL
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import lib.text.StringDecoder

/**
 * 依次展示流程中各广告位的 Fragment
 */
class AdPFragment : SceneViewModel() {

    /**
     * The holder comes from the activity's ViewModelProvider, so it is shared with the host
     * activity; lazy delays requireActivity until first use, after the fragment is attached.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), UnlockViewModelFactory()).get(FlowSlotHolder::class.java)
    }

    private val viewModel: FlowSlotHolder by viewModelLazy

    /**
     * Set by newInstance and called once, from onAdClosed, with the total click count.
     */
    var pageCallback : Consumer<Int>? = null //页面回调
    /**
     * Counts clicks across all four steps and is read only in onAdClosed.
     */
    private val clickCount = AtomicInteger()

    /**
     * Being a getter, this looks the logger up again on every access instead of caching it.
     */
    private val logger: ErrorLogger.Logger
        get() = ErrorLogger.getLogger(TextDecoder.decode(byteArrayOf(), 24))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Read with the same key that newInstance writes, so a fragment built without newInstance
        // gets null here.
        val flowData =
            arguments?.getParcelable<FlowAdRequest>(TextDecoder.decode(byteArrayOf(), 169))

        // With no request there is nothing to show, so the flow ends at once and pageCallback
        // receives 0.
        if (flowData == null) {
            // 如果参数为空，没法展示广告，直接关闭
            onAdClosed()
            return
        }

        // Stored on the shared holder so tryShowAd can read the slot fields through
        // viewModel.flowData.
        viewModel.flowData = flowData

        val session = AdSession(null)
        // Skipping and closing the session both end the flow the same way, through onAdClosed.
        val finishAction = Runnable { onAdClosed() }
        session.skipAction = finishAction
        session.closeAction = finishAction

        // 按顺序添加各广告步骤，每一步恢复 continuation 后进入下一步

        // 广告1
        ActivityRouter.bind(this, session) {
            // When its slot is empty, step 1 still moves the holder on to slot 2 before returning,
            // because tryShowAd has already resumed the continuation.
            if (!tryShowAd(1, it)) {
                viewModel.showSlot(2)
                return@bind
            }
            viewModel.recordKey(TextDecoder.decode(byteArrayOf(), 121))
            // tryShowAd returned true, so stepAd1 is non-empty here and the "" fallback only
            // satisfies the type.
            val adPosition =
                flowData.stepAd1?.let {
                    NameResolver.resolve(it)
                } ?: ""
            // Only step 1 asks AdLoader to show the position before launching the ad activity.
            AdLoader.getInstance()
                .showAd(adPosition)
            // 构建广告参数
            val params = AdActivity.Params(adPosition)
            // The ad cannot be closed, so the step ends only when AdStatusObserver sees ordinal 6
            // or 7 and resumes the continuation.
            params.isClosable = false
            params.source = flowData.source
            params.flowKey = flowData.flowKey
            AdLauncher.launchWithRequest(requireContext(), params, true, AdStatusObserver(TextDecoder.decode(byteArrayOf(), 87), it))
            // Runs right after the launch call, without waiting for the ad to finish.
            viewModel.showSlot(2)
        }

        ActivityRouter.bind(this, session) {
            // Steps 2 and 3 move the displayed slot forward before the check, so it advances even
            // when their ad is skipped; step 4 never calls showSlot.
            viewModel.showSlot(3)
            if (!tryShowAd(2, it)) {
                return@bind
            }
            viewModel.recordKey(TextDecoder.decode(byteArrayOf(), 70))
            val adPosition =
                flowData.stepAd2?.let {
                    NameResolver.resolve(it)
                } ?: ""
            // 构建广告参数
            val params = AdActivity.Params(adPosition)
            params.isClosable = false
            params.source = flowData.source
            params.flowKey = flowData.flowKey
            AdLauncher.launchWithRequest(requireContext(), params, true, AdStatusObserver(StringDecoder.decode(byteArrayOf(), 244), it))
        }

        ActivityRouter.bind(this, session) {
            viewModel.showSlot(4)
            if (!tryShowAd(3, it)) {
                return@bind
            }
            viewModel.recordKey(TextDecoder.decode(byteArrayOf(), 1))
            val adPosition =
                flowData.stepAd3?.let {
                    NameResolver.resolve(it)
                } ?: ""
            // 构建广告参数
            val params = AdActivity.Params(adPosition)
            params.isClosable = false
            params.source = flowData.source
            params.flowKey = flowData.flowKey
            AdLauncher.launchWithRequest(requireContext(), params, true, AdStatusObserver(TextDecoder.decode(byteArrayOf(), 194), it))
        }

        ActivityRouter.bind(this, session) {
            if (!tryShowAd(4, it)) {
                return@bind
            }
            viewModel.recordKey(TextDecoder.decode(byteArrayOf(), 35))
            val adPosition =
                flowData.stepAd4?.let {
                    NameResolver.resolve(it)
                } ?: ""
            // 构建广告参数
            val params = AdActivity.Params(adPosition)
            params.isClosable = false
            params.source = flowData.source
            params.flowKey = flowData.flowKey
            AdLauncher.launchWithRequest(requireContext(), params, true, AdStatusObserver(StringDecoder.decode(byteArrayOf(), 126), it))
        }

        // execute runs the bound steps in the order they were added, so it is launched only after
        // all four are bound.
        scope.launch {
            session.execute()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        return GamePushBinding.inflate(inflater, container, false)
    }

    /**
     * 检查广告位是否已配置；为空时记录日志、直接恢复 continuation 进入下一步并返回 false
     * @return 是否应该继续展示该广告
     */
    private fun tryShowAd(i: Int, continuation: Continuation<Boolean>): Boolean {
        // Example: with stepAd3 null, tryShowAd(3, c) logs, resumes c with true so the session
        // moves to step 4, and returns false so step 3 launches nothing. Any i outside 1..4 maps
        // to "" and takes the same path.
        logger.debug(TextDecoder.decode(byteArrayOf(), 217) + i)
        val slot = when (i) {
            1 -> viewModel.flowData.stepAd1
            2 -> viewModel.flowData.stepAd2
            3 -> viewModel.flowData.stepAd3
            4 -> viewModel.flowData.stepAd4
            else -> ""
        }
        if (slot.isNullOrEmpty()) {
            logger.info(TextDecoder.decode(byteArrayOf(), 159) + i)
            continuation.resume(true)
            return false
        }
        return true
    }

    /**
     * Inner, so it can update the fragment's clickCount and viewModel; each instance belongs to
     * one step's continuation.
     */
    inner class AdStatusObserver(
        private val adSlot: String,
        private val continuation: Continuation<Boolean>
    ) : Consumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            // A hard cast, so a null status throws here instead of being ignored.
            val adStatus = status as AdStatus
            logger.verbose(TextDecoder.decode(byteArrayOf(), 120) + adSlot + StringDecoder.decode(byteArrayOf(), 0) + adStatus)
            // Matches on the enum position rather than the constant, so reordering AdStatus
            // constants changes which statuses count as clicks or as finishing.
            when (adStatus.ordinal) {
                3 -> {
                    // 点击次数统计
                    clickCount.incrementAndGet()
                    // The hash check narrows the candidates before the full string comparison; on
                    // a match, a key string is assembled from a byte array and recorded on the
                    // holder, with one branch per slot tag.
                    when (adSlot.hashCode()) {
                        49 -> if (adSlot == TextDecoder.decode(byteArrayOf(), 45)) {
                            val bs = byteArrayOf()
                            var i = 22
                            while (i >= 1) {
                                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                                i--
                            }
                            bs[0] = (6 xor bs[0].toInt()).toByte()
                            viewModel.recordKey(String(bs, Charsets.UTF_8))
                        }
                        50 -> if (adSlot == TextDecoder.decode(byteArrayOf(), 29)) {
                            val bs = byteArrayOf()
                            var i = 22
                            while (i >= 1) {
                                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                                i--
                            }
                            bs[0] = (236 xor bs[0].toInt()).toByte()
                            viewModel.recordKey(String(bs, Charsets.UTF_8))
                        }
                        51 -> if (adSlot == StringDecoder.decode(byteArrayOf(), 160)) {
                            val bs = byteArrayOf()
                            var i = 22
                            while (i >= 1) {
                                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                                i--
                            }
                            bs[0] = (196 xor bs[0].toInt()).toByte()
                            viewModel.recordKey(String(bs, Charsets.UTF_8))
                        }
                        52 -> if (adSlot == TextDecoder.decode(byteArrayOf(), 80)) {
                            val bs = byteArrayOf()
                            var i = 22
                            while (i >= 1) {
                                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                                i--
                            }
                            bs[0] = (231 xor bs[0].toInt()).toByte()
                            viewModel.recordKey(String(bs, Charsets.UTF_8))
                        }
                    }
                }

                6, 7 -> {
                    // Resuming lets session.execute go on to the next bound step; after step 4 it
                    // lets the session finish.
                    continuation.resume(true)
                }

                else -> {}
            }
        }
    }

    // 流程结束：回调点击次数并关闭页面
    fun onAdClosed() {
        // Read before finishing so the callback gets the final total from all steps.
        val clickTimes = clickCount.get()
        logger.debug(TextDecoder.decode(byteArrayOf(), 71) + clickTimes)
        pageCallback?.accept(clickTimes)
        // A BaseActivity host is closed through finishPage; any other host falls back to finish().
        val baseActivity = activity as? BaseActivity
        baseActivity?.finishPage()
        if (baseActivity == null) {
            // 关闭当前 Activity，返回到上一页面
            activity?.finish()
        }
        // After the page closes, all tracked activities are also finished unless a KL service is
        // registered and reports itself disabled.
        val keyLink = ServiceRegistry.find(StringDecoder.decode(byteArrayOf(), 177)) as KL?
        if (keyLink == null || keyLink.isEnabled()) {
            ActivityTracker.getInstance().finishActivities(false)
        }
    }

    companion object {
        /**
         * The callback is a plain field, not part of the arguments, so it is not restored when the
         * system recreates the fragment.
         */
        fun newInstance(request: FlowAdRequest, callback: Consumer<Int>): AdPFragment {
            val fragment = AdPFragment()
            fragment.arguments = Bundle().apply { putParcelable(TextDecoder.decode(byteArrayOf(), 169), request) }
            fragment.pageCallback = callback
            return fragment
        }
    }
}
