/*
 * Handles clicks on rows of the point screen's menu, acting only on the fixit button and choosing
 * the action by the clicked item's type. One type initializes the plugin bridge with the
 * fragment's context. Another asks for runtime permissions and hands the result to
 * LayoutReadyListener, with errors sent to ThrowableHandler.
 */
package app.cleanup.ui.point.menu

import android.view.View
import app.pair.ContentType
import app.plugin.bridge.PluginBridgeProxy
import app.ui.base.BaseItemAdapter
import com.vellafen.module.cleanup.R
import java.util.Arrays
import com.tbruyelle.rxpermissions3.RxPermissions
import com.vellafen.module.cleanup.ui.point.PointFragment
import io.reactivex.rxjava3.kotlin.subscribeBy

class ItemClickListener(val host: PointFragment) : BaseItemAdapter.OnItemClickListener<ContentType> {

    override fun onItemClick(
        view: View?,
        i: Int,
        o: ContentType
    ) {
        // A click on any other view, or one with a null view, does nothing.
        if (view?.id == R.id.fixit_btn) {
            val fragment = host
            when (o.type) {
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 56) -> {
                }
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 177) ->
                    PluginBridgeProxy.init2(fragment.requireContext())
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 10) -> {
                }
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 77) -> {
                    val ss = arrayOf<String>()
                    // When the fragment has no activity attached, no permission request is made.
                    fragment.activity?.let {
                        // 检查权限
                        val permissionResult = RxPermissions(it).request(*Arrays.copyOf(ss, 1))
                        permissionResult.subscribeBy(
                            onError = ThrowableHandler,
                            onNext = LayoutReadyListener(fragment, ss)
                        )
                    }
                }
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 236) -> {
                }
            }
        }
    }
}
