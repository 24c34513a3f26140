package app.network.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.media.Consumer

// 结果为 RESULT_OK 时回调 true；否则重新请求，累计达到 2 次后回调 false。
class RetryPermissionLambda(
    private val callback: Consumer<Boolean>,
    private val activity: FragmentActivity
) : (Int?) -> Unit {
    override fun invoke(result: Int?) {
        if (result == Activity.RESULT_OK) {
            callback.accept(true)
        } else if (++PermissionHelper.requestCodeCounter >= 2) {
            callback.accept(false)
        } else {
            PermissionHelper.instance.showPermissionDialog(activity, callback)
        }
    }
}
