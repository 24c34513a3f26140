package app.feed.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ad.config.AdConfig
import app.feed.list.ui.pool.RequestPool
import app.feed.list.ui.tabs.binding.CleanFragmentViews
import app.lock.battery.events.SessionFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

/**
 * A page of feed tabs: a tab layout over a view pager, one feed page per tab of its [repository]. When its view is
 * made it asks the repository for the tabs; [TabListConsumer] puts them into the tab layout and hands them over as
 * [pendingTabs], and [TabSetupTask] gives the pager its adapter ([createAdapter]) and links pager and tabs.
 */
class TabFeedFragment : Fragment() {

    /** Where the tabs come from. */
    lateinit var repository: RequestPool.IRequest

    /** The configuration the page's tabs were chosen by; set by its factory. */
    var tabFactory: AdConfig? = null

    /** Set by the page's factory from its route options (lazy, retain). */
    var firstLoad = false
    var retainState = false

    /** The page's event handler; set by its factory. */
    var pageLoader: Any? = null

    lateinit var views: ViewDataBinding

    /** The tabs shown. */
    var items: List<ItemStatus> = emptyList()

    /** Tabs waiting for the pager: taken by the next [createAdapter]. */
    val pendingTabs = AtomicReference<List<ItemStatus>?>()

    /** The running request for the tabs, while it runs. */
    var loadDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        views = CleanFragmentViews.inflate(inflater, container, false)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadDisposable = repository.items
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TabListConsumer<Any>(this), { showError(true, it) }, ResetTask(this))
    }

    override fun onDestroyView() {
        loadDisposable?.dispose()
        loadDisposable = null
        super.onDestroyView()
    }

    /** The pager's adapter over the tabs waiting for it; none when no tabs wait. */
    fun createAdapter(): PageAdapter? = pendingTabs.getAndSet(null)?.let { PageAdapter(this, it) }

    /** With [show], tabs and pages give way to the error (logged); without, they show again. */
    fun showError(show: Boolean, error: Throwable?) {
        val binding = views as CleanFragmentViews
        val visibility = if (show) View.GONE else View.VISIBLE
        binding.tabLayout.visibility = visibility
        binding.viewPager.visibility = visibility
        if (show) SessionFactory.createSecondarySession().warn(error.toString())
    }

    /** One feed page per tab. */
    class PageAdapter(fragment: Fragment, val statuses: List<ItemStatus>) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = statuses.size

        override fun createFragment(position: Int): Fragment = NewsFeedFragment()
    }
}
