/*
 * Shows one news category in a fragment. initData reads the category from the arguments. initView
 * wires up the ad registry, the list, pull-to-refresh, load-more and the empty view's retry.
 * initObserver subscribes the list to the view model's two results and then starts the first
 * loadData. initView reads tag, so it depends on initData having run first. The view model comes
 * from a private factory, and the activity-scoped AdConfig supplies the ad callback.
 */
package app.news.single.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ads.dispatch.DpBinderRegistry
import app.api.base.binding.BindingFragment
import app.content.reader.main.databinding.ListViewHolder
import app.image.request.state.AdConfig
import app.image.request.state.ViewModelFactory
import app.news.config.StringTable
import app.playback.model.TagPair
import app.playback.ui.R
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The news list of one category (the single-news page): pull to refresh, more on reaching the end, an ad item
 * among the news when the news config turns ads on. The multi page's shared state ([getServiceHolder]) gives the
 * page's callback.
 */
internal class AdBaseCallback : BindingFragment<ListViewHolder, NewsSingleViewModel>() {

    /**
     * Null when there are no arguments or no tag in them. In that case the ad setup gets an empty
     * string and loadNews gets a null category.
     */
    @JvmField
    var tag: TagPair? = null

    val adapter = ListAdapter()

    /**
     * Scoped to the activity, so every category fragment in one activity gets the same AdConfig
     * instance once it has been created.
     */
    fun getServiceHolder(): AdConfig =
        ViewModelProvider(requireActivity(), ViewModelFactory())[AdConfig::class.java]

    override fun getLayoutId(): Int = R.layout.news_fragment_news_single

    /**
     * Scoped to this fragment, so each category page keeps its own view model.
     */
    override fun createViewModel(): NewsSingleViewModel =
        ViewModelProvider(this, SingleFactory())[NewsSingleViewModel::class.java]

    override fun initData() {
        tag = arguments?.getParcelable(KEY_TAG)
    }

    override fun initView() {
        val activity = requireActivity()
        DpBinderRegistry.setupAdapter(activity, adapter, tag?.value ?: "")
        DpBinderRegistry.bindMultiTypeAdapter(activity, adapter, getServiceHolder().callback)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(PullRefreshListener(this))
        binding.swipeRefreshLayout.setOnLoadMoreListener(LoadErrorCallback(this))
        binding.emptyLayout.emptyView.setOnClickListener(RetryClickListener(this))
    }

    override fun initObserver() {
        getViewModel().newsResults.observe(viewLifecycleOwner, ListRefreshObserver(this))
        getViewModel().pageResults.observe(viewLifecycleOwner, ListLoadObserver(this))
        // The first load starts only after both observers are registered. It hides the empty view
        // and turns on the refresh indicator.
        loadData()
    }

    /** Loads the category's first page again. */
    fun loadData() {
        binding.emptyLayout.emptyView.visibility = android.view.View.GONE
        binding.swipeRefreshLayout.isRefreshing = true
        getViewModel().loadNews(true, tag?.value)
    }

    /** The page's list: [setItems] shows a new list, [appendItems] adds a page at its end. */
    class ListAdapter : MultiTypeAdapter() {
        /**
         * Each assignment replaces the whole list and calls notifyDataSetChanged, which redraws
         * every row rather than only the changed ones.
         */
        override var items: List<Any> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        fun appendItems(more: List<Any>) {
            // Builds a new list of the old items plus the new ones and assigns it, so the setter
            // redraws. For example, 20 items plus a page of 10 give a new 30-item list.
            items = items + more
        }
    }

    private class SingleFactory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a NewsSingleViewModel, so this factory should be
         * asked only for that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = NewsSingleViewModel(StringTable()) as T
    }

    companion object {
        private const val KEY_TAG = "news_tab"

        @JvmStatic
        fun newInstance(tag: TagPair?): AdBaseCallback = AdBaseCallback().apply {
            // The category travels in the fragment's arguments, which are kept when the fragment
            // is recreated; a null tag is stored as null.
            arguments = Bundle().apply { putParcelable(KEY_TAG, tag) }
        }
    }
}
