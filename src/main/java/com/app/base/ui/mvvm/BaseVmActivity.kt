package com.app.base.ui.mvvm

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.base.BaseActivity
import app.ui.base2.BaseViewModel
import androidx.lifecycle.Observer

/**
 * An activity bound to its layout ([layoutId]) and its view model ([createViewModel]): the data first
 * ([initData], with the saved state), then the layout is bound and [initView] sets the screen up.
 */
abstract class BaseVmActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    lateinit var binding: VB

    abstract val layoutId: Int

    abstract fun createViewModel(): BaseViewModel

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy { createViewModel() as VM }

    abstract fun initView()

    abstract fun initData(bundle: Bundle?)

    override fun initSavedState(savedInstanceState: Bundle?) {
        initData(savedInstanceState)
    }

    override fun initAll() {
        binding = DataBindingUtil.setContentView<VB>(this, layoutId).apply {
            lifecycleOwner = this@BaseVmActivity
        }
        viewModel.finishEvent.observe(this, Observer { if (it == true) finish() })
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::binding.isInitialized) binding.unbind()
    }
}
