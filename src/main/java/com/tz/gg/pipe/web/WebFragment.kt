/*
 * Hosts a WebView page opened through an ARouter route. Once the activity exists, it reads a route
 * request from the shared PipeArgs and copies its path, extra, tag and enabled flag into fields.
 * It then asks a routed WebViewInterruptServer for an interrupt page keyed by the tag. The
 * activity-scoped WebViewController is configured with the view, title, that page and the flag
 * before the URL is set and loaded. Back presses walk web history through the controller and, once
 * it has none, dispatch an action and finish the activity.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.base.ui.action.dispatch.PipeActions
import app.core.base.ui.common.args.PipeArgs
import app.core.ui.BaseActivity
import app.core.base.ui.common.page.SceneViewModel
import app.pipe.sense.web.databinding.WebLayoutBinding
import app.web.ArouterNavigator
import app.web.WebViewController
import app.router.api.ext.util.args.ActivityRouter
import app.text.cipher.Base64Decoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch
import lib.strings.StringCipher

@Route(path = "/pipe/sense/web")
class WebFragment : SceneViewModel<WebLayoutBinding>() {

    /**
     * Scoped to the activity, so the controller is shared by everything in the same activity and
     * outlives this view; lazy so requireActivity is only called once the controller is first
     * used.
     */
    private val viewModelHolder = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewController::class.java)
    }
    private val viewModel by viewModelHolder

    private var url: String = ""
    private var title: String = ""
    private var pageKey: String = Base64Decoder.decode(byteArrayOf(), 67)
    private var interruptServer: WebViewInterruptServer? = null
    private var flagFromArgs = false

    /**
     * Starts enabled; it reads binding, so it relies on the view still existing when back is
     * pressed.
     */
    private val backPressCallback = object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            val handled = viewModel.goBack(binding.webView)
            // No more web history: stop intercepting back presses and leave the page
            if(!handled){
                // Disabling lets any later back press go to the dispatcher's other callbacks while
                // the activity is finishing.
                this.isEnabled = false
                PipeActions.dispatch(StringCipher.decode(byteArrayOf(), 85))
                (activity as? BaseActivity)?.let { baseActivity ->
                    baseActivity.lifecycleScope.launch { baseActivity.finish2() }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebLayoutBinding {
        return WebLayoutBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Creates an empty PipeArgs when none was set, so the non-null assertion below holds.
        if (PipeArgs.instance == null) {
            PipeArgs.instance = PipeArgs(null)
        }
        // With no route request the method returns before binding the view model or loading
        // anything, leaving url empty.
        val route = ActivityRouter.getParams(PipeArgs.instance!!, Base64Decoder.decode(byteArrayOf(), 131)) as ArouterNavigator.RouteRequest? ?: run{
            return
        }
        url = route.path
        title = route.extra
        pageKey = route.tag
        flagFromArgs = route.enabled
        val webRouter = ARouter.getInstance().build(StringCipher.decode(byteArrayOf(), 22))
        val interrupter = webRouter.navigation() as? WebViewInterruptServer
        if(interrupter != null){
            interruptServer = interrupter
        }
        binding.viewModel = viewModel
        // Fall back to the default page key when none was passed in
        if(pageKey.isNullOrEmpty()){
            pageKey = Base64Decoder.decode(byteArrayOf(), 217)
        }
        // Null when the route produced no interrupt server or it has no page for this key;
        // configure then receives null and setupWebView is skipped.
        val callback = this.interruptServer?.getInterruptPage(pageKey)
        viewModel.configure(binding.webView, title, callback, flagFromArgs)
        if(callback != null){
            callback.setupWebView(requireActivity(), requireActivity(), binding.webView)
        }
        viewModel.setUrl(url)
        // Reload asks the controller to load its pending URL instead of reloading url directly.
        binding.reloadView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                viewModel.loadPendingUrl(binding.webView)
            }
        })
        binding.webView.loadUrl(url)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception from stopping or destroying the WebView is caught, so view teardown
        // carries on.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (e: Exception) { }
    }

    override fun onFirstCreated(savedInstanceState: Bundle?) {
        super.onFirstCreated(savedInstanceState)
        // Registered with this as lifecycle owner, so the dispatcher drops the callback when this
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }
}
