/*
 * Called with the permission result: true reloads the menu through the fragment's view model, and
 * false posts a toast message.
 */
package app.cleanup.ui.point.menu

import app.ui.common.ToastUtils
import com.vellafen.module.cleanup.ui.point.PointFragment

class LayoutReadyListener(
    private val fragment: PointFragment,
    ss: Array<String>
) : (Boolean) -> Unit {

    override fun invoke(b: Boolean) {
        // mModel must be a PointViewModel, or the cast throws.
        if (b) {
            (fragment.mModel as PointViewModel)
                .getMenuList()
        } else {
            ToastUtils.postToast(
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(
                    byteArrayOf(), 245
                )
            )
        }
    }
}
