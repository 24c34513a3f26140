package app.feed.list.ui

import app.feed.list.stat.FeedStats
import app.lifecycle3.ActivityProvider
import app.lifecycle3.DefaultAdRepository
import app.feed.list.ui.pool.NewsRequestPool
import app.feed.list.ui.pool.RequestPool
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import javax.inject.Provider

/** The news feed page's graph: the news category its pages come from and the activity it is shown in. */
@Module
class NewsFeedModule(private val category: String, private val activityProvider: ActivityProvider) {
    @Provides
    fun provideCategory(): String = category

    @Provides
    fun provideAdRepository(): DefaultAdRepository = DefaultAdRepository(activityProvider)
}

/** The page's presenter, over the feed's statistics tracker. */
@Module
class PresenterModule {
    @Provides
    fun providePresenter(tracker: FeedStats.FeedTracker): NewsFeedPresenter = NewsFeedPresenter(tracker)
}

/** The category that [RequestPoolFactory] builds the page's request pool for. */
class RequestPoolDependencyFactory(private val module: NewsFeedModule) : Factory<String> {
    override fun get(): String = module.provideCategory()
}

/** The page's request pool: the news pages of its category. */
class RequestPoolFactory(private val category: Provider<String>) : Factory<RequestPool.IRequest> {
    override fun get(): RequestPool.IRequest = NewsRequestPool(category.get())
}

/** The feed's statistics tracker. */
class PresenterDependencyFactory : Factory<FeedStats.FeedTracker> {
    override fun get(): FeedStats.FeedTracker = FeedStats.tracker()

    object InstanceHolder {
        @JvmField
        val INSTANCE = PresenterDependencyFactory()
    }
}

class PresenterFactory(
    private val module: PresenterModule,
    private val tracker: Provider<FeedStats.FeedTracker>
) : Factory<NewsFeedPresenter> {
    override fun get(): NewsFeedPresenter = module.providePresenter(tracker.get())
}

class DefaultAdRepositoryFactory(private val module: NewsFeedModule) : Factory<DefaultAdRepository> {
    override fun get(): DefaultAdRepository = module.provideAdRepository()
}

class ViewModelFactoryFactory(
    private val requestPool: Provider<RequestPool.IRequest>,
    private val presenter: Provider<NewsFeedPresenter>,
    private val repository: Provider<DefaultAdRepository>
) : Factory<NewsFeedFragment.ViewModelFactory> {
    override fun get(): NewsFeedFragment.ViewModelFactory =
        NewsFeedFragment.ViewModelFactory(requestPool.get(), presenter.get(), repository.get())
}
