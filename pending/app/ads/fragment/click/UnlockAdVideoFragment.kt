package app.ads.fragment.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.keylink.KL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import o0O0ooO0.oOoOo0oo.oO0O0o00

import app.ads.config.options.AdOptions
import app.ads.sdk.listener.AdEventConsumer
import app.ad.loader.AdLoader
import app.ads.sdk.loader.core.container.FrameAdContainer
import app.ads.sdk.loader.core.event.AdEvent
import app.ads.sdk.loader.core.event.callback.RewardCallback
import app.ads.ui.ext.click
import app.base.common.codec.bytes.ByteCodec
import app.base.common.frame.arch.page.BaseBindingFragment
import app.base.common.frame.arch.page.BaseLockActivity
import app.base.common.frame.arch.page.ScreenUtils
import app.base.common.frame.arch.store.SessionStore
import app.text.codec.strings.impl.StringCodec
import app.unlock.core.feature.log.UnlockLog
import app.feed.list.ui.FeedLayoutIds
import app.unlock.core.feature.res.databinding.UlLayoutUnlockAdVideoBinding
import app.unlock.core.page.refresh.manager.Refresh
import app.unlock.core.service.ServiceRegistry
import app.unlock.core.stats.PlayStats

class UnlockAdVideoFragment : BaseBindingFragment() {

    var callback: RewardCallback? = null
    var flowPath: FlowPath? = null
    var rewarded = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<UlLayoutUnlockAdVideoBinding>(
            inflater,
            FeedLayoutIds.ul__layout_unlock_ad_video,
            parent,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val playCode = arguments?.getString(KEY_PLAY_CODE)
        if (playCode == null) {
            exit()
            return
        }

        val rewardedValue = SessionStore.instance.get(oO0O0o00.oo00Oo00(byteArrayOf(), 243))
        rewarded = (rewardedValue as? Boolean) ?: false

        // each byte is XOR-chained with the one before it
        val eventBytes = byteArrayOf()
        for (i in 24 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (182 xor eventBytes[0].toInt()).toByte()
        PlayStats.onEvent(
            String(eventBytes, Charsets.UTF_8),
            flowPath?.param ?: emptyMap()
        )

        val contentLayout = (bind as UlLayoutUnlockAdVideoBinding).contentLayout
        val layoutParams = contentLayout.layoutParams
        if (layoutParams != null) {
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            contentLayout.layoutParams = layoutParams
            contentLayout.requestLayout()
        }

        viewScope.launch(Dispatchers.Main) {
            delay(1000)
            AdLoader.get().load(
                playCode,
                FrameAdContainer((bind as UlLayoutUnlockAdVideoBinding).adContainer),
                viewLifecycleOwner,
                AdOptions(),
                adListener = object : AdEventConsumer<AdEvent> {
                    override fun accept(event: AdEvent) {
                        val eventTextBytes = byteArrayOf()
                        ByteCodec.decode(eventTextBytes, 244)
                        UnlockLog.get().launchSecond("$TAG ${String(eventTextBytes, Charsets.UTF_8)}$event")
                        // branches follow the ordinal of the event status
                        when (event.status.ordinal) {
                            3 -> {
                                val textBytes = byteArrayOf()
                                ByteCodec.decode(textBytes, 19)
                                UnlockLog.get().launchSecond("$TAG ${String(textBytes, Charsets.UTF_8)} ")
                                callback?.onAdCompleted()
                            }
                            4 -> {
                                val textBytes = byteArrayOf()
                                ByteCodec.decode(textBytes, 30)
                                UnlockLog.get().launchSecond("$TAG ${String(textBytes, Charsets.UTF_8)} ")
                                callback?.onAdSkipped()
                            }
                            6 -> {
                                val textBytes = byteArrayOf()
                                ByteCodec.decode(textBytes, 3)
                                UnlockLog.get().launchSecond("$TAG ${String(textBytes, Charsets.UTF_8)} ")
                                callback?.onAdClosed()
                                exit()
                            }
                            7 -> {
                                val prefix = oO0O0o00.oo00Oo00(byteArrayOf(), 25)
                                val textBytes = byteArrayOf()
                                ByteCodec.decode(textBytes, 241)
                                UnlockLog.get().launchSecond("$TAG$prefix${String(textBytes, Charsets.UTF_8)} ")
                                callback?.onAdError()
                                exit()
                            }
                            else -> {
                            }
                        }
                    }
                }
            )
        }

        (bind as UlLayoutUnlockAdVideoBinding).closeButton.click {
            exit()
        }
    }

    fun exit() {
        val lockActivity = activity as? BaseLockActivity
        lockActivity?.finishPage()
        if (lockActivity == null) {
            activity?.finish()
        }
        val keyLink = ServiceRegistry.get(StringCodec.decode(byteArrayOf(), 221)) as KL?
        val keyLinkIsEnable = keyLink?.isEnable() ?: true
        if (keyLinkIsEnable) {
            Refresh.getInstance().finishActivities(rewarded)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String

        @JvmField
        val KEY_PLAY_CODE: String

        init {
            // each byte is XOR-chained with the one before it
            val tagBytes = byteArrayOf()
            for (i in tagBytes.size - 1 downTo 1) {
                tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
            }
            tagBytes[0] = (104 xor tagBytes[0].toInt()).toByte()
            TAG = String(tagBytes, Charsets.UTF_8)

            val keyBytes = byteArrayOf()
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (35 xor keyBytes[0].toInt()).toByte()
            KEY_PLAY_CODE = String(keyBytes, Charsets.UTF_8)
        }
    }
}
