/*
 * Shows a pull-to-refresh news list whose rows are drawn by several view delegates. onCreate
 * builds the presenter and view model factory from Dagger providers. onFirstVisible wires the
 * adapter, scroll listener and LiveData observers, then starts the first load. Taps go to the
 * presenter, then to clickDelegate if one is set, otherwise to an ad page. When the view is
 * destroyed, another feed page is prefetched into RequestPool.pendingBatches, and the page leave
 * is reported.
 */
package app.feed.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.adapter.BaseMultiTypeAdapter
import app.base.util.ResourceColors
import app.feed.list.stat.FeedStats
import app.feed.adapter.AdFeedAdapter
import app.device.registry.ServiceRegistry
import app.feed.adapter.FeedAdapter
import app.feed.adapter.FeedTypeResolver
import app.feed.adapter.FeedVideoAdapter
import app.feed.adapter.ImageFeedAdapter
import app.feed.adapter.NewsFeedAdapter
import app.feed.adapter.ViewTypeResolver
import app.feed.list.ui.pool.RequestPool
import app.feed.list.ui.databinding.NfIncNewsFeedListBinding
import app.feed.video.ad.AdPageNavigator
import app.lifecycle3.DefaultAdRepository
import app.lifecycle3.SceneViewModel
import app.lifecycle3.toActivityProvider
import app.loadmore.binder.LoadMoreBinder
import app.loadmore.item.LoadMoreItem
import app.text.cipher.StringDecoder
import com.drakeet.multitype.ItemViewDelegate
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

/**
 * News feed list page.
 */
class NewsFeedFragment : SceneViewModel(),
    OnItemClickListener {
    /**
     * set by outside
     */
    var clickDelegate: OnItemClickListener? = null

    /**
     * Assigned in onCreate, so onItemClick, onDestroyView and onFirstVisible all need onCreate to
     * have run first.
     */
    lateinit var presenter: NewsFeedPresenter
    lateinit var viewModelFactory: ViewModelFactory


    /**
     * Lazy, so viewModelFactory must already be set by onCreate when this is first read; the model
     * is kept in this fragment's ViewModelStore.
     */
    val viewModel: NewsFeedViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(NewsFeedViewModel::class.java)
    }

    override

    fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup
    ): ViewDataBinding {
        return NfIncNewsFeedListBinding.inflate(inflater, group, false)
    }

    override

    fun onItemClick(
        newsItem: NewsItem,
        view: View?
    ) {
        presenter.onItemClicked()
        try {
            // When a delegate is set, it handles the tap and the return skips the ad page; if the
            // delegate throws, the return is never reached and the ad page opens instead.
            clickDelegate?.run {
                onItemClick(newsItem, view)
                return
            }
        } catch (e: Exception) {
            // ignored
        }
        // requireActivity throws IllegalStateException when the fragment is not attached.
        val activity = requireActivity()
        AdPageNavigator
            .openAdPage(activity, newsItem)
    }

    override

    fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override

    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // builds the injection graph once
        if (!::presenter.isInitialized) {
            val activity = requireActivity()
            val newsFeedModule = NewsFeedModule("", activity.toActivityProvider())
            Preconditions.checkBuilderRequirement(newsFeedModule, NewsFeedModule::class.java)
            val presenterModule = PresenterModule()
            // DoubleCheck memoizes, so every get on this provider returns the same RequestPool
            // instance.
            val requestPoolProvider = DoubleCheck.provider(
                RequestPoolFactory(RequestPoolDependencyFactory(newsFeedModule))
            )
            // The view model factory and the presenter field both draw from this one memoizing
            // provider, so they share one presenter.
            val presenterProvider = DoubleCheck.provider(
                PresenterFactory(presenterModule, PresenterDependencyFactory.InstanceHolder.INSTANCE)
            )
            // This factory is not wrapped in DoubleCheck, so no caching is added here.
            val repositoryFactory = DefaultAdRepositoryFactory(newsFeedModule)

            viewModelFactory = DoubleCheck.provider(
                ViewModelFactoryFactory(requestPoolProvider, presenterProvider, repositoryFactory)
            ).get()
            presenter = presenterProvider.get()

            val tracker = FeedStats.tracker()
            // Runs only on the pass that builds the graph, so the event is reported once per
            // fragment instance.
            tracker.onEvent(StringDecoder.decode(byteArrayOf(), 209))
        }
    }

    override

    fun onDestroyView() {
        super.onDestroyView()
        val pages = RequestPool.pendingBatches
        // another page is requested only while fewer than 5 are cached
        val cacheFull = synchronized(pages) { pages.size >= 5 }
        if (!cacheFull) {
            // Sends the app name, version and user id from the registry along with the current
            // category and offset.
            val info = ServiceRegistry.factory.provider
            val appName = info.getAppName()
            val version = info.getAppVersion()
            val user = info.getUserId()
            RequestPool.api
                .fetchFeed(appName.toString(), version, RequestPool.category(), RequestPool.offset(), user)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { },
                    onNext = { page ->
                        synchronized(RequestPool.pendingBatches) {
                            // Every item gets formatDate before its batch is stored. Null data
                            // becomes an empty batch, which still counts toward the limit: with 4
                            // batches cached the request runs and the count reaches 5, so the next
                            // onDestroyView skips it.
                            RequestPool.pendingBatches.add(page.data.orEmpty().onEach { it.formatDate() })
                        }
                    }
                )
        }
        // Pairs with onPageEnter in onFirstVisible.
        presenter.onPageLeave("")
    }

    override

    fun onFirstVisible() {
        super.onFirstVisible()
        val tracker = FeedStats.tracker()
        tracker.onEvent(StringDecoder.decode(byteArrayOf(), 44))

        val adapter = BaseMultiTypeAdapter()
        // A pull gesture calls load(true), the same call used for the first load.
        val loadingLayout = (binding() as NfIncNewsFeedListBinding).refreshLayout.apply {
            setOnRefreshListener {
                viewModel.load(true)
            }
            setColorSchemeColors(ResourceColors.primary(context))
        }
        val feedAdapter =
            NewsFeedClickListener(
                this
            )
        val loadMoreAdapter =
            BaseAdapterItemClick(
                this
            )
        adapter.register(
            LoadMoreItem::class,
            LoadMoreBinder(
                this,
                loadMoreAdapter
            )
        )
        // Several delegates are registered for NewsItem, and the linker chooses one class per
        // position through FeedTypeResolver. Each item is cast to AdEvent, so items that are not
        // AdEvents throw ClassCastException. The class returned must be one of the five registered
        // here.
        val linker = ViewTypeResolver(FeedTypeResolver)
        @Suppress("UNCHECKED_CAST")
        adapter.register(NewsItem::class).to(
            NewsFeedAdapter(feedAdapter) as ItemViewDelegate<NewsItem, *>,
            FeedAdapter(feedAdapter) as ItemViewDelegate<NewsItem, *>,
            FeedVideoAdapter(feedAdapter) as ItemViewDelegate<NewsItem, *>,
            AdFeedAdapter(feedAdapter) as ItemViewDelegate<NewsItem, *>,
            ImageFeedAdapter(feedAdapter) as ItemViewDelegate<NewsItem, *>
        ).withKotlinClassLinker { position, item ->
            linker(position, item as AdEvent) as KClass<out ItemViewDelegate<NewsItem, *>>
        }

        val recyclerView = (binding() as NfIncNewsFeedListBinding).recyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            this.adapter = adapter
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                ).apply {
                    // Each divider is drawn in the opaque light gray 0xFFF2F2F2.
                    setDrawable(
                        FixedHeightColorDrawable(
                            0xFFF2F2F2.toInt()
                        )
                    )
                }
            )

            // FeedDataSource gets the list, the fragment and the adapter, so it can react to
            // scrolling against the current items.
            addOnScrollListener(
                FeedDataSource(
                    this,
                    this@NewsFeedFragment,
                    adapter
                )
            )
        }

        // Each emission replaces the whole list, redraws every row and hides the refresh spinner.
        viewModel.live_data_pages.observe(
            this
        ) { pages ->
            (binding() as NfIncNewsFeedListBinding).refreshLayout.isRefreshing = false
            adapter.items = pages
            adapter.notifyDataSetChanged()
        }

        // A null loading value hides the spinner, the same as false.
        viewModel.live_data_loading_state.observe(
            this
        ) { loading ->
            (binding() as NfIncNewsFeedListBinding).refreshLayout.isRefreshing = loading == true
        }
        presenter.onPageEnter("")
        // The spinner is shown before loading starts; if reaching the binding throws, load(true)
        // still runs in the catch.
        try {
            (binding() as NfIncNewsFeedListBinding).refreshLayout.apply {
                isRefreshing = true
                viewModel.load(true)
            }
        } catch (e: Exception) {
            viewModel.load(true)
        }
    }

    override

    fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override

        fun initLayout() { }

    /**
     * Passes the objects injected in onCreate to the NewsFeedViewModel it builds.
     */
    class

    ViewModelFactory(
        val requestPool: RequestPool.IRequest,
        val presenter: NewsFeedPresenter,
        val repository: DefaultAdRepository
    ) :
        ViewModelProvider.NewInstanceFactory() {

        override
        // Ignores modelClass and always builds NewsFeedViewModel, so the unchecked cast holds only
        // when that class is requested.
        fun <T : ViewModel> create(modelClass: Class<T>): T =
            NewsFeedViewModel(
                requestPool,
                presenter,
                repository
            ) as T
    }

    companion object
}
