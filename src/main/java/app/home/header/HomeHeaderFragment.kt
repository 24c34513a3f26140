/*
 * Drives a home-screen header that shows either an empty state or a content panel, depending on
 * what a cleanup task scanning installed apps reports. initData builds that task and observes its
 * queue, so each emitted value is stored in pageData and passed to setThemes. The task is
 * registered with TaskRegistry only once a permission check passes. setThemes sets pendingAction,
 * which the shared clickListener reads to choose between clearing the registered task's canRun
 * flag, handing the scanned items to another scene, or asking for permission and then registering
 * the task. Taps on other header views store data in a shared cache and navigate elsewhere.
 */
package app.home.header

import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.debug.cache.EventDispatcher
import app.context.getResources2
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import net.sandroidtmr.tuvctsalgebra.ktt.R
import app.main.cleanup.home.databinding.CleanupHomeHeaderBinding
import app.device.info.requestPermission
import app.network.ui.debounceClickListener
import app.network.ui.debounceClicks
import app.network.ui.navigate
import app.network.ui.navigateWithParam
import app.wallpaper.util.checkPermissionOrNavigate
import app.wallpaper.util.isAndroidROrLater
import app.cleanup.CleanupTask
import app.media.apk.scan.InstalledAppsScanTask as MediaItemSection
import app.task.registry.TaskRegistry
import app.media.MediaItem as CleanItem
import app.media.ItemSection
import app.media.MenuEntry
import app.media.QueueSettings as PageData
import base.common.util.size.SizeFormatter
import app.lib.common.core.data.cache.MemoryCache as AnalyticsReporter
import app.text.cipher.core.decode.StringDecoder
import app.text.outline.generated.Outlines
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.util.ArrayList
import o0O0ooO0.oOoOo0oo.oO0O0o00

class HomeHeaderFragment : BaseFragment<CleanupHomeHeaderBinding, BaseViewModel>() {

    /**
     * Selects the branch of clickListener. It starts at -1, and setThemes sets it to -1 for an
     * empty result or to 102 once a non-zero revision arrives.
     */
    var pendingAction = -1

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_home_header
    }

    override fun getViewModel(): BaseViewModel {
        // The view model is scoped to the activity, so fragments of the same activity asking
        // through this factory receive the same ScenesBootstrap instance.
        return ViewModelProvider(requireActivity(), HomeViewModelFactory()).get(ScenesBootstrap::class.java)
    }

    /**
     * Holds the task built in initData. releaseHolder registers it, and clickListener uses its
     * priority as the key into the registry's task map.
     */
    var liveDataHolder: CleanupTask? = null
    /**
     * Last value emitted by the task's queue. It stays null until the first emission, and both
     * click paths then treat it as an empty entry list.
     */
    var pageData: PageData? = null
    override fun initData() {
        val item: MutableList<MediaItemSection> = ArrayList()
        item.add(MediaItemSection())
        // One task with priority 1 and a single installed-apps scan entry; the priority later
        // doubles as the lookup key in TaskRegistry.
        val queueSettings = CleanupTask.Builder()
        queueSettings.setPriority(1)
        queueSettings.setEntries(item)
        queueSettings.listener = null
        val createTaskLiveData = CleanupTask(queueSettings)
        liveDataHolder = createTaskLiveData
        val liveData = createTaskLiveData.queue
        // Observing with the fragment as lifecycle owner stops updates once the fragment is
        // destroyed. Each emission both caches the value and redraws the header.
        liveData.observe(this, Observer { t -> pageData = t; setThemes(t.source) })
        EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 140))
        // Posting defers the permission check until the view's message queue runs, after the
        // current setup pass. If the permission is already granted the task is registered at once;
        // otherwise the empty state invites the user to grant it.
        mBinding.actionIcon.post {
            val activity = requireActivity()
            if (ContextCompat.checkSelfPermission(
                    activity,
                    oO0O0o00.oo00Oo00(byteArrayOf(), 151)
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                releaseHolder()
            } else {
                showEmptyView()
                // Must follow showEmptyView, which sets its own button text and would otherwise
                // overwrite this one.
                mBinding.emptyButton.text = StringDecoder.decode(byteArrayOf(), 215)
            }
        }
    }

    override fun initView() {
        // Copies the entries into a separate list, stores it in the shared cache under a key, then
        // opens another screen that can read it by that key.
        mBinding.detailText.debounceClicks {
            val items: MutableList<MenuEntry> = ArrayList()
            pageData?.source?.entries?.forEach { entry ->
                items.add(entry)
            }
            val context = requireContext()
            AnalyticsReporter.getInstance()
                .put(oO0O0o00.oo00Oo00(byteArrayOf(), 195), items)
            navigate(context, StringDecoder.decode(byteArrayOf(), 202))
        }
        mBinding.emptyButton.debounceClickListener(clickListener)
        mBinding.contentLayout.debounceClickListener(clickListener)
        mBinding.toolbarLayout.toolbar.navigationIcon = null
        mBinding.toolbarLayout.toolbar.title =
            getResources2().getText(R.string.app_name)
        // Builds event parameters carrying the same value under a second key and dispatches them,
        // then navigates while passing a parameter.
        mBinding.menuIcon.debounceClicks {
            val value = oO0O0o00.oo00Oo00(byteArrayOf(), 147)
            val params = Outlines.eventParams(byteArrayOf(), 68, value)
            params.put(oO0O0o00.oo00Oo00(byteArrayOf(), 234), value)
            Outlines.dispatchEvent(byteArrayOf(), 231, EventDispatcher, params)
            val context = requireContext()
            navigateWithParam(
                context,
                StringDecoder.decode(byteArrayOf(), 8),
                oO0O0o00.oo00Oo00(byteArrayOf(), 244)
            )
        }
        mBinding.actionIcon.debounceClicks {
            EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 239))
            val context = requireContext()
            navigate(context, StringDecoder.decode(byteArrayOf(), 24))
        }
        mBinding.actionIcon.visibility = View.GONE
        mBinding.toolbarLayout.toolbarBackground.setBackgroundResource(R.color.titleBackGround)
        mBinding.toolbarLayout.toolbar.setTitleTextColor(
            ResourcesCompat.getColor(
                getResources2(),
                R.color.open_text_black,
                null
            )
        )
    }

    // Header tap handling; the action depends on pendingAction (101, 102 or any other value)
    val clickListener = View.OnClickListener { v ->
        if (pendingAction == 101) {
            // Looks up the registry entry by the task's priority (1 here) and clears its canRun
            // flag. Nothing happens when no task was built or none is registered under that key.
            val task = liveDataHolder
            if (task != null) {
                val holder = TaskRegistry.getInstance().getTaskMap()[task.priority]
                if (holder != null) {
                    holder.canRun.set(false)
                }
            }
        } else if (pendingAction == 102) {
            if (v == mBinding.actionText) {
                EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 224))
            }
            // Flattens every entry's children into one list, skipping entries whose children are
            // null. For example, two entries with three children each give six items, which are
            // cached before scene 10 opens.
            val items: MutableList<CleanItem> = ArrayList()
            pageData?.source?.entries?.forEach { itMenu ->
                itMenu.children?.let { items.addAll(it) }
            }
            val context = requireContext()
            AnalyticsReporter.getInstance()
                .put(oO0O0o00.oo00Oo00(byteArrayOf(), 137), items)
            ScenesManager.getInstance().openScene(context, 10)
        } else {
            if (v == mBinding.actionText) {
                EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 176))
            }

            // On Android R and later, a separate check, which may navigate, must report true
            // before the runtime request is made; on older versions the request is made directly.
            // In both cases the task is registered only when the grant callback reports true.
            if (isAndroidROrLater()) {
                val context = requireContext()
                checkPermissionOrNavigate(context, StringDecoder.decode(byteArrayOf(), 5)) { result: Boolean ->
                    if (result) {
                        requestPermission(requireActivity()) { granted: Boolean ->
                            if (granted) {
                                releaseHolder()
                            }
                        }
                    }
                }
            } else {
                requestPermission(requireActivity()) { grantResult: Boolean ->
                    if (grantResult) {
                        releaseHolder()
                    }
                }
            }
        }
    }

    /**
     * Registers the task built in initData and does nothing if initData has not run yet. It is
     * called both after the initial permission check and after a later grant.
     */
    fun releaseHolder() {
        val task = liveDataHolder
        if (task != null) {
            TaskRegistry.getInstance().register(task)
        }
    }

    internal fun setThemes(itemSection: ItemSection?) {
        mBinding.let {
            // A null section and a revision of 0 both count as empty. pendingAction then falls
            // back to -1, so the next tap asks for permission.
            if ((itemSection?.revision ?: 0L) == 0L) {
                pendingAction = -1
                showEmptyView()
                return
            }
            pendingAction = 102
            it.emptyLayout.visibility = View.GONE
            it.contentLayout.visibility = View.VISIBLE
            it.actionText.text = oO0O0o00.oo00Oo00(byteArrayOf(), 150)
            it.detailText.text = oO0O0o00.oo00Oo00(byteArrayOf(), 104)
            it.detailText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 7)))
            // The same revision feeds both the number and the unit, so the two texts always
            // describe one value.
            it.sizeText.text = SizeFormatter.instance.formatValue(itemSection?.revision ?: 0L)
            it.unitText.text =
                SizeFormatter.instance.formatUnit(itemSection?.revision ?: 0L)
            val color: Int = Color.parseColor(oO0O0o00.oo00Oo00(byteArrayOf(), 184))
            it.sizeText.setTextColor(color)
            it.unitText.setTextColor(color)
            it.labelText.setTextColor(color)
            it.actionText.setTextColor(color)
            // The assets folder is set before setAnimation so the animation can find its images
            // there.
            it.animationView.imageAssetsFolder = oO0O0o00.oo00Oo00(byteArrayOf(), 121)
            it.animationView.setAnimation(oO0O0o00.oo00Oo00(byteArrayOf(), 1))
            it.animationView.playAnimation()
        }
    }

    /**
     * Only changes views. pendingAction keeps whatever value it already had, which is -1 when
     * reached from setThemes or before any emission.
     */
    fun showEmptyView() {
        mBinding.emptyLayout.visibility = View.VISIBLE
        mBinding.contentLayout.visibility = View.GONE
        mBinding.emptyButton.text = oO0O0o00.oo00Oo00(byteArrayOf(), 100)
        mBinding.emptyButton.setTextColor(Color.parseColor(oO0O0o00.oo00Oo00(byteArrayOf(), 113)))
        mBinding.animationView.imageAssetsFolder = oO0O0o00.oo00Oo00(byteArrayOf(), 111)
        mBinding.animationView.setAnimation(oO0O0o00.oo00Oo00(byteArrayOf(), 55))
        mBinding.animationView.playAnimation()
    }
}
