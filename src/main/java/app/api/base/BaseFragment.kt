/*
 * Fragment base that defers its setup hooks until the fragment is resumed after each view
 * creation. It also owns a lazily built loading dialog that is dismissed when the view is
 * destroyed.
 */
package app.api.base

import android.os.Bundle
import android.view.View
import com.vellafen.baselib.view.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    /**
     * Created on first access and needs an attached context, so touch it only between attach and
     * detach.
     */
    protected val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading isShowing here builds the dialog if it was never used.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    private var needsInit = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks a fresh view so the next onResume runs setup once. It is re-armed on every view
        // recreation.
        needsInit = true
    }

    override fun onResume() {
        super.onResume()
        // Setup runs in the order data, view, observer.
        if (needsInit) {
            needsInit = false // 立即重置，避免重复触发
            initData()
            initView()
            initObserver()
        }
    }

    abstract fun initView()
    abstract fun initObserver()
    abstract fun initData()
}
