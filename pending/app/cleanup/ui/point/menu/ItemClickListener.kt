package app.cleanup.ui.point.menu

import android.view.View
import app.pair.ContentType
import app.plugin.bridge.PluginBridgeProxy
import app.ui.base.BaseItemAdapter
import com.vellafen.module.cleanup.R
import java.util.Arrays
import o00O0o0O.oO0O0o00.oO0O0o00.o0o000O0.oooOO0Oo
import oOOO00o.oOoOo0oo.oO0O0o00.o0o000O0

class ItemClickListener(val host: ViewModelInitializer) : BaseItemAdapter.OnItemClickListener<ContentType> {

    override fun onItemClick(
        view: View,
        i: Int,
        o: ContentType
    ) {
        if (view.id == R.id.fixit_btn) {
            val fragment = host.fragment
            when (o.type) {
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 56) -> {
                }
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 177) ->
                    PluginBridgeProxy.open(fragment.requireContext())
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 10) -> {
                }
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 77) -> {
                    val ss = arrayOf<String>()
                    fragment.activity?.let {
                        // 检查权限
                        val permissionResult = o0o000O0(it).OooOoO(*Arrays.copyOf(ss, 1))
                        permissionResult.oooOO0Oo(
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
