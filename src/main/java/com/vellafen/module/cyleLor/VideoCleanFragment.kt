/*
 * Hosts two video-cleaning pages in a ViewPager with custom tab views, and drives two actions on
 * the current selection. The shared state is the SelectionManager singleton's selection plus the
 * activity-scoped SortViewModel, whose selectedIndex picks the label sent with every tracking
 * event. The clean button reports an event and opens a dialog through TabHelper; one of the
 * dialog's callbacks shows a loading view and runs a LoadTask. The hint button shows loading and
 * runs three StepRunner steps strictly in order: index the selected files, change the loading
 * text, then hide it.
 */
package com.vellafen.module.cyleLor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import app.ads.tracking.AdEventTracker
import com.common.kit.app.base.helper.StepRunner
import app.cleanup.R
import app.cleanup.databinding.CleanupFragmentVideoCleanBinding as CleanBinding
import app.context.getContext as getAppContext
import app.media.clean.EmptyVideoListObserver
import app.media.clean.LoadTask
import app.media.clean.CyleLorFragment
import app.media.clean.ShowEmptyStateAction
import app.media.clean.TabSelectListener
import app.media.clean.VideoCleanClickAction
import app.media.clean.VideoCleanHintLambda
import app.media.clean.VideoCleanLambda
import app.media.clean.VideoCleanObserver
import app.media.clean.VideoPageChangeListener
import app.media.scan.VideoFileIndexer
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import app.ui.base2.BaseFragment
import app.ui.popup.SortPagerAdapter
import app.ui.selection.SelectionManager
import app.ui.util.TabHelper
import app.ui.viewmodel.SortViewModel
import com.vellafen.module.widget.TxTab
import gallery.removal.queue.RemoveQueueManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoCleanFragment : BaseFragment<CleanBinding, SortViewModel>() {

    /**
     * Holds the LoadTask built in the clean dialog's first callback; it is replaced on each run
     * and stays referenced after run() returns.
     */
    private var loadTask: Runnable?=null

    var cleanModel: RemoveQueueManager? = null
    /**
     * Tab views in creation order; entry i becomes the custom view of tab i, so this order must
     * match the order of the fragments in the pager.
     */
    private var tabs: MutableList<TxTab> = mutableListOf()
    private val tabHelper = TabHelper()
    var pendingResult: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_video_clean
    }

    /**
     * Scoping to requireActivity() gives every fragment in the same activity one shared
     * SortViewModel instance, which is what makes selectedIndex visible across pages.
     */
    override fun getViewModel(): SortViewModel {
        return ViewModelProvider(
            requireActivity(),
            SortViewModel.SortFactory()
        )[SortViewModel::class.java]
    }


    /**
     * Both observers use this fragment as lifecycle owner, so they stop receiving updates when the
     * fragment's lifecycle ends.
     */
    override fun initData() {
        SelectionManager.getInstance().selectedLive.observe(this, EmptyVideoListObserver(this))
        mModel.dismissLive.observe(
            this,
            VideoCleanObserver(this)
        )
    }

    override fun initView() {
        val fragments = mutableListOf<Fragment>()
        // The first page gets the primary modes with the flag true; the second page gets the
        // secondary modes with false.
        fragments.add(CyleLorFragment.create(tabHelper.getPrimaryModes(),true, StringDecoder.decode(byteArrayOf(), 57)))
        fragments.add(CyleLorFragment.create(tabHelper.getSecondaryModes(),false, Base64Decoder.decodeWithKey(byteArrayOf(), 113)))
        val curPager = mBinding.viewPager
        // childFragmentManager is used because the pages are fragments nested inside this one.
        curPager.adapter = SortPagerAdapter(fragments, childFragmentManager)
        mBinding.viewPager.addOnPageChangeListener(VideoPageChangeListener(this))

        // setupWithViewPager creates one tab per adapter page, so with two fragments size below
        // becomes 2.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        val pager = mBinding.viewPager
        val adapter: PagerAdapter? = pager.adapter
        // Falls back to 0 when no adapter is set, which skips the tab loop entirely.
        val size = adapter?.count ?: 0

        tabHelper.createTab(
            Base64Decoder.decodeWithKey(byteArrayOf(), 74),
            tabHelper.buildDefaultTabItems(
                VideoCleanClickAction(this),
                VideoCleanLambda(this))

        ).also {
            tabs.add(it)
        }

        tabHelper.createTab(
            Base64Decoder.decodeWithKey(byteArrayOf(), 101),

            tabHelper.buildTabItems(
                ShowEmptyStateAction(this),
                VideoCleanHintLambda(this))

        ).also {
            tabs.add(it)
        }

        // Attaches tabs[idx] for idx 0 until size; tabs must hold at least size entries. For
        // example, size 2 attaches both created tabs.
        var idx = 0
        while (true) {
            if (idx >= size) {
                break
            } else {
                mBinding.tabLayout.getTabAt(idx)
                    ?.apply { customView = tabs[idx] }
            }
            ++idx
        }

        mBinding.tabLayout.addOnTabSelectedListener(TabSelectListener())

        with(mBinding.viewPager) {
            // A limit of 2 keeps both pages alive while the user switches between them.
            offscreenPageLimit = 2
            currentItem = 0
        }

        // Does nothing when the selection is empty. The event label comes from selectedIndex: 4
        // and 2 have their own labels, and any other value uses the default.
        mBinding.cleanButton.setOnClickListener {
            val selected = SelectionManager.getInstance().selected
            if (selected.isEmpty()) return@setOnClickListener
            val sel = mModel.selectedIndex

            AdEventTracker.reportAdImpression(StringDecoder.decode(byteArrayOf(), 225), when (sel) {
                    4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
                    2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
                    else -> StringDecoder.decode(byteArrayOf(), 134)
                })

            val ctx = requireActivity()

            // The two lambdas and the trailing label are handed to showDialog; when each lambda
            // runs depends on TabHelper.
            tabHelper.showDialog(ctx, selected, { 
                // selectedIndex is read again when the lambda runs, not when the button was
                // clicked, so it reflects any tab change made in between.
                val status = when (mModel.selectedIndex) {
                    4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
                    2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
                    else -> StringDecoder.decode(byteArrayOf(), 134)
                }

                AdEventTracker.reportAdImpression(Base64Decoder.decodeWithKey(byteArrayOf(), 245), status)

                showLoading(StringDecoder.decode(byteArrayOf(), 74))
                // Stops a touch outside the loading view from dismissing it while the task works.
                setCanceledOnTouchOutside(false)
                val task = LoadTask(this)
                this.loadTask = task
                // run() is called directly, so the task starts on whichever thread invokes this
                // callback.
                task.run()

            }, {

                AdEventTracker.reportAdImpression(StringDecoder.decode(byteArrayOf(), 61), when (mModel.selectedIndex) {
                    4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
                    2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
                    else -> StringDecoder.decode(byteArrayOf(), 134)
                }) }, StringDecoder.decode(byteArrayOf(), 127))
        }



        // Applies the same empty-selection guard and index-to-label mapping as the clean button.
        mBinding.hintButton.setOnClickListener {
            val selected = SelectionManager.getInstance().selected
            if (selected.isEmpty()) return@setOnClickListener
            val index = mModel.selectedIndex

            AdEventTracker.reportAdImpression(
                Base64Decoder.decodeWithKey(byteArrayOf(), 26), when (index) {
                    4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
                    2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
                    else -> StringDecoder.decode(byteArrayOf(), 134)
                })

            showLoading(Base64Decoder.decodeWithKey(byteArrayOf(), 249))
            setCanceledOnTouchOutside(false)

            // Steps run one after another: index the files, show the follow-up hint, then hide the loading view
            val runner = StepRunner(null)
            // The first step indexes each selected item's path on the IO dispatcher. A null path
            // throws at the !! operator. The step then waits 2000 ms and resumes with true, which
            // lets the runner move on.
            runner.addStep(object : StepRunner.Step() {
                override suspend fun run(): Boolean = suspendCoroutine { cont ->
                    val resumer = StepRunner.StepContinuation(cont)
                    scope.launch(Dispatchers.IO) {
                        for (item in selected) {
                            VideoFileIndexer().insertAndScan(getAppContext(), item.path!!)
                        }
                        delay(2000)
                        resumer.resume(true)
                    }
                }
            })
            // The second step switches to Main to update the loading text, then waits 1000 ms
            // before resuming.
            runner.addStep(object : StepRunner.Step() {
                override suspend fun run(): Boolean = suspendCoroutine { cont ->
                    val resumer = StepRunner.StepContinuation(cont)
                    scope.launch {
                        withContext(Dispatchers.Main) {
                            showLoading(Base64Decoder.decodeWithKey(byteArrayOf(), 230))
                        }
                        delay(1000)
                        resumer.resume(true)
                    }
                }
            })
            // The third step hides the loading view and resumes at once, ending the sequence.
            runner.addStep(object : StepRunner.Step() {
                override suspend fun run(): Boolean = suspendCoroutine { cont ->
                    val resumer = StepRunner.StepContinuation(cont)
                    hideLoading()
                    resumer.resume(true)
                }
            })
            // The runner is started in a coroutine, so the click handler returns without waiting
            // for the steps.
            scope.launch {
                runner.start()
            }
        }
    }



    companion object {
        const val DEFAULT_INDEX = 0
    }
}
