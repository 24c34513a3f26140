/*
 * Inflates the fragment's data-binding layout as its root view, ties the binding to the view
 * lifecycle and observes the view model's finish and loading events. onCreateView needs mBinding
 * set by super.onCreateView, and onCreateRootView is the only code here that sets it, before it
 * sets the lifecycle owner and calls initObserver; onDestroyView unbinds.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.model.LoadingState
import app.ui.base.BaseLoadingFragment

abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BaseLoadingFragment() {

    companion object {
        @JvmField
        val TAG: String = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 109)
    }

    /**
     * 获取该 Fragment 的布局ID。
     */
    abstract fun getLayoutId(): Int
    lateinit var mBinding: T // 该 Fragment 的 mBinding 对象
    abstract fun getViewModel(): VM // 获取或创建/绑定该 Fragment 的 ViewModel 对象

    //观察视图模型中的事件
    open fun initObserver() {
        // 观察视图模型中的结束事件，当该事件被触发时，如果值为 true，则通知宿主 Activity 执行结束操作
        mModel.finishEvent.observe(viewLifecycleOwner, object : Observer<Boolean> {
            // LiveData hands its current value to each new observer, so a finishEvent left at true
            // finishes the activity again when a recreated view observes it.
            override fun onChanged(value: Boolean) {
                // 如果值为true，则通知宿主Activity执行结束
                if (value) {
                    activity?.finish()
                }
            }
        })

        // 观察视图模型中的加载状态事件，当该事件被触发时，调用宿主 Fragment 的 hideLoading() 方法隐藏加载状态
        mModel.loadingEvent.observe(viewLifecycleOwner, object : Observer<LoadingState> {
            override fun onChanged(value: LoadingState) {
                // 无论状态如何，都隐藏加载状态
                hideLoading()
            }
        })
    }

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), parent, false) // 通过布局ID创建对应的 mBinding 对象
        return mBinding.root // 获取 mBinding 的根视图并返回
    }

    override fun getLayoutRes(): Int {
        return 0
    }

    /**
     * getViewModel runs once per fragment instance, so every recreated view observes the same
     * model.
     */
    val mModel by lazy {
        getViewModel()
    }

    // 在视图创建之后，为 mBinding 对象设置生命周期所有者，同时初始化视图模型的观察者
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val content = super.onCreateView(inflater, container, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner // 为 mBinding 对象设置生命周期所有者
        // Observers are tied to the new viewLifecycleOwner, so those of a destroyed view go away
        // with it instead of piling up.
        initObserver()
        return content // 返回视图
    }

    /**
     * 在销毁视图的时候解绑 binding 对象
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Skips views that never reached onCreateRootView; clearing lifecycleOwner drops the
        // binding's reference to the destroyed view lifecycle.
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }
}
