/*
 * Sets up an activity from a data-binding layout and finishes it when its view model's finishEvent
 * emits true. Reading binding before inflateLayout throws, and inflateLayout creates the view
 * model on first use.
 */
package app.ui.base2

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base.LoadingActivity

abstract class BaseActivity<T : ViewDataBinding, VM : BaseViewModel> : LoadingActivity() {
    lateinit var binding: T // 用于获取Activity的databinding对象，并通过lateinit var修饰符实现延迟初始化
    abstract fun createViewModel(): VM// 用于创建Activity的ViewModel对象，并通过抽象类的方式强制子类实现
    /**
     * lazy limits createViewModel to one call per activity instance.
     */
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    // 用于获取Activity的ViewModel对象，并通过lazy修饰符实现延迟初始化
    val viewModel: VM get() = viewModelLazy.value
    override fun inflateLayout() {
        binding = DataBindingUtil.setContentView<T>(this, getLayoutId()).apply {
            // With a lifecycle owner set, LiveData used in layout expressions refreshes while the
            // activity is active.
            lifecycleOwner = this@BaseActivity
        }
        // 获取finishEvent并订阅观察者FinishObserver，用于控制是否结束Activity
        //在onChange方法中判断value是否为true，如果是则调用finish()方法结束Activity。
        viewModel.finishEvent.observe(this, FinishObserver(this))
    }


    // 在Activity销毁时解绑databinding对象
    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
}
