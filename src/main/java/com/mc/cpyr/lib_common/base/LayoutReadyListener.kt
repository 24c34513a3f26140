package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.common.ToastUtils
import com.app.game.common.base.BaseViewModel

/**
 * A game screen over its binding [B]: [getInflate] builds the view, [initLayout] then [initData] set it up once the
 * view exists, and the texts that the screen's view model ([provideViewModel]) sends as [MessageEvent]s are shown.
 */
abstract class LayoutReadyListener<B : ViewDataBinding> : Fragment() {

    private var viewBinding: B? = null

    val binding: B
        get() = checkNotNull(viewBinding) { "binding used outside the fragment's view" }

    abstract fun getInflate(inflater: LayoutInflater, group: ViewGroup?): B

    abstract fun initLayout()

    abstract fun initData()

    abstract fun provideViewModel(): BaseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = getInflate(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
        initData()
        provideViewModel().messageEvent.observe(viewLifecycleOwner, Observer { event ->
            ToastUtils.showToast(event.message)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding?.unbind()
        viewBinding = null
    }
}
