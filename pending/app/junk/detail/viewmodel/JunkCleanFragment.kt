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
import app.common.scenes.junk.scene.ScenesViewModelFactory
import app.task.ui.fragment.TaskFragment
import app.ui.base2.BaseViewModel
import app.process.util.FragmentCommitter
import app.lib.common.core.data.cache.MemoryCache
import app.lib.common.core.util.format.NotificationSender
import app.lib.common.core.util.format.SizeFormatter
import app.pair.SceneItem
import app.text.builder.core.StringAssembler
import app.text.cipher.core.decoder.StringDecoder
import runtime.strings.StringCipher

class JunkCleanFragment : LottieFragment() {

    val sharedViewModel by lazy {
        ViewModelProvider(this, JunkViewModelFactory()).get(JunkViewModel::class.java)
    }
    private var visibilityListener: Consumer<Boolean>? = null

    override val layoutId: Int
        get() = R.layout.scenes_fragment_junk

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        visibilityListener?.accept(visible)
    }

    override fun initData() {
        val cleanedPaths = MemoryCache.getInstance().load(StringCipher.decode(byteArrayOf(), 60))
        val paths = cleanedPaths as? List<SceneItem>
        sharedViewModel.setItems(paths)
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        sharedViewModel.getTotalBytesData().observe(getViewLifecycleOwner(), Observer { totalBytes ->
            (mBinding as ScenesFragmentJunkBinding).junkSizeTv.text = SizeFormatter.formatSize(
                totalBytes
            )
            (mBinding as ScenesFragmentJunkBinding).junkUnitTv.text = SizeFormatter.formatCount(
                totalBytes
            )
        })
    }

    override fun initView() {
        val highlighted = NotificationSender.highlight(
            StringDecoder.decode(byteArrayOf(), 171),
            arrayOf(
                StringCipher.decode(byteArrayOf(), 248)
            ),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 27))
        )
        (mBinding as ScenesFragmentJunkBinding).junkTipLayout.tipTv.text = highlighted

        (mModel as ScenesViewModel).adLoaded.observe(this, LayoutReadyListener(this))

        (mBinding as ScenesFragmentJunkBinding).toolbarLayout.toolbarBackground
            .setBackgroundResource(android.R.color.transparent)
        (mBinding as ScenesFragmentJunkBinding).toolbarLayout.toolbar.apply {
            title = (mModel as ScenesViewModel).sceneInfo.path
            navigationIcon = null
        }
    }

    override fun playSceneAnimation(listener: Consumer<Boolean>) {
        (mBinding as ScenesFragmentJunkBinding).junkSizeTv.visibility = View.GONE
        (mBinding as ScenesFragmentJunkBinding).junkUnitTv.visibility = View.GONE
        (mBinding as ScenesFragmentJunkBinding).junkLabelView.visibility = View.GONE
        val sizeText = SizeFormatter.formatSize(
            sharedViewModel.totalBytes
        ) + SizeFormatter.formatCount(
            sharedViewModel.totalBytes
        )
        val sceneInfo = (mModel as ScenesViewModel).sceneInfo
        val hint = if (ScenesManager.getInstance().isDebug) {
            val builder = StringBuilder()
            StringAssembler.appendDecoded(byteArrayOf(), 111, builder, sizeText)
            StringAssembler.buildDecoded(byteArrayOf(), 207, builder)
        } else {
            StringCipher.decode(byteArrayOf(), 181)
        }
        sceneInfo.setHint(hint)
        (mModel as ScenesViewModel).playSceneAnimation(
            (mBinding as ScenesFragmentJunkBinding).lottieView, listener
        )
    }

    override fun setupAnimation(listener: Consumer<Boolean>) {
        (mBinding as ScenesFragmentJunkBinding).junkSizeTv.visibility = View.GONE
        (mBinding as ScenesFragmentJunkBinding).junkUnitTv.visibility = View.GONE
        (mBinding as ScenesFragmentJunkBinding).junkLabelView.visibility = View.GONE
        sharedViewModel.buildSections()
        FragmentCommitter.commitFragment(
            childFragmentManager,
            TaskFragment(), R.id.task_layout, ""
        )
        (mModel as ScenesViewModel).setupAnimation(
            (mBinding as ScenesFragmentJunkBinding).lottieView, listener
        )
    }

    override fun playLooping(listener: Consumer<Boolean>) {
        (mBinding as ScenesFragmentJunkBinding).junkSizeTv.visibility = View.VISIBLE
        (mBinding as ScenesFragmentJunkBinding).junkUnitTv.visibility = View.VISIBLE
        (mBinding as ScenesFragmentJunkBinding).junkLabelView.visibility = View.VISIBLE
        (mModel as ScenesViewModel).playLooping(
            (mBinding as ScenesFragmentJunkBinding).lottieView, listener
        )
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
        super.onDestroyView()
    }

    companion object {
        init {
            // Called for its side effect; the result is discarded.
            StringDecoder.decode(byteArrayOf(), 7)
        }
    }
}
