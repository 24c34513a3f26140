/*
 * Shows a news page in a WebView, with a title bar and a native ad below it. Callers launch it
 * through the companion's startActivity, which puts the URL, title and channel type into the
 * intent and keeps a finish callback in a shared static field. initParams reads those values back,
 * closes the screen if the URL is empty, configures the WebView, starts loading through the view
 * model and requests the ad. initListeners connects the view model's LiveData to observers that
 * update the screen. onDestroy tears down the WebView, calls the stored callback with true and
 * then clears it.
 */
package app.news.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider
import app.media.Consumer
import app.api.base.binding.BindingActivity
import app.ad.loader.AdLoader
import ad.slot.AdResult
import app.ad.status.AdRequest
import app.ui.container.impl.ViewGroupContainerFactory
import app.ui.host.fragment.LogTag
import core.platform.feature.news.R
import app.main.feature.news.databinding.WebViewHolder
import ads.render.NativeNewsAdHolder
import app.web.binding.CloseClickListener
import app.web.binding.DownloadStartListener
import app.web.binding.EmptyConsumer
import app.web.binding.InverseVisibilityObserver
import app.web.binding.PageWebViewClient
import app.web.binding.ProgressChromeClient
import app.web.binding.ProgressObserver
import app.web.binding.ReloadClickListener
import app.web.binding.RetryClickListener
import app.web.binding.TextZoomObserver
import app.web.binding.TitleObserver
import app.web.binding.VisibilityObserver
import app.web.binding.WebPageViewModel
import app.telrinex.TelriNexUpdater
import app.text.cipher.Base64Decoder
import support.strings.StringDecryptor
import support.lifecycle.ViewModelFactory
import app.store.scale.ScaleStore

class NewsDetailActivity : BindingActivity<WebViewHolder, WebPageViewModel>() {
    @JvmField
    var url: String = ""
    var newsTitle: String = ""
    /**
     * The value 2 marks the hot-search channel; a missing extra gives 0.
     */
    var channelType: Int = 0

    companion object {
        /**
         * One slot is shared by all instances. A second launch before the first screen is
         * destroyed overwrites it, so only the newest callback is called.
         */
        var finishCallback: Consumer<Boolean>? = null

        init {
            StringDecryptor.decrypt(byteArrayOf(), 243)
            StringDecryptor.decrypt(byteArrayOf(), 198)
            StringDecryptor.decrypt(byteArrayOf(), 22)
            Base64Decoder.decode(byteArrayOf(), 34)
        }

        /**
         * 打开详情页
         * @param channelType 频道类型，2 表示热搜
         */
        fun startActivity(context: Context, url: String, title: String, channelType: Int, finishCallback: Consumer<Boolean>?) {
            val intent = Intent(context, NewsDetailActivity::class.java).apply {
                // A non-Activity context such as the application has no task of its own, so
                // FLAG_ACTIVITY_NEW_TASK is needed to start the screen from it.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(Base64Decoder.decode(byteArrayOf(), 202), url)
                putExtra(StringDecryptor.decrypt(byteArrayOf(), 108), title)
                putExtra(StringDecryptor.decrypt(byteArrayOf(), 180), channelType)
            }
            // The callback is stored before launch, so it is already in place when any instance
            // reaches onDestroy.
            Companion.finishCallback = finishCallback
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.news_activity_nd

    override fun createViewModel(): WebPageViewModel = ViewModelFactory(this).get(WebPageViewModel::class.java)

    override fun initParams(savedInstanceState: Bundle?) {
        // A missing intent or extra falls back to "" for the strings and 0 for the channel.
        newsTitle = intent?.getStringExtra(Base64Decoder.decode(byteArrayOf(), 230)) ?: ""
        url = intent?.getStringExtra(Base64Decoder.decode(byteArrayOf(), 233)) ?: ""
        channelType = intent?.getIntExtra(Base64Decoder.decode(byteArrayOf(), 27), 0) ?: 0
        val logTag = LogTag.instance
        logTag.debug(
            StringDecryptor.decrypt(byteArrayOf(), 99),
            StringDecryptor.decrypt(byteArrayOf(), 165) + newsTitle
                    + StringDecryptor.decrypt(byteArrayOf(), 213) + url
                    + StringDecryptor.decrypt(byteArrayOf(), 108) + channelType
        )
        // Without a URL there is nothing to load. The error is logged and the screen closes before
        // the title, the widget, the WebView or the ad are touched.
        if (url.isEmpty()) {
            logTag.error(Base64Decoder.decode(byteArrayOf(), 234), Base64Decoder.decode(byteArrayOf(), 146))
            finish()
            return
        }
        binding.titleView.text = newsTitle
        // 热搜频道：刷新热搜小组件
        if (channelType == 2) {
            TelriNexProvider.setText("")
            TelriNexUpdater.update()
        }

        // 配置 WebView
        val webView = binding.webView
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Pages cannot read local files through file URLs.
        settings.allowFileAccess = false
        // Scripts may open windows without a user gesture.
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = Base64Decoder.decode(byteArrayOf(), 123)
        settings.domStorageEnabled = true
        webView.settings.blockNetworkImage = false
        // Compatibility mode lets an HTTPS page load some HTTP resources, such as images.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // These clients pass page and progress events to the view model. Its LiveData, observed in
        // initListeners, drives the loading, title and progress views.
        webView.webViewClient = PageWebViewClient(viewModel)
        webView.webChromeClient = ProgressChromeClient(viewModel)
        webView.setDownloadListener(DownloadStartListener.INSTANCE)
        viewModel.loadUrl(webView, url)

        // 加载广告，宽 360
        val adKey = Base64Decoder.decode(byteArrayOf(), 34)
        // The ad is requested at width 360 with 0 for the height. The empty consumer ignores the
        // result, so a failed ad leaves the container as it is.
        AdLoader.getInstance().loadWithDefaults(
            adKey, ViewGroupContainerFactory.create(binding.adContainer), this,
            NativeNewsAdHolder(), 360, 0, EmptyConsumer.INSTANCE as Consumer<AdResult<AdRequest>>
        )
    }

    override fun initViews() {
        // The transparent status bar and layout flags let the content draw under the status bar,
        // and from API 28 into the display cutout.
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val params = attributes
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = params
            }
        }
        // On API 23 and later this assignment replaces the earlier flags. For example,
        // LAYOUT_STABLE is dropped and LIGHT_STATUS_BAR is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        binding.titleBar.loadingView.visibility = View.GONE

        binding.retryButton.setOnClickListener(RetryClickListener(this))

        binding.reloadButton.setOnClickListener(ReloadClickListener(this))

        // The loading view is hidden but still acts as the close button.
        binding.titleBar.loadingView.setOnClickListener(CloseClickListener(this))
    }


    override fun initListeners() {
        viewModel.loading.observe(this, VisibilityObserver(this))
        viewModel.title.observe(this, TitleObserver(this))
        viewModel.progress.observe(this, ProgressObserver(this))
        viewModel.pageStarted.observe(this, InverseVisibilityObserver(this))
        ScaleStore.getInstance().scaleLive.observe(this, TextZoomObserver(this))
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    /**
     * Back first steps through the WebView's page history and only closes the screen when there is
     * no earlier page.
     */
    fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView along with the activity stops its timers and media while the screen
        // is in the background.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDestroy() {
        (binding.webView.parent as? ViewGroup)?.removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroy()
        // The callback is cleared after the call, so each stored callback runs once.
        finishCallback?.accept(true)
        finishCallback = null
    }
}
