/*
 * Runs a three-stage junk-clean scene page. Items loaded from a memory cache feed a
 * fragment-scoped JunkViewModel, whose total byte count is shown as size and unit text. An
 * activity-scoped ScenesViewModel plays the Lottie animation for each stage. The host calls
 * onSceneStart, onSceneReady and onSceneEnd: start hides the size views and sets the scene hint;
 * ready builds sections and attaches a TaskFragment; end shows the size views, loops the
 * animation, runs the built tasks and plays a final animation after the last one.
 */
package app.junk.detail.viewmodel

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottieFragment
import app.media.Consumer
import app.common.scenes.R
import app.common.scenes.databinding.ScenesFragmentJunkBinding
import scenes.adloading.ScenesViewModel
import scenes.adloading.AdLoadingViewModelFactory
import app.task.ui.fragment.TaskFragment
import app.ui.base2.BaseViewModel
import app.process.util.FragmentCommitter
import app.lib.common.core.data.cache.MemoryCache
import app.common.util.SizeFormatter
import app.ext.android.view.text.span.highlight
import app.media.MediaItem
import app.text.builder.core.StringAssembler
import app.text.cipher.core.decoder.StringDecoder
import runtime.strings.StringCipher

class JunkCleanFragment : LottieFragment<ScenesFragmentJunkBinding, ScenesViewModel>() {

    /**
     * Owned by this fragment rather than the activity and created on first access, so its items
     * and totals are dropped with the fragment.
     */
    val sharedViewModel by lazy {
        ViewModelProvider(this, JunkViewModelFactory()).get(JunkViewModel::class.java)
    }
    private var visibilityListener: Consumer<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.scenes_fragment_junk

    /**
     * Resolved against the activity, so each call returns the same instance and the same sceneInfo
     * while the activity lives.
     */
    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
    }

    /**
     * The listener is only set through newInstance, so a fragment built any other way ignores
     * visibility changes.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        visibilityListener?.accept(visible)
    }

    override fun initData() {
        val cleanedPaths = MemoryCache.getInstance().load(StringCipher.decode(byteArrayOf(), 60))
        // The safe cast checks only that the value is a List, not its element types; any other
        // value becomes null and is passed to setItems as is.
        val paths = cleanedPaths as? List<MediaItem>
        sharedViewModel.setItems(paths)
        // Items are set before the base initData runs, so they are in place for whatever it does.
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        // Bound to the view lifecycle, so updates stop once the view is destroyed; each emission
        // rewrites both text views from the same byte count.
        sharedViewModel.totalBytesData.observe(getViewLifecycleOwner(), Observer { totalBytes ->
            (mBinding as ScenesFragmentJunkBinding).junkSizeTv.text = SizeFormatter.formatSize(
                totalBytes
            )
            (mBinding as ScenesFragmentJunkBinding).junkUnitTv.text = SizeFormatter.formatUnit(
                totalBytes
            )
        })
    }

    override fun initView() {
        // Colors the given substring inside the tip text; Color.parseColor throws
        // IllegalArgumentException if the color string is not recognized.
        val highlighted = StringDecoder.decode(byteArrayOf(), 171).highlight(
            arrayOf(
                StringCipher.decode(byteArrayOf(), 248)
            ),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 27))
        )
        (mBinding as ScenesFragmentJunkBinding).junkTipLayout.tipTv.text = highlighted

        (mModel as ScenesViewModel).adLoaded.observe(this, VisibilityObserver(this))

        (mBinding as ScenesFragmentJunkBinding).toolbarLayout.toolbarBackground
            .setBackgroundResource(android.R.color.transparent)
        (mBinding as ScenesFragmentJunkBinding).toolbarLayout.toolbar.apply {
            title = (mModel as ScenesViewModel).sceneInfo.path
            // Clearing the icon leaves the toolbar with no back arrow.
            navigationIcon = null
        }
    }

    override fun onSceneStart(listener: Consumer<Boolean>) {
        (mBinding as ScenesFragmentJunkBinding).junkSizeTv.visibility = View.GONE
        (mBinding as ScenesFragmentJunkBinding).junkUnitTv.visibility = View.GONE
        (mBinding as ScenesFragmentJunkBinding).junkLabelView.visibility = View.GONE
        // Number and unit are joined with no separator, read once from totalBytes at this moment
        // rather than observed.
        val sizeText = SizeFormatter.formatSize(
            sharedViewModel.totalBytes
        ) + SizeFormatter.formatUnit(
            sharedViewModel.totalBytes
        )
        val sceneInfo = (mModel as ScenesViewModel).sceneInfo
        // Only the debug branch puts the size text into the hint.
        val hint = if (ScenesManager.getInstance().isDebug) {
            val builder = StringBuilder()
            StringAssembler.appendDecoded(byteArrayOf(), 111, builder, sizeText)
            StringAssembler.buildDecoded(byteArrayOf(), 207, builder)
        } else {
            StringCipher.decode(byteArrayOf(), 181)
        }
        // Assigned before playSceneAnimation is called.
        sceneInfo.hint = hint
        (mModel as ScenesViewModel).playSceneAnimation(
            (mBinding as ScenesFragmentJunkBinding).lottieView, listener
        )
    }

    override fun onSceneReady(listener: Consumer<Boolean>) {
        (mBinding as ScenesFragmentJunkBinding).junkSizeTv.visibility = View.GONE
        (mBinding as ScenesFragmentJunkBinding).junkUnitTv.visibility = View.GONE
        (mBinding as ScenesFragmentJunkBinding).junkLabelView.visibility = View.GONE
        // The returned sections are not used here; onSceneEnd builds them again.
        sharedViewModel.buildSections()
        FragmentCommitter.commitFragment(
            childFragmentManager,
            TaskFragment(), R.id.task_layout, ""
        )
        (mModel as ScenesViewModel).setupAnimation(
            (mBinding as ScenesFragmentJunkBinding).lottieView, listener
        )
    }

    override fun onSceneEnd(listener: Consumer<Boolean>) {
        (mBinding as ScenesFragmentJunkBinding).junkSizeTv.visibility = View.VISIBLE
        (mBinding as ScenesFragmentJunkBinding).junkUnitTv.visibility = View.VISIBLE
        (mBinding as ScenesFragmentJunkBinding).junkLabelView.visibility = View.VISIBLE
        (mModel as ScenesViewModel).playLooping(
            (mBinding as ScenesFragmentJunkBinding).lottieView, listener
        )
        // Rebuilt sections feed runTask; the closing check fires at the last index, for example at
        // index 2 when size is 3.
        val pendingTaskList = sharedViewModel.buildSections()
        (mModel as ScenesViewModel).runTask(pendingTaskList) { size, index, _ ->
            // Once the last task is reached, play the closing animation.
            if (index >= size - 1) {
                (mModel as ScenesViewModel).playOnce(
                    (mBinding as ScenesFragmentJunkBinding).lottieView, listener
                )
            }
        }
    }

    override fun onDestroyView() {
        // Adds nothing beyond the base behaviour.
        super.onDestroyView()
    }

    companion object {
        /** The page for a scene's run; [callback] hears whether the clean-up ended shown. */
        fun newInstance(callback: Consumer<Boolean>) = JunkCleanFragment().apply { visibilityListener = callback }

        /**
         * Runs once, when the JunkCleanFragment class is first initialized.
         */
        init {
            // Called for its side effect; the result is discarded.
            StringDecoder.decode(byteArrayOf(), 7)
        }
    }
}
