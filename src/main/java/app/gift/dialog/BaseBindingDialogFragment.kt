/*
 * Base for data-binding dialogs that cannot be closed by the back key, an outside touch or cancel,
 * and that show a transparent background with a 0.8 dim behind them. Subclasses supply the binding
 * through createBinding, and it is stored in binding while the base class inflates the view. The
 * show method is gated: the dialog appears only while the progress model's value is below its
 * limit and updates are enabled, and otherwise the call does nothing.
 */
package app.gift.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.core.common.dialog.BaseDialogFragment
import app.base.core.common.util.screen.ScreenInfo
import app.progress.control.ProgressController
import app.core.common.util.update.UpdateWorkScheduler

abstract class BaseBindingDialogFragment<T : ViewDataBinding> : BaseDialogFragment() {

    /**
     * Set only in inflateBinding, so reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // If no dialog exists yet, these three calls are skipped through the safe calls.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())

        binding = createBinding(inflater, container)
        return binding
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun getThemeResId(): Int {
        return ScreenInfo.dialogThemeResId()
    }

    override fun getWindowStyle(): Int {
        return ScreenInfo.windowStyleResId()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        //设置 背景遮罩透明度
        val window = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.dimAmount = 0.8f
        // Assigning the attributes back is what applies the changed dim amount to the window.
        window?.attributes = params
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        ProgressController.instance.let {
            it.ensureModel()
            // Shown only while the limit is not yet reached and updates are enabled
            if (it.model.value < it.model.limit && UpdateWorkScheduler.updateEnabled) {
                // With value 3 and limit 3, the check fails and the call returns without showing
                // the dialog.
                super.show(manager, tag)
            }
        }
    }
}
