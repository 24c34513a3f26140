/*
 * Extends BaseFragment's observers with a loading dialog and a dismiss event. initObserver keeps
 * the base finish and loading observers through super, then runs the dialog's execute for every
 * dialogEvent value and finishes the activity when dismissEvent is true.
 */
package app.ui.base2

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.model.LoadingState
import app.ui.callback.Callback2
import com.vellafen.baselib.view.dialog.DefaultLoadDialog

/**
 * Fragment的简单封装
 *
 * 默认拥有展示弹窗的能力
 */
abstract class LoadingFragment<T : ViewDataBinding, VM : ExtendedViewModel> :
    BaseFragment<T, VM>() {

    companion object {
        const val NO_FLAG = 0
    }

    // 获取或创建加载弹窗 DefaultLoadDialog 的实例
    val loadDialog: Callback2 by lazy {
        // Built on first access of loadDialog; requireActivity throws if the fragment is not
        // attached at that moment.
        DefaultLoadDialog(requireActivity())
    }

    // 订阅视图模型中的事件
    override  fun initObserver() {
        super.initObserver()
        // 处理加载弹窗事件
        mModel.dialogEvent.observe(viewLifecycleOwner, object : Observer<LoadingState> {
            override fun onChanged(value: LoadingState) {
                // 交给加载弹窗处理
                loadDialog.execute()
            }
        })


        // 处理关闭界面事件
        mModel.dismissEvent.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // 如果返回 true
                if (value) {
                    requireActivity().finish() // 结束当前 Activity
                }
            }
        })
    }
}
