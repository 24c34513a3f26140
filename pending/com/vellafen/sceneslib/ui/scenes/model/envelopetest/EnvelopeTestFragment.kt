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
import com.common.base.ui.text.span.SpanUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.baselib.base.BaseItemBinder
import app.ui.base2.BaseViewModel
import app.media.Consumer
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.ScenesFragmentEnvelopeTestBinding
import com.vellafen.sceneslib.entity.EnvelopeItem
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkManager
import com.vellafen.sceneslib.manager.scenes.model.EnvelopeTestScene
import com.vellafen.sceneslib.ui.LottieFragment
import com.vellafen.sceneslib.ui.binder.EnvelopeItemBinder
import scenes.adloading.ScenesViewModel
import com.vellafen.sceneslib.ui.scenes.ScenesViewModelFactory
import com.vellafen.sceneslib.util.SceneLogger
import com.stat.sdk.core.event.EventReporter

@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment() {

    companion object {
        private val TAG = oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 137)
    }

    var adapter: EnvelopeItemBinder? = null

    private val binding: ScenesFragmentEnvelopeTestBinding
        get() = mBinding as ScenesFragmentEnvelopeTestBinding

    val testViewModel by lazy {
        ViewModelProvider(this)[EnvelopeTestViewModel::class.java]
    }
    val envelopeAdapter by lazy {
        adapter = EnvelopeItemBinder().apply {
            onItemClickListener = itemClickListener
        }
        MultiTypeAdapter().apply {
            register(EnvelopeItem::class, adapter!!)
        }
    }

    override fun getLayoutId() = R.layout.scenes_fragment_envelope_test

    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]

    override fun initObserver() {
        super.initObserver()
        with(NetworkManager.getInstance()) {
            connectInfoData.observe(viewLifecycleOwner, {
                SceneLogger.log(
                    o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 198),
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 202) + it
                )
                testViewModel.isNetworkConnected = it.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
            })

        }

        testViewModel.envelopeList.observe(viewLifecycleOwner, Observer {
            ((mModel as ScenesViewModel).currentScene() as? EnvelopeTestScene)?.apply {
                envelopes = it
            }
            with(binding.recyclerView) {
                if (adapter == null) adapter = envelopeAdapter
            }
            envelopeAdapter.items = it
            envelopeAdapter.notifyDataSetChanged()
        })

        testViewModel.progress.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(progress: Int) {
                binding.tvProgress.text = "$progress%"

                if (progress >= 100) {
                    EventReporter.report(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 244))
                    val rotateAnimation = binding.ivLoading.animation
                    rotateAnimation.cancel()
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

            val span = SpanUtils.highlight(
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 186),
                arrayOf(),
                Color.parseColor(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 66))
            )

            with(binding.layoutHeader.tvTitle) {
                text = span
            }
        }
        (mModel as ScenesViewModel).sceneEvent.observe(this, OnItemClickListener(this))
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(binding.recyclerView.context)
        }
        with(binding.layoutToolbar.statusBar) {
            setBackgroundResource(android.R.color.transparent)

        }
        with(binding.layoutToolbar.toolbar) {
            title = (mModel as ScenesViewModel).sceneInfo().title
            navigationIcon = null
        }
    }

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

    val itemClickListener = object : BaseItemBinder.OnItemViewClickListener<EnvelopeItem> {
        override fun onItemClick(view: View, position: Int, item: EnvelopeItem) {
            if (view.id != R.id.tv_status || item.status >= 0) {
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
            testViewModel.envelopeList.value?.let {
                val list = it.toMutableList()
                val rotateAnimation = createRotateAnimation()
                rotateAnimation.setAnimationListener(EnvelopeAnimationListener(this@EnvelopeTestFragment))
                with(binding.ivLoading) {
                    setAnimation(rotateAnimation)
                }
                with(testViewModel) {
                    pendingCount = 1
                    startTime = System.currentTimeMillis()
                    openEnvelope(list, position)
                }
            }
        }
    }

    var onFinished: Consumer<Boolean>? = null
    override fun onPrepare(endOpt: Consumer<Boolean>) {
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

    override fun onExecute(endOpt: Consumer<Boolean>) {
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
            envelopeList.value = list
            startTime = System.currentTimeMillis()
            pendingCount = list.size
            list.mapIndexed { index, _ ->
                openEnvelope(list, index)
            }
        }
    }

    override fun onFinish(endOpt: Consumer<Boolean>) {
    }

    override fun onCancel(cancel: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
