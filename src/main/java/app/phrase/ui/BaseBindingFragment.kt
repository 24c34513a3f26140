/*
 * Fragment base that inflates a data binding from the subclass layout and runs initData once per
 * created view, gated by three flags updated from the view, resume and hidden callbacks;
 * loadDataIfReady is the single place that checks them.
 */
package app.phrase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.lib.common.base.view.fragment.BaseFragment

/**
 * 结合 DataBinding 的 Fragment 抽象基类：子类提供布局资源ID，
 * 视图创建后，在 Fragment 已 resume 且未隐藏时只执行一次 initData()。
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment<T>() {

    var viewCreated = false
    var resumed = false
    var dataPending = true

    // 抽象属性：子类需提供布局资源ID
    abstract val layoutId: Int

    /**
     * Returns the binding assigned in onCreateView rather than inflating, so it is only usable
     * after that call.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        return binding
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        // Rearmed on every new view so a recreated view loads its data again.
        dataPending = true
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewCreated = true
        loadDataIfReady()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadDataIfReady()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        loadDataIfReady()
    }

    /**
     * 抽象方法：子类实现具体数据加载逻辑
     */
    abstract fun initData()

    /**
     * 当 view 已创建、Fragment 已 resume 且未隐藏时执行 initData()，每次创建 view 后只执行一次
     */
    fun loadDataIfReady() {
        // A fragment created while hidden waits here until onHiddenChanged(false) arrives while it
        // is still resumed.
        if (dataPending && viewCreated && resumed && isHidden.not()) {
            dataPending = false
            initData()
        }
    }
}
