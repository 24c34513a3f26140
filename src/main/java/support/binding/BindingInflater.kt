/*
 * Routes the app's binding creation through DataBindingUtil: an activity's content view, a layout
 * inflated under an optional parent, or a view already inflated.
 */
package support.binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The app's entry to data binding: the layouts' bindings through DataBindingUtil. */
object BindingInflater {

    /**
     * T is not checked here, so a layout whose binding is of another type fails with a cast error
     * where the result is used.
     */
    @JvmStatic
    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T =
        DataBindingUtil.setContentView(activity, layoutId)

    @JvmStatic
    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attach: Boolean): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, parent, attach)

    @JvmStatic
    fun inflateBinding(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attach: Boolean): ViewDataBinding =
        inflate(inflater, layoutId, parent, attach)

    @JvmStatic
    fun <T : ViewDataBinding> bind(view: View): T? = DataBindingUtil.bind(view)
}
