/*
 * Runs an envelope-opening scene. onSceneStart fills the fragment-scoped EnvelopeTestViewModel
 * with five unopened envelopes and asks it to open each one, while the observers set up in
 * initObserver push the list into the RecyclerView and the current scene and show the progress
 * percentage. A tap on an unopened row's status view opens that one envelope, but only while the
 * network is up, and it reuses the same pendingCount and startTime fields. The loading icon spins
 * until progress reaches 100. At that point the animation is cancelled and onFinished receives
 * true.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.ext.android.view.text.span.highlight
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base.BaseItemAdapter as BaseItemBinder
import app.media.Consumer
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.ScenesFragmentEnvelopeTestBinding
import com.vellafen.sceneslib.entity.EnvelopeItem
import com.vellafen.sceneslib.manager.network.ConnectInfo
import app.model.entry.NetworkData as NetworkManager
import app.camera.scene.model.EnvelopeTestLanding as EnvelopeTestScene
import app.scenes.envelopetest.callbacks.EnvelopeVisibilityObserver as OnItemClickListener
import app.scenes.envelopetest.callbacks.EnvelopeAnimationListener
import com.vellafen.sceneslib.ui.LottieFragment
import com.vellafen.sceneslib.ui.binder.EnvelopeItemBinder
import scenes.adloading.ScenesViewModel
import scenes.adloading.AdLoadingViewModelFactory as ScenesViewModelFactory
import app.device.info.LogHelper as SceneLogger
import app.storage3.EventReporter

@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment<ScenesFragmentEnvelopeTestBinding, ScenesViewModel>() {

    companion object {
        private val TAG = oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 137)

        /** The page for a scene's run; [onFinished] hears when every envelope is open. */
        fun newInstance(onFinished: Consumer<Boolean>) = EnvelopeTestFragment().apply { this.onFinished = onFinished }
    }

    /**
     * Stays null until envelopeAdapter is first read, because that lazy block is what assigns it.
     */
    var adapter: EnvelopeItemBinder? = null

    private val binding: ScenesFragmentEnvelopeTestBinding
        get() = mBinding

    /**
     * Scoped to this fragment, unlike getViewModel, which shares one ScenesViewModel with the host
     * activity through its factory.
     */
    val testViewModel by lazy {
        ViewModelProvider(this)[EnvelopeTestViewModel::class.java]
    }
    /**
     * The first read must come after construction, since it wires itemClickListener, a property
     * declared further down. The binder is registered for EnvelopeItem rows, so every item placed
     * in this adapter must be an EnvelopeItem.
     */
    val envelopeAdapter by lazy {
        adapter = EnvelopeItemBinder().apply {
            onItemClickListener = itemClickListener
        }
        MultiTypeAdapter().apply {
            // adapter was assigned a line earlier in this same block, so the !! holds here.
            register(EnvelopeItem::class, adapter!!)
        }
    }

    override fun getLayoutId() = R.layout.scenes_fragment_envelope_test

    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]

    override fun initObserver() {
        super.initObserver()
        with(NetworkManager.getInstance()) {
            connectInfo.observe(viewLifecycleOwner, {
                SceneLogger.logEvent(
                    o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 198),
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 202) + it
                )
                // Any network type other than NOT_CONNECTED counts as connected. This flag is the
                // only thing that blocks single-envelope taps while offline.
                testViewModel.isNetworkConnected = it.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
            })

        }

        // Each new list is copied into the running scene's landingItems, but only when the current
        // scene is an EnvelopeTestScene; otherwise that step is skipped and the list is still
        // shown.
        testViewModel.envelopeList.observe(viewLifecycleOwner, Observer {
            ((mModel as ScenesViewModel).requireScene() as? EnvelopeTestScene)?.apply {
                landingItems = it
            }
            with(binding.recyclerView) {
                // Inside this with block, adapter resolves to the RecyclerView's own property, not
                // the fragment's binder field. The adapter is therefore attached on the first
                // emission only.
                if (adapter == null) adapter = envelopeAdapter
            }
            envelopeAdapter.items = it
            // The whole list is redrawn on every change, because items is replaced wholesale.
            envelopeAdapter.notifyDataSetChanged()
        })

        testViewModel.progress.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(progress: Int) {
                binding.tvProgress.text = "$progress%"

                // Values of 100 or above all end the run, for example 100 or 120. Below that, each
                // update rewrites the tip text and shows the value with a percent sign, so 40
                // shows as 40%.
                if (progress >= 100) {
                    EventReporter.reportEvent(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 244))
                    val rotateAnimation = binding.ivLoading.animation
                    rotateAnimation.cancel()
                    // With onFinished left null, finishing only reports the event and stops the
                    // spinner.
                    onFinished?.accept(true)
                } else {
                    binding.tvTip.text = oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 114)
                }
            }
        })
    }

    override fun initView() {
        with(binding.layoutHeader) {
            val shape = tvTitle
            val color = Color.parseColor(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 15))
            shape.setTextColor(color)
            val tvPrice = tvSubtitle
            val color1 = Color.parseColor(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 192))
            tvPrice.setTextColor(color1)

            val span = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 186).highlight(
                arrayOf(),
                Color.parseColor(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 66))
            )

            with(binding.layoutHeader.tvTitle) {
                text = span
            }
        }
        (mModel as ScenesViewModel).adLoaded.observe(this, OnItemClickListener(this))
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(binding.recyclerView.context)
        }
        with(binding.layoutToolbar.statusBar) {
            setBackgroundResource(android.R.color.transparent)

        }
        with(binding.layoutToolbar.toolbar) {
            // The toolbar shows the scene's own title and has no navigation icon.
            title = (mModel as ScenesViewModel).sceneInfo.title
            navigationIcon = null
        }
    }

    /**
     * Builds a spinner that turns 0 to 360 degrees about the view's centre every 2000 ms. A
     * repeatCount of -1 makes it repeat until cancelled, which happens in the progress observer.
     */
    fun createRotateAnimation() =
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 2000
            repeatCount = -1
            fillAfter = true
            startOffset = 0
        }

    val itemClickListener = object : BaseItemBinder.OnItemClickListener<EnvelopeItem> {
        override fun onItemClick(view: View?, position: Int, item: EnvelopeItem) {
            // Only clicks on the tv_status view of a row whose status is negative get through.
            // Every row starts at -1, so a row stops answering once its status reaches 0 or more.
            if (view?.id != R.id.tv_status || item.status >= 0) {
                return
            }
            if (!testViewModel.isNetworkConnected) {
                Toast.makeText(
                    requireContext(),
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 210),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // If envelopeList has no value yet, the tap does nothing.
            testViewModel.envelopeList.value?.let {
                // openEnvelope gets a fresh mutable copy, so the list held by the LiveData is not
                // the one being changed in place.
                val list = it.toMutableList()
                val rotateAnimation = createRotateAnimation()
                rotateAnimation.setAnimationListener(EnvelopeAnimationListener(this@EnvelopeTestFragment))
                with(binding.ivLoading) {
                    setAnimation(rotateAnimation)
                }
                with(testViewModel) {
                    // A single tap waits on exactly one envelope, and startTime restarts the
                    // timing for it.
                    pendingCount = 1
                    startTime = System.currentTimeMillis()
                    openEnvelope(list, position)
                }
            }
        }
    }

    /**
     * Set by newInstance and called with true once progress reaches 100.
     */
    var onFinished: Consumer<Boolean>? = null
    /**
     * Attaches the spinner before the scene starts and reports readiness straight away through
     * endOpt.
     */
    override fun onSceneReady(endOpt: Consumer<Boolean>) {
        val rotateAnimation = createRotateAnimation()
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // accesses the lazily created view model
                testViewModel
            }

            override fun onAnimationStart(animation: Animation?) {
                // accesses the lazily created view model
                testViewModel
            }
        })
        with(binding.ivLoading) {
            setAnimation(rotateAnimation)
        }
        endOpt.accept(true)
    }

    /**
     * Creates five envelopes, each with status -1 and type 1, and opens all of them at once.
     * endOpt is not called here; completion is reported through onFinished instead.
     */
    override fun onSceneStart(endOpt: Consumer<Boolean>) {
        with(testViewModel) {
            val list = ArrayList<EnvelopeItem>().apply {
                add(EnvelopeItem(
                    R.drawable.scenes_ic_envelope_wx,
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 118),
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 112),
                    -1
                ).apply {
                    type = 1
                })
                add(EnvelopeItem(
                    R.drawable.scenes_ic_envelope_zfb,
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 93),
                    o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 107),
                    -1
                ).apply {
                    type = 1
                })
                add(EnvelopeItem(
                    R.drawable.scenes_ic_envelope_qq,
                    o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 138),
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 31),
                    -1
                ).apply {
                    type = 1
                })
                add(EnvelopeItem(
                    R.drawable.scenes_ic_envelope_dy,
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 66),
                    o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 231),
                    -1
                ).apply {
                    type = 1
                })
                add(EnvelopeItem(
                    R.drawable.scenes_ic_envelope_ks,
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 74),
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 69),
                    -1
                ).apply {
                    type = 1
                })
            }
            // Publishing the list first lets the observer show the rows before any envelope is
            // opened.
            envelopeList.value = list
            startTime = System.currentTimeMillis()
            // With five items, pendingCount starts at 5, one for each openEnvelope call below.
            pendingCount = list.size
            // mapIndexed serves only as a loop here: it calls openEnvelope for indexes 0 through 4
            // in order, and its result is dropped.
            list.mapIndexed { index, _ ->
                openEnvelope(list, index)
            }
        }
    }

    /**
     * The scene end does no work and never calls endOpt.
     */
    override fun onSceneEnd(endOpt: Consumer<Boolean>) {
    }

    override fun onVisibilityChanged(cancel: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
