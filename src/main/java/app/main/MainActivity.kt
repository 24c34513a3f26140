/*
 * Hosts the main screen: a ViewPager with a TabLayout whose tabs come from the current
 * TabConfigManager configuration and are driven by a lazily created TabsManager. initView styles
 * the window, registers the action executors, wires the tab layout to the pager and registers a
 * local broadcast receiver that switches tabs or opens routed pages, and onDestroy unregisters
 * that receiver. initData only stores the launch intent's data URI. Routing on that URI waits for
 * the first tab item passed to updateItem, guarded by firstResume, while onNewIntent replaces the
 * URI and routes at once. Review mode filters the tab list and decides which configured tab index
 * is selected first.
 */
package app.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.base2.BaseViewModel
import com.app.base.ui.mvvm.BaseVmActivity
import com.app.common.launcher.PageLauncher
import app.process.util.Logger
import com.app.feature.page.HomePage
import com.app.feature.preload.Preloader
import com.app.main.action.executor.impl.AccumulativeDataExecutor
import com.app.main.action.executor.impl.ActionPreferenceExecutor
import com.app.main.action.executor.impl.AuthorizationActionExecutor
import com.app.main.action.executor.impl.CategoryBadgeExecutor
import com.app.main.action.executor.impl.CouponExecutor
import com.app.main.action.executor.impl.DataReportExecutor
import com.app.main.action.executor.impl.DialogActionExecutor
import com.app.main.action.executor.impl.ExternalLinkExecutor
import com.app.main.action.executor.impl.GrabExecutor
import com.app.main.action.executor.impl.OSActionExecutor
import com.app.main.action.executor.impl.PersonalInfoExecutor
import com.app.main.action.executor.impl.PostTaskExecutor
import com.app.main.action.executor.impl.ProgressActionExecutor
import com.app.main.action.executor.impl.RewardActionExecutor
import com.app.main.action.executor.impl.RouteActionExecutor
import com.app.main.action.executor.impl.SettingsExecutor
import com.app.main.action.executor.impl.ShareExecutor
import com.app.main.action.executor.impl.SignInExecutor
import com.app.main.action.executor.impl.SkippedActionExecutor
import com.app.main.action.executor.impl.TaskExecutor
import com.app.main.action.executor.impl.TasksExecutor
import com.app.main.action.executor.impl.ToastActionExecutor
import com.app.main.action.executor.impl.UpdateExecutor
import com.app.main.databinding.ActivityMainBinding
import com.app.main.vm.MainViewModel
import com.app.main.vm.MainViewModelFactory
import com.bus.event.core.observer.wrapper.ObserverWrapper
import com.bus.event.core.owner.EventOwner
import com.config.core.model.current.CurrentModel
import com.config.core.tab.manager.TabConfigManager
import com.google.android.material.tabs.TabLayout
import com.guard.text.codec.impl.TextDecoder
import com.kit.core.data.EventTracker
import com.kit.core.data.state.AppState
import com.kit.core.ui.page.init.ActivityInitializer
import com.kit.core.ui.tabs.TabHost
import com.kit.core.ui.tabs.TabStatistics
import app.tabs.pager.TabsObserver
import com.kit.core.ui.tabs.model.TabItem
import com.kit.core.ui.tabs.model.TabStyle
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.wifispeed.manager.GuideLifecycle
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.TabsManager
import com.tz.gg.pipe.h5.H5Play
import guard.strings.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.sandroidtmr.tuvctsalgebra.ktt.R

/**
 * Reachable through ARouter at "/app/main"; implements TabHost so TabsManager can reach the pager
 * and tab layout.
 */
@Route(path = "/app/main")
open class MainActivity : BaseVmActivity<ActivityMainBinding, MainViewModel>(),
    TabHost,
    HomePage,
    EventOwner {

    /**
     * Built on first use with this activity passed as both constructor arguments. Inside the apply
     * block in initView, `this` is this manager, so it is what TabsObserver receives and what gets
     * added as a lifecycle observer.
     */
    private val tabsManager by lazy { TabsManager(this, this) }

    /**
     * Stays true until the first non-null item reaches updateItem, so the URI stored by initData
     * is routed there exactly once.
     */
    var firstResume = true
    /**
     * Text form of the latest intent's data URI; routeByDataUri matches substrings against it, and
     * it is never cleared after routing.
     */
    var dataUri: String? = null


    /**
     * Rebuilds the list on every read. For example, in review mode with config entries A
     * (reviewFlag 1), B (type not registered) and C, only C's registered item is returned; a
     * missing config or an empty tab list yields null rather than an empty list.
     */
    override val pages: List<TabItem>?
        get() {
            val instance = TabConfigManager.getInstance()
            val appConfig = instance.currentConfig()
            if (appConfig == null) {
                Logger.d(StringDecoder.decode(byteArrayOf(), 56), StringDecoder.decode(byteArrayOf(), 166))
                return null
            }
            val cells = appConfig.tabList()
            if (cells.isNullOrEmpty()) {
                Logger.d(TextDecoder.decode(byteArrayOf(), 242), StringDecoder.decode(byteArrayOf(), 220))
                return null
            }

            val items = mutableListOf<TabItem>()
            cells.forEach {
                // The flag only matters in review mode; outside it, flagged entries are kept.
                if (it.reviewFlag() == 1 && AppState.isReviewMode()) return@forEach
                val cell = instance.tabItems[it.type]
                if (cell == null) return@forEach
                // Assigns onto the registered item object itself, so the configured title, or the
                // item's default when that is null, stays on the shared item after this getter
                // returns.
                cell.title = it.title() ?: cell.defaultTitle()
                items.add(cell)
            }
            return items
        }

    /**
     * Uses this activity's ViewModelStore, so the same MainViewModel instance survives
     * configuration changes.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(viewModelStore, MainViewModelFactory()).get(MainViewModel::class.java)

    override fun getViewPager(): ViewPager = binding.viewPager
    override fun getTabLayout(): TabLayout = binding.tabs

    override fun updateItem(position: Int, newItem: TabItem?) {
        Logger.d(
            StringDecoder.decode(byteArrayOf(), 135),
            TextDecoder.decode(byteArrayOf(), 139) + position + TextDecoder.decode(byteArrayOf(), 14) + newItem
        )

        // A null item stops here after logging, skipping statistics, routing and the status bar
        // update.
        newItem ?: return
        TabStatistics.report(this, newItem.type, false)

        // Clearing the flag before routing means later tab switches never route the stored URI
        // again.
        if (firstResume) {
            firstResume = false

            routeByDataUri()
        }

        // The item is looked up again by type in the config manager; an unknown type means no
        // selection callback.
        TabConfigManager.getInstance().tabItems[newItem.type]?.onSelected()

        // The light status bar flag needs API 23, so older devices keep the flags set in initView.
        // A dark bar omits it so the icons stay light, and a light bar adds it for dark icons;
        // both keep FULLSCREEN layout so content stays drawn behind the transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            window?.run {
                decorView.systemUiVisibility = if (newItem.isDarkStatusBar())
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                else
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
    }

    /**
     * Queues tab guides with the current pager and tab layout, reports statistics, then selects
     * the configured start tab.
     */
    override fun refreshTabs() {
        Logger.d(StringDecoder.decode(byteArrayOf(), 17), TextDecoder.decode(byteArrayOf(), 41))

        val vm = viewModel
        val vp = getViewPager()
        val tabLayout = getTabLayout()

        vm.queueTabGuides(this, vp, tabLayout)

        TabStatistics.report(this, 4, true)


        //tabs
        var currentIndex = -1
        // currentIndex stays -1 when there is no config. Otherwise review mode picks
        // reviewTabIndex and normal mode picks defaultTabIndex; for example, review mode with
        // reviewTabIndex 2 leads to selectTab(2).
        val r = TabConfigManager.getInstance().currentConfig()
        if (r == null)
            Logger.d(TextDecoder.decode(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 227))
        else currentIndex =
            if (AppState.isReviewMode()) r.reviewTabIndex()
            else r.defaultTabIndex()

        // A negative index, whether from the missing config or a configured value, leaves the
        // current selection as it is.
        if (currentIndex < 0) return
        tabsManager.selectTab(currentIndex)

    }

    /**
     * Branches are tested in order and only the first marker found in the URI runs, so a URI
     * containing several markers takes the earliest one; a URI matching none does nothing.
     */
    fun routeByDataUri() {
        if (dataUri == null) return
        Logger.d(StringDecoder.decode(byteArrayOf(), 204), TextDecoder.decode(byteArrayOf(), 204) + dataUri)

        when {
            dataUri!!.contains(StringDecoder.decode(byteArrayOf(), 210)) -> {
                // CurrentModel is updated before the broadcast is sent, so receivers that read it
                // see the new value.
                CurrentModel.update(Model.LOTTERY)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 107)))
            }
            dataUri!!.contains(TextDecoder.decode(byteArrayOf(), 63)) -> {
                CurrentModel.update(Model.PHRASE)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 92)))
            }
            dataUri!!.contains(TextDecoder.decode(byteArrayOf(), 222)) -> {
                CurrentModel.update(Model.SCRATCH)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 217)))
            }
            // The only broadcast branch that leaves CurrentModel unchanged.
            dataUri!!.contains(TextDecoder.decode(byteArrayOf(), 57)) -> {
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 198)))
            }
            // Opens a page through PageLauncher instead of broadcasting.
            dataUri!!.contains(StringDecoder.decode(byteArrayOf(), 181)) -> {
                PageLauncher.instance.launch(this)
            }
        }
    }


    /**
     * Pairs with the registration at the end of initView; afterwards no local actions reach this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver)
    }

    /**
     * Unlike initData, routes immediately without waiting for firstResume; a null intent or data
     * sets dataUri to null, so routing returns at once.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        dataUri = intent?.data?.toString()
        routeByDataUri()
    }

    /**
     * Layout inflated into the ActivityMainBinding used by getViewPager and getTabLayout.
     */
    override val layoutId: Int
        get() = R.layout.amw


    // 根据收到的 action 切换标签页或打开对应页面
    private val actionReceiver = object : BroadcastReceiver() {
        // A null intent or action is ignored before logging.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val action = intent.action ?: return
            Logger.d(
                StringDecoder.decode(byteArrayOf(), 190),
                StringDecoder.decode(byteArrayOf(), 45) + action
            )
            // When the activity is not resumed, MainActivity is started to bring it forward, and
            // the action is still handled in this same call without waiting for resume.
            if (this@MainActivity.lifecycle.currentState != Lifecycle.State.RESUMED)
                startActivity(Intent(this@MainActivity, MainActivity::class.java))

            when (action) {
                StringDecoder.decode(byteArrayOf(), 119) -> {
                    val router = ARouter.getInstance()
                    val route = router.build(TextDecoder.decode(byteArrayOf(), 52))
                    // navigation() returns an untyped object; the safe cast means nothing happens
                    // unless it resolves to an H5Play.
                    val nav = route.navigation() as? H5Play
                    nav?.canPlay(this@MainActivity)
                }
                StringDecoder.decode(byteArrayOf(), 23) -> {
                    tabsManager.selectTab(4)
                }
                TextDecoder.decode(byteArrayOf(), 122) -> {
                    // selectTab is called with 100 and then with 101, in that order.
                    tabsManager.selectTab(100)
                    tabsManager.selectTab(101)
                }
                // Each of these route branches is shared by two actions.
                TextDecoder.decode(byteArrayOf(), 106),
                TextDecoder.decode(byteArrayOf(), 123)
                -> {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 181))
                        .navigation()
                }
                StringDecoder.decode(byteArrayOf(), 219),
                TextDecoder.decode(byteArrayOf(), 204)
                -> {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 215))
                        .navigation()
                }
                TextDecoder.decode(byteArrayOf(), 83),
                StringDecoder.decode(byteArrayOf(), 166)
                -> {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 44))
                        .navigation()
                }
                TextDecoder.decode(byteArrayOf(), 26) -> {
                    tabsManager.selectTab(300)
                }
                TextDecoder.decode(byteArrayOf(), 37) -> {
                    tabsManager.selectTab(200)
                }
                StringDecoder.decode(byteArrayOf(), 243) -> {
                    tabsManager.selectTab(3)
                }
                else -> return
            }
        }
    }

    /**
     * The returned value is discarded; the decoder call runs once when the class is initialized.
     */
    companion object {
        init {
            // 类加载时调用一次解码
            TextDecoder.decode(byteArrayOf(), 161)
        }
    }

    override fun initView() {

        val w = window
        // A transparent status bar with stable fullscreen layout lets content draw beneath it;
        // updateItem later changes only the icon style per tab.
        w.statusBarColor = Color.TRANSPARENT
        w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // From API 28, short-edges mode lets the window extend into display cutouts; the
        // attributes are reassigned so the change takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = w.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            w.attributes = lp
        }

        // Global tab styling, set before refresh below builds the tabs.
        TabStyle.textSize = 12.0f
        TabStyle.colorRes = R.color.irv

        //缓存页面
        binding.viewPager.offscreenPageLimit = 5

        //注册 Action 执行器
        TabConfigManager.apply {
            // Executors go to the shared TabConfigManager instance; every run of initView
            // registers fresh instances.
            getInstance().registerExecutor(OSActionExecutor())
            getInstance().registerExecutor(TaskExecutor())
            getInstance().registerExecutor(CouponExecutor())
            getInstance().registerExecutor(GrabExecutor())
            getInstance().registerExecutor(SkippedActionExecutor())
            getInstance().registerExecutor(ProgressActionExecutor())
            getInstance().registerExecutor(TasksExecutor())
            getInstance().registerExecutor(DataReportExecutor())
            getInstance().registerExecutor(AuthorizationActionExecutor())
            getInstance().registerExecutor(ActionPreferenceExecutor())
            getInstance().registerExecutor(CategoryBadgeExecutor())
            getInstance().registerExecutor(PersonalInfoExecutor())
            getInstance().registerExecutor(AccumulativeDataExecutor())
            getInstance().registerExecutor(ShareExecutor())
            getInstance().registerExecutor(SettingsExecutor())
            getInstance().registerExecutor(UpdateExecutor())
            getInstance().registerExecutor(ExternalLinkExecutor())
            getInstance().registerExecutor(PostTaskExecutor())
            getInstance().registerExecutor(ToastActionExecutor())
            getInstance().registerExecutor(DialogActionExecutor())
            getInstance().registerExecutor(RouteActionExecutor())
            getInstance().registerExecutor(RewardActionExecutor())
            getInstance().registerExecutor(SignInExecutor())
        }

        tabsManager.apply {
            // The selection listener is attached before setupWithViewPager binds the layout to the
            // pager.
            tabHost.getTabLayout().addOnTabSelectedListener(tabSelectedListener)
            tabHost.getTabLayout().setupWithViewPager(tabHost.getViewPager())
            refresh()
            // Review mode changes reach a TabsObserver wrapping this manager, scoped to the
            // activity's lifecycle.
            AppState.reviewModeData().observe(
                activity,
                ObserverWrapper(TabsObserver(this))
            )

            activity.lifecycle.addObserver(this)

        }

        // The filter holds twelve actions; the receiver acts only on those its when matches and
        // returns for the rest.
        val filter = IntentFilter()
        filter.addAction(TextDecoder.decode(byteArrayOf(), 19))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 158))
        filter.addAction(TextDecoder.decode(byteArrayOf(), 251))
        filter.addAction(TextDecoder.decode(byteArrayOf(), 17))
        filter.addAction(TextDecoder.decode(byteArrayOf(), 167))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 84))
        filter.addAction(TextDecoder.decode(byteArrayOf(), 120))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 63))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 163))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 96))
        filter.addAction(TextDecoder.decode(byteArrayOf(), 27))
        filter.addAction(TextDecoder.decode(byteArrayOf(), 76))
        // Only broadcasts sent through LocalBroadcastManager in this process arrive here,
        // including those sent by routeByDataUri.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, filter)
    }

    /**
     * Stores the launch URI without routing it; routing happens on the first non-null item in
     * updateItem.
     */
    override fun initData(bundle: Bundle?) {
        intent.data.let {
            this.dataUri = it?.toString()
            Logger.d(
                StringDecoder.decode(byteArrayOf(), 23),
                StringDecoder.decode(byteArrayOf(), 40) + dataUri + StringDecoder.decode(byteArrayOf(), 173) + bundle
            )
        }
        ActivityInitializer.init(this)
        EventTracker.track(TextDecoder.decode(byteArrayOf(), 191))
        // Any reason reported by the receiver finishes the activity; observeLifecycle ties the
        // receiver to this activity's lifecycle.
        KHReceiver(object : KHReceiver.ReasonListener {
            override fun onReason(reason: String) {
                this@MainActivity.finish()
            }

        }).observeLifecycle(this)

        this.lifecycle.addObserver(GuideLifecycle.instance)

        val repository = Preloader.repository
        // GlobalScope is not bound to this activity, so the preload keeps running after the
        // activity is destroyed.
        GlobalScope.launch {
            repository.load()
        }
    }


}
