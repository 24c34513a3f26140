package app.dialog.vest.click

import app.ui.animation.tween.RewardState
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import o0O0ooO0.o00O0o0O.o0o00oo_2

/**
 * 红包弹窗数据监听注册
 */
class RedPacketObserveHandler(
    val dialog: RedPacketDialog,
) : (o0o00oo_2<RewardState>) -> Unit {
    override fun invoke(liveData: o0o00oo_2<RewardState>) {
        liveData.observe(
            dialog.viewLifecycleOwner,
            RedPacketObserver(this)
        )
    }
}
