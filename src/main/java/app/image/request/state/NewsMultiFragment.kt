/*
 * Hosts a tabbed news screen whose tab list comes either from a cache or from the news service.
 * initData reads a string tag and an integer type from the arguments, stores them in an
 * activity-scoped LoadState and then calls loadTabs. loadTabs shows the loading view and sets
 * tagValues from a coroutine on the view model. initObserver hands tagValues to
 * LayoutReadyListener. A callback looked up by tag from FragmentRouter receives the fragment's
 * onCreate, onResume and onDestroy events, and tapping the error view runs loadTabs again.
 */
package app.image.request.state

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.api.base.binding.BindingFragment
import app.lifecycle2.R
import app.image.request.state.AdConfig as LoadState
import app.logging.core.AdLog
import app.media.TaggedValue
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.news.databinding.NewsFragmentNewsMultiBinding
import app.news.single.viewmodel.AdBaseCallback as NewsTabFragment
import app.playback.model.TagPair
import app.text.builder.StringBuilderDecoder as ByteTextBuilder
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import app.ui.host.fragment.FragmentRouter
import app.ui.host.fragment.LogTag

class NewsMultiFragment : BindingFragment<NewsFragmentNewsMultiBinding, LoadState>() {

    override fun getLayoutId(): Int = R.layout.news_fragment_news_multi

    override fun createViewModel(): LoadState {
        // The provider is scoped to the activity, so every fragment in that activity that asks for
        // LoadState gets the same instance and shares its type, name and callback.
        return ViewModelProvider(requireActivity(), ViewModelFactory())[LoadState::class.java]
    }

    override fun initData() {
        // Missing arguments give an empty tag and type 0, and type 0 is the only type that can use
        // the cached tabs.
        val tag = arguments?.getString(StringDecoder.decode(byteArrayOf(), 143), "") ?: ""
        val state = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 188)) ?: 0
        val logTag = StringDecoder.decode(byteArrayOf(), 150)
        val message = StringBuilder()
        ByteTextBuilder.appendDecoded(byteArrayOf(), 148, message, tag)
        AdLog.TaggedLogger.log(
            LogTag.NEWS_MULTI,
            logTag,
            message.append(StringDecoder.decode(byteArrayOf(), 210)).append(state).toString()
        )

        getViewModel().type = state
        getViewModel().name = tag
        // The router may return null for an unknown tag, which is why every callback call below
        // uses a safe call.
        getViewModel().callback = FragmentRouter.instance.getFragment(tag)
        getViewModel().callback?.onCreate()
        loadTabs()
    }

    override fun initObserver() {
        // Observing with viewLifecycleOwner ties the listener to the view, so it stops when the
        // view is destroyed.
        getViewModel().tagValues.observe(viewLifecycleOwner, LayoutReadyListener(this))
    }

    override fun initView() {
        val tabPageChangeListener = TabPageChangeListener(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(tabPageChangeListener)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Retry goes through the same path as the first load and shows the loading view again.
        binding.errorState.errorView.setOnClickListener {
            loadTabs()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getViewModel().callback?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().callback?.onResume()
    }

    private fun loadTabs() {
        AdLog.TaggedLogger.log(
            LogTag.NEWS_MULTI,
            StringDecoder.decode(byteArrayOf(), 10),
            Base64Decoder.decode(byteArrayOf(), 205) + this
        )
        binding.loadingView.visibility = View.VISIBLE
        binding.errorState.errorView.visibility = View.GONE
        getViewModel().launch {
            val type = getViewModel().type
            // The cache is read only when cachedIndex equals the load status. For example, with
            // matching values, type 0 and non-empty tabItems, the cached list is wrapped in a
            // TaggedValue with code 0. With null or empty items, or with type 2, getNewsList(type)
            // is called.
            val result = if (NewsCacheManager.instance.cachedIndex == NewsLoadManager.instance.status) {
                FragmentRouter.instance.run {
                    when (type) {
                        0 -> {
                            val cachedResult = NewsCacheManager.instance.tabItems
                            if (cachedResult.isNullOrEmpty())
                                return@run NewsLoadManager.instance.newsService.getNewsList(type)
                            else {
                                return@run TaggedValue(0, StringDecoder.decode(byteArrayOf(), 240), cachedResult)
                            }
                        }

                        else -> NewsLoadManager.instance.newsService.getNewsList(type)
                    }
                }
            } else {
                NewsLoadManager.instance.newsService.getNewsList(type)
            }
            // Setting tagValues is what triggers the observer registered in initObserver.
            getViewModel().tagValues.value = result
        }
    }

    class TabPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, 1) {
        var fragmentList: List<TagPair?>? = null

        override fun getCount(): Int {
            // A null list gives zero pages.
            return fragmentList?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // Entries may be null and are passed to newInstance as they are.
            return NewsTabFragment.newInstance(fragmentList?.get(position))
        }
    }

    /**
     * Lazy creation defers touching childFragmentManager until first use, when the fragment is
     * attached.
     */
    val pages by lazy { TabPagerAdapter(childFragmentManager) }

    /**
     * Only selection is acted on, by moving the pager to the selected tab's position.
     */
    class TabPageChangeListener(val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                val index = tab.position
                viewPager.currentItem = index
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    }

    companion object {
        /**
         * Runs once when the companion is initialized, and the decoded values are not kept.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 63)
            StringDecoder.decode(byteArrayOf(), 121)
            Base64Decoder.decode(byteArrayOf(), 188)
        }
    }

}
