/*
 * Hosts a web page drawn by WbTallaRa and answers the callbacks it raises. onCreate builds one
 * WbTallaRa and opens it with a TallaRaCallback that holds both this activity and that same
 * WbTallaRa, so ad results can be sent back to the object that asked for them. Each callback logs
 * first, then does its work: it looks up slots in FlowStoreHolder's slot list, loads ads through
 * AdLoader, moves or cleans the first WebView in webViewContainer, dispatches tracking events or
 * finishes the activity. View changes are posted through MainThreadExecutor, and the callback
 * keeps pageUrl and pendingContainer as shared state between calls.
 */
package app.tallara

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.media.Consumer
import app.ad.loader.AdLoader
import app.ad.loader.AdManagerProvider.FlowStoreHolder
import ad.slot.AdResult
import app.ad.status.AdRequest
import app.log.ErrorLogger
import app.core.frame.base.ui.activity.BaseActivity
import app.h5.play.R
import ads.result.FloatingLayoutTask
import ads.result.WebViewCleaner
import app.debug.cache.EventDispatcher
import app.nav.route.core.view.util.ActivityRouter
import app.text.builder.append.ByteTextBuilder
import app.text.cipher.decode.StringDecoder
import base.text.TextDecoder
import base.ui.host.AnimationHost
import com.libVigame.draw.WbTallaRa
import common.concurrent.thread.main.MainThreadExecutor

/**
 * Web 绘制 Activity
 *
 * 1. 创建 WbTallaRa 并打开 WebView
 * 2. 页面加载完成后清理容器子 View
 * 3. SDK 请求广告加载
 * 4. SDK 请求调整 WebView 显示
 * 5. SDK 请求关闭 Activity
 */
class TallaRaActivity : BaseActivity() {

    /**
     * Left empty because all setup happens in onCreate.
     */
    override fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback receives this same instance, so onRequestAd's returnAdResult reaches the
        // WbTallaRa that raised the request.
        val tallaRa = WbTallaRa(this)
        tallaRa.openTallaRa(
            this,
            false,
            TallaRaCallback(this, tallaRa)
        )
    }

    // 内部类实现 WbTallaRa.Callback
    class TallaRaCallback(
        val activity: AnimationHost,
        val tallaRa: WbTallaRa
    ) : WbTallaRa.Callback {

        /**
         * Written only by onDisplayChanged, which stores either the reported url or a decoded
         * fallback, so after that call it is never empty because of a null url.
         */
        var pageUrl: String = ""
        /**
         * Taken and set back to null in onPageFinished, so a given container is posted for
         * clearing at most once.
         */
        var pendingContainer: ViewGroup? = null

        /**
         * A new logger is fetched on every call, always with the same decoded tag.
         */
        fun getLogger() = ErrorLogger.forTag(StringDecoder.decode(byteArrayOf(), 158))

        override fun onClose() {
            getLogger().log(TextDecoder.decode(byteArrayOf(), 96))
            activity?.finish()
        }

        override fun onPageFinished(url: String?) {
            getLogger().log("${StringDecoder.decode(byteArrayOf(), 161)}${url}]")

            val container = pendingContainer
            // The field is cleared before posting, so a second onPageFinished posts a null
            // container and ClearViewsRunnable then does nothing.
            pendingContainer = null

            MainThreadExecutor.getInstance().post(ClearViewsRunnable(container))
        }

        override fun onRequestAd(slotId: String?) {
            getLogger().log("${TextDecoder.decode(byteArrayOf(), 174)}${slotId}")
            // type stays empty when there is no slot list or no slot matches, and a null slotId is
            // looked up and loaded as an empty id.
            var type: String = ""
            val id = slotId ?: ""

            val slotList = FlowStoreHolder.getInstance().slotList
            if (slotList != null) {
                val slot = slotList.findSlot(id, 0)
                type = slot?.type ?: ""
            }

            val mgr = AdLoader.getInstance()
            // The result arrives later in accept, which uses the type and id captured by this
            // call.
            mgr.loadAdForActivity(id, activity, activity, object : Consumer<AdResult<AdRequest>> {
                override fun accept(r: AdResult<AdRequest>) {
                    val logger = getLogger()
                    logger.log("${StringDecoder.decode(byteArrayOf(), 226)}${TextDecoder.decode(byteArrayOf(), 103)}${r}")
                    val s = r.status

                    // 按加载状态向 SDK 返回结果
                    when (s.ordinal) {
                        6 -> {
                            tallaRa.returnAdResult(type, 0, id)
                        }

                        7 -> {
                            tallaRa.returnAdResult(type, 1, id)
                        }

                        else -> {}
                    }
                }
            })
        }

        override fun onDisplayChanged(url: String?, top: Int, left: Int, width: Int, height: Int) {
            val logger = getLogger()
            val builder = StringBuilder()
            ByteTextBuilder.appendText(byteArrayOf(), 29, builder, url)
            ByteTextBuilder.appendInt(byteArrayOf(), 2, builder, top)
            ByteTextBuilder.appendNumber(byteArrayOf(), 154, builder, left)
            ByteTextBuilder.appendInt(byteArrayOf(), 109, builder, width)
            logger.log(builder.append(TextDecoder.decode(byteArrayOf(), 137)).append(height).append(')').toString())

            // A null or empty url is replaced, so for example url "" stores the decoded fallback
            // in pageUrl.
            var displayUrl = if (url == null || url.length == 0) null else url
            if (displayUrl == null) {
                displayUrl = StringDecoder.decode(byteArrayOf(), 28)
            }
            this.pageUrl = displayUrl

            // 在容器中查找第一个 WebView
            var webView: WebView? = null
            activity?.let {
                // Only direct children are searched and the first WebView wins, so a WebView
                // nested deeper is never found.
                val rootView: ViewGroup = it.findViewById<FrameLayout>(R.id.webViewContainer)

                for (i in 0 until rootView.childCount) {
                    val view = rootView.getChildAt(i)
                    if (view is WebView) {
                        webView = view
                        break
                    }
                }
            }

            webView?.let {
                // Only the exact origin takes this path: left=0, top=0 posts WebViewCleaner, but
                // left=0, top=5 posts FloatingLayoutTask. width and height are only logged.
                if (left == 0 && top == 0) {
                    getLogger().warn(TextDecoder.decode(byteArrayOf(), 168))
                    MainThreadExecutor.getInstance().post(WebViewCleaner(it))
                } else {
                    val r = FloatingLayoutTask(
                        this,
                        it.context,
                        it,
                        left,
                        top
                    )
                    MainThreadExecutor.getInstance().post(r)
                }
            }
        }

        override fun onTrackEvent(
            eventName: String?,
            extra: Map<String?, String?>?
        ) {
            val logger = getLogger()
            val builder = StringBuilder()
            ByteTextBuilder.appendText(byteArrayOf(), 232, builder, eventName)
            logger.log(builder.append(TextDecoder.decode(byteArrayOf(), 229)).append(extra?.size).append(')').toString())

            // An event with a null or empty name is still logged but is not dispatched.
            if (eventName == null || eventName.length == 0) {
                return
            }

            // A null extra becomes an empty map, so dispatchEvent always receives a map.
            extra?.let {
                EventDispatcher.dispatchEvent(eventName, it as Map<String, String>)
            } ?: run {
                EventDispatcher.dispatchEvent(eventName, emptyMap())
            }
        }

        /**
         * Returns true only when the slot list exists and findSlot matches the id. It does not
         * check whether an ad has loaded.
         */
        override fun hasAd(slotId: String?): Boolean {
            getLogger().log("${StringDecoder.decode(byteArrayOf(), 115)}${slotId}]")

            val slotList = FlowStoreHolder.getInstance().slotList
            if (slotList != null) {
                val slot = slotList.findSlot(slotId ?: "", 0)
                if (slot != null) {
                    return true
                }
            }
            return false
        }

        /**
         * Posted to the main thread, where Android requires view changes. The views are released
         * through ActivityRouter before removeAllViews detaches them.
         */
        class ClearViewsRunnable(val container: ViewGroup?) : Runnable {
            override fun run() {
                container?.let{
                    ActivityRouter.releaseView(it)
                    it.removeAllViews()
                }
            }
        }
    }
}
