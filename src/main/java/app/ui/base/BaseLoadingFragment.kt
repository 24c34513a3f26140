/*
 * Fragment base that adds a loading dialog, created on first use, and runs the subclass's initData
 * and then initView when the fragment first becomes visible.
 */
package app.ui.base

import app.core.base.BaseFragment
import com.vellafen.baselib.view.loading.LoadingDialog

abstract class BaseLoadingFragment : BaseFragment() {

    /**
     * Created with requireContext(), so the first call to any loading method must come while the
     * fragment is attached.
     */
    private val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    fun hideLoading() {
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.dismiss()
        }
    }

    /**
     * Also installs BackKeyDismissListener, so back presses do not reach the dialog's own
     * handling.
     */
    fun setCanceledOnTouchOutside(isCanceledOnTouchOutside: Boolean) {
        mLoadingDialog.setOnKeyListener(BackKeyDismissListener)
        mLoadingDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    }

    fun showLoading(message: String = "") {
        mLoadingDialog.setMessage(message)
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    override fun initLayout() {

    }

    /**
     * Data is set up before the views.
     */
    override fun onFirstVisible() {
        initData()
        initView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs the BaseFragment runner on each hide or show change.
        onFirstVisibleRunner.run()
    }

    /**
     * desc   : 初始化View
     */
    abstract fun initView()

    /**
     * desc   : 加载数据
     */
    abstract fun initData()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
