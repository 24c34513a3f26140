/*
 * Shows a full-screen page that waits one second, asks AdLoader to load the ad named by the play
 * code in its arguments into the layout's ad container, and reports load, error, close and loading
 * events to an AdStatusObserver. A missing play code, a close or loading event, or the close
 * button all end in exit(), which finishes the hosting activity and may then finish tracked
 * activities. The rewarded flag read from SessionStore at start is passed on to that last step.
 */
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

import ad.slot.AdResult
import app.media.Consumer
import app.ad.loader.AdLoader
import app.ui.container.impl.ViewGroupContainer
import app.ad.status.AdRequest
import app.ad.status.AdStatusObserver
import app.network.ui.debounceClicks
import app.base.common.codec.bytes.ByteCodec
import app.base.common.frame.arch.page.BaseBindingFragment
import app.foundation.kit.core.ui.base.BaseActivity as BaseLockActivity
import com.common.base.utils.device.screen.ScreenInfo as ScreenUtils
import app.base.common.frame.arch.store.SessionStore
import app.text.codec.strings.impl.StringCodec
import app.unlock.core.feature.log.UnlockLog
import app.feed.list.ui.FeedLayoutIds
import app.unlock.core.feature.res.databinding.UlLayoutUnlockAdVideoBinding
import app.delegate.ActivityTracker
import app.core.ServiceRegistry
import app.debug.cache.EventDispatcher

/**
 * Build instances through newInstance so the play code argument, observer and flow path are all
 * set before the view is created.
 */
class UnlockAdVideoFragment : BaseBindingFragment() {

    var callback: AdStatusObserver? = null
    var flowPath: FlowPath? = null
    /**
     * Stays false unless SessionStore holds a Boolean under the session key; exit() passes it to
     * ActivityTracker.
     */
    var rewarded = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        // attachToRoot is false, so the fragment machinery adds the inflated view to parent
        // itself.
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
        // Without a play code there is nothing to load, so the page closes straight away and sets
        // up no views.
        if (playCode == null) {
            exit()
            return
        }

        val rewardedValue = SessionStore.instance.get(oO0O0o00.oo00Oo00(byteArrayOf(), 243))
        // A missing or non-Boolean stored value counts as false.
        rewarded = (rewardedValue as? Boolean) ?: false

        // each byte is XOR-chained with the one before it
        EventDispatcher.dispatchEvent(
            oO0O0o00.oo00Oo00(byteArrayOf(), 182),
            flowPath?.param ?: emptyMap()
        )

        val contentLayout = (bind as UlLayoutUnlockAdVideoBinding).contentLayout
        val layoutParams = contentLayout.layoutParams
        // Width is forced to the screen width and height to match the parent; if the view has no
        // layout params yet, its sizing is left as inflated.
        if (layoutParams != null) {
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            contentLayout.layoutParams = layoutParams
            contentLayout.requestLayout()
        }

        // The load starts 1000 ms after view setup, on the main thread, in a scope tied to the
        // view.
        viewScope.launch(Dispatchers.Main) {
            delay(1000)
            AdLoader.getInstance().loadWithDefaults(
                playCode,
                ViewGroupContainer((bind as UlLayoutUnlockAdVideoBinding).adContainer),
                viewLifecycleOwner,
                callback = object : Consumer<AdResult<AdRequest>> {
                    override fun accept(event: AdResult<AdRequest>?) {
                        // Null events are dropped before any logging.
                        event ?: return
                        val eventTextBytes = byteArrayOf()
                        ByteCodec.decode(eventTextBytes, 244)
                        UnlockLog.get().launchSecond("$TAG ${String(eventTextBytes, Charsets.UTF_8)}$event")
                        // branches follow the ordinal of the event status
                        when (event.status.ordinal) {
                            // On ordinal 3 the page stays open and the observer only hears
                            // onLoaded.
                            3 -> {
                                val textBytes = byteArrayOf()
                                ByteCodec.decode(textBytes, 19)
                                UnlockLog.get().launchSecond("$TAG ${String(textBytes, Charsets.UTF_8)} ")
                                callback?.onLoaded()
                            }
                            // On ordinal 4 the observer gets onError but the page is not closed
                            // here.
                            4 -> {
                                val textBytes = byteArrayOf()
                                ByteCodec.decode(textBytes, 30)
                                UnlockLog.get().launchSecond("$TAG ${String(textBytes, Charsets.UTF_8)} ")
                                callback?.onError()
                            }
                            // Ordinals 6 and 7 notify the observer first and then close the page,
                            // so the callback runs while the activity still exists.
                            6 -> {
                                val textBytes = byteArrayOf()
                                ByteCodec.decode(textBytes, 3)
                                UnlockLog.get().launchSecond("$TAG ${String(textBytes, Charsets.UTF_8)} ")
                                callback?.onClosed()
                                exit()
                            }
                            7 -> {
                                val prefix = oO0O0o00.oo00Oo00(byteArrayOf(), 25)
                                val textBytes = byteArrayOf()
                                ByteCodec.decode(textBytes, 241)
                                UnlockLog.get().launchSecond("$TAG$prefix${String(textBytes, Charsets.UTF_8)} ")
                                callback?.onLoading()
                                exit()
                            }
                            else -> {
                            }
                        }
                    }
                }
            )
        }

        (bind as UlLayoutUnlockAdVideoBinding).closeButton.debounceClicks {
            // Clicks are debounced, so rapid taps do not queue repeated exit() calls.
            exit()
        }
    }

    fun exit() {
        // A BaseLockActivity host closes through finishPage; any other host is finished directly.
        val lockActivity = activity as? BaseLockActivity
        lockActivity?.finishPage()
        if (lockActivity == null) {
            activity?.finish()
        }
        // If no service is registered under this key, the fallback to true still lets the tracked
        // activities be finished.
        val keyLink = ServiceRegistry.find(StringCodec.decode(byteArrayOf(), 221)) as KL?
        val keyLinkIsEnable = keyLink?.isEnabled() ?: true
        if (keyLinkIsEnable) {
            ActivityTracker.getInstance().finishActivities(rewarded)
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
            TAG = oO0O0o00.oo00Oo00(byteArrayOf(), 104)
            KEY_PLAY_CODE = oO0O0o00.oo00Oo00(byteArrayOf(), 35)
        }

        /** The page that plays the ad of [playCode] and tells [callback] how it went, for the flow of [flowPath]. */
        fun newInstance(playCode: String, callback: AdStatusObserver, flowPath: FlowPath): UnlockAdVideoFragment {
            val fragment = UnlockAdVideoFragment()
            // Only the play code goes into the arguments Bundle; callback and flowPath are kept as
            // plain fields on the instance.
            fragment.arguments = Bundle().apply { putString(KEY_PLAY_CODE, playCode) }
            fragment.callback = callback
            fragment.flowPath = flowPath
            return fragment
        }
    }
}
