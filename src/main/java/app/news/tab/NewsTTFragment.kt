/*
 * Shows a news feed screen. When data is set up it reads the news type from the arguments, makes
 * the news container visible and asks NewsTTViewModel to start the feed SDK. An observer on
 * DpSdkLauncher.isInitialized then reacts once the SDK is ready. initData casts the binding to
 * FeedViewHolder and the view model to NewsTTViewModel, so the layout and createViewModel must
 * supply those types.
 */
package app.news.tab

import ads.dispatch.DpSdkLauncher
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.api.base.ApiViewModel
import app.api.base.binding.BindingFragment
import app.playback.ui.AppResources
import app.playback.ui.databinding.FeedViewHolder
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder

class NewsTTFragment : BindingFragment<ViewDataBinding, ApiViewModel>() {

    var newsType = 0

    override fun getLayoutId(): Int = AppResources.news_fragment_tt

    override fun initView() { }

    override fun initData() {
        // Keeps the current newsType, 0 by default, both when the key is missing and when there
        // are no arguments at all.
        newsType = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 72), newsType) ?: newsType
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 176), "")
        val b = binding as FeedViewHolder
        b.newsContainer.setVisibility(android.view.View.VISIBLE)
        (getViewModel() as NewsTTViewModel).initTTDpSdk()
    }

    override fun initObserver() {
        DpSdkLauncher.isInitialized.observe(viewLifecycleOwner, NewsTabObserver(this))
    }

    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this).get(NewsTTViewModel::class.java)
    }

    companion object {
        init {
            Base64Decoder.decodeWithKey(byteArrayOf(), 191)
            StringDecoder.decode(byteArrayOf(), 237)
            StringDecoder.decode(byteArrayOf(), 245)
        }
    }
}
