/*
 * Drives a network-speed scene page: it loads connection info, shows the size carried by a payload
 * from its own view model, and moves a Lottie animation to match that size. Two view models share
 * the work: NetworkTestViewModel is scoped to this fragment, and ScenesViewModel is scoped to the
 * activity and holds scene text and animation control. The scene hooks run as start, ready, then
 * end. onSceneEnd sets the animation's frame range, shows the task container, hands a section of
 * three named callbacks to runTask, and sets adShowing until the cool-down reaches its last step.
 * onDestroyView reads that flag.
 */
package app.networktest.coroutines

import android.graphics.Color
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.vellafen.sceneslib.ui.LottieFragment

import app.networktest.coroutines.NetworkTestBinding
import app.ui.common.ToastUtils
import app.model.entry.NetworkData
import app.media.Consumer
import app.media.CoolDownCallback
import app.pair.NamedCallback
import app.pair.Section
import app.device.info.LogHelper
import app.process.util.FragmentCommitter
import app.task.ui.fragment.TaskFragment
import app.debug.cache.EventDispatcher
import app.scenes.res.LayoutResources
import app.scenes.res.ResourceIds
import app.ext.android.view.text.span.highlight
import app.common.util.SizeFormatter
import app.text.cipher.StringDecoder
import app.text.builder.ByteTextBuilder
import scenes.adloading.AdLoadingViewModelFactory
import scenes.adloading.ScenesViewModel

class NetworkTestFragment : LottieFragment<NetworkTestBinding, ScenesViewModel>() {

    companion object {
        private val TAG = ByteTextBuilder.build(byteArrayOf(), 226)

        /** The page for a scene's run; [callback] hears whether the test ended shown. */
        fun create(callback: Consumer<Boolean>) = NetworkTestFragment().apply { resultConsumer = callback }
    }

    /**
     * Set only through create. If the fragment is built any other way, such as by the system
     * recreating it with the no-argument constructor, this stays null and visibility results are
     * not reported.
     */
    private var resultConsumer: Consumer<Boolean>? = null

    /**
     * Created on first use and scoped to this fragment, unlike the model from getViewModel, which
     * is scoped to the activity and so is shared with other fragments of that activity.
     */
    private val networkViewModel: NetworkTestViewModel by lazy {
        ViewModelProvider(this, TaskViewModelFactory()).get(NetworkTestViewModel::class.java)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // A null payload or null data gives 0. The cast throws if data holds a value that is not a
        // Long.
        val size = (networkViewModel.payload.value?.data as Long?) ?: 0L

        val sizeStr = SizeFormatter.formatValue(size)
        val unitStr = SizeFormatter.formatUnit(size)

        mModel.sceneInfo.label = sizeStr + unitStr + ByteTextBuilder.build(byteArrayOf(), 2)

        // The hint piece is chosen by strict size thresholds of 50 KiB, 300 KiB, 1 MiB and 10 MiB.
        // For example, 204800 bytes (200 KiB) falls in the second branch, and exactly 51200 bytes
        // also falls there rather than in the first.
        mModel.sceneInfo.hint =
                StringDecoder.decode(byteArrayOf(), 129) + (if (size < 50 * 1024) {
                    ByteTextBuilder.build(byteArrayOf(), 63)
                } else {
                    if (size < 300 * 1024) {
                        ByteTextBuilder.build(byteArrayOf(), 49)
                    } else {
                        if (size < 1024 * 1024) {
                            ByteTextBuilder.build(byteArrayOf(), 109)
                        } else {
                            if (size < 10 * 1024 * 1024) {
                                StringDecoder.decode(byteArrayOf(), 122)
                            } else {
                                ByteTextBuilder.build(byteArrayOf(), 136)
                            }
                        }
                    }
                }) + ByteTextBuilder.build(byteArrayOf(), 41)

        mModel.sceneInfo.label = size.toString()

        mModel.sceneInfo.hint =
                networkViewModel.timer.value.toString()

        // Passes the raw visibility flag to the consumer given to create.
        resultConsumer?.accept(visible)
    }

    override fun getLayoutId() = LayoutResources.scenes_fragment_network_test

    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        NetworkData.getInstance().loadConnectInfo()
    }

    override fun initObserver() {
        super.initObserver()
        NetworkData.getInstance().connectInfo.observe(viewLifecycleOwner, {
            // A null connect info clears the text instead of leaving old text shown.
            mBinding.textConnectInfo.text = it?.text ?: ""
        })

        networkViewModel.payload.observe(viewLifecycleOwner, {
            it?.let {
                // Only code 0 updates the progress text and animation. Any other code shows a
                // toast and leaves the view as it was.
                if (it.code == 0) {
                    val size = (it.data as Long?) ?: 0L
                    val sizeStr = SizeFormatter.formatValue(size)
                    val unitStr = SizeFormatter.formatUnit(size)
                    mBinding.progress.text = sizeStr + unitStr + StringDecoder.decode(byteArrayOf(), 29)

                    mBinding.textNetworkLevel.text = StringDecoder.decode(byteArrayOf(), 55)

                    // Speeds up to 25 MB move the animation from frame 33 to frame 52 of 69
                    var progress = 0f
                    val percent = size.toFloat() / (25 * 1024 * 1024)

                    // Worked values: 0 bytes gives frame 33. 12.5 MiB gives a percent of 0.5 and
                    // frame 42.5. Anything over 25 MiB is clamped to frame 52.
                    progress += 33 + 19 * (if (size <= 25 * 1024 * 1024) percent else 1f)

                    LogHelper.logEvent(
                            ByteTextBuilder.build(byteArrayOf(), 28),
                            ByteTextBuilder.build(byteArrayOf(), 245) + progress + StringDecoder.decode(byteArrayOf(), 5) + progress / 69
                    )

                    // Lottie progress is a 0 to 1 fraction, so the frame is divided by 69, the
                    // same upper frame set in onSceneEnd. Frame 42.5 becomes about 0.616.
                    mBinding.lottieAnim.progress = progress / 69

                } else {
                    val errStr = StringDecoder.decode(byteArrayOf(), 186)
                    ToastUtils.showToast(errStr)
                }
            }

        })
    }

    override fun initView() {

        val levelStr = ByteTextBuilder.build(byteArrayOf(), 43)
        val keys = arrayOf(ByteTextBuilder.build(byteArrayOf(), 68))

        // Colors each key found in levelStr with the parsed color and keeps the result for the
        // info text below.
        val spannableString = levelStr.highlight(
                keys, Color.parseColor(ByteTextBuilder.build(byteArrayOf(), 204))
        )

        mBinding.textNetworkLevel.text = StringDecoder.decode(byteArrayOf(), 229)

        mBinding.networkInfoLayout.textNetworkInfo.text = spannableString

        // Uses the fragment itself as the owner, so this observer stays attached across view
        // recreation until the fragment is destroyed.
        mModel.adLoaded.observe(this, {
            LogHelper.logEvent("network_test", "adLoaded: $it")
        })

        // Makes the title bar transparent, titles it with the scene path and removes the back
        // icon.
        mBinding.sceneTitle.sceneTitleContainer.setBackgroundResource(android.R.color.transparent)
        mBinding.sceneTitle.sceneToolbar.title = mModel.sceneInfo.path
        mBinding.sceneTitle.sceneToolbar.navigationIcon = null

    }

    override fun onSceneStart(callback: Consumer<Boolean>) {
        // Reports success at once. This scene needs no preparation before start.
        callback.accept(true)
    }

    override fun onDestroyView() {

        // adShowing is set in onSceneEnd and cleared only when the cool-down finishes, so this
        // message is sent only when the view goes away while the task is still running.
        if (networkViewModel.adShowing) {
            EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 101))
        }
        super.onDestroyView()
    }

    override fun onSceneReady(callback: Consumer<Boolean>) {
        // Animation setup is delegated to the shared model, which decides when to signal readiness
        // through callback.
        mModel.setupAnimation(mBinding.lottieAnim, callback)
    }

    override fun onSceneEnd(callback: Consumer<Boolean>) {
        val binding = mBinding

        binding.lottieAnim.cancelAnimation()
        // Resets the playable range to the full 0 to 69 frames that the payload observer's
        // fraction assumes.
        binding.lottieAnim.setMinAndMaxFrame(0, 69)

        val lifecycleOwner = viewLifecycleOwner

        networkViewModel.progress.value = 0f

        // Each named callback returns true after its action: the first marks the ad as loaded, the
        // second starts fetchData observed on the view lifecycle, and the third sets progress to
        // 15/19, about 0.789.
        val item = NamedCallback(ByteTextBuilder.build(byteArrayOf(), 231)) {
            networkViewModel.adLoaded.value = true
            true
        }

        val item2 = NamedCallback(StringDecoder.decode(byteArrayOf(), 241)) {
            networkViewModel.fetchData(lifecycleOwner).observe(lifecycleOwner, {

            })
            true
        }

        val item3 = NamedCallback(StringDecoder.decode(byteArrayOf(), 66)) {
            networkViewModel.progress.value = 15 / 19f
            true
        }

        val section = Section(ByteTextBuilder.build(byteArrayOf(), 90), "", arrayListOf(item, item2, item3))

        EventDispatcher.onMessage(ByteTextBuilder.build(byteArrayOf(), 155))
        // The flag, the visible container and the committed TaskFragment together show the task
        // area before the section runs.
        networkViewModel.adShowing = true
        binding.flAdContainer.visibility = View.VISIBLE
        FragmentCommitter.commitFragment(
                childFragmentManager,
                TaskFragment(),
                ResourceIds.task_layout,
                ""
        )

        mModel.runTask(section, CoolDownCallback { startCount, step1, isOnceFinished ->
            LogHelper.logEvent(
                    ByteTextBuilder.build(byteArrayOf(), 153),
                    StringDecoder.decode(byteArrayOf(), 144) + startCount +
                            StringDecoder.decode(byteArrayOf(), 167) + step1 +
                            StringDecoder.decode(byteArrayOf(), 149) + isOnceFinished
            )
            // Completion fires when step1 reaches startCount - 1. With startCount 5, that is step
            // 4. It plays the animation once, clears adShowing and reports true through callback.
            if (step1 >= startCount - 1) {
                mModel.playOnce(mBinding.lottieAnim, callback)
                networkViewModel.adShowing = false
                callback.accept(true)
            }
        })
    }

}
