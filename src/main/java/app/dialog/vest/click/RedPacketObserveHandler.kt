/*
 * Function object that takes a MutableLiveData of RewardState and attaches a RedPacketObserver to
 * it. The observer is bound to the dialog's view lifecycle, so updates stop once that view is
 * destroyed.
 */
package app.dialog.vest.click

import app.ui.animation.tween.RewardState
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import androidx.lifecycle.MutableLiveData

/**
 * 红包弹窗数据监听注册
 */
class RedPacketObserveHandler(
    val dialog: RedPacketDialog,
) : (MutableLiveData<RewardState>) -> Unit {
    override fun invoke(liveData: MutableLiveData<RewardState>) {
        // viewLifecycleOwner is only available while the dialog has a view.
        liveData.observe(
            dialog.viewLifecycleOwner,
            RedPacketObserver(this)
        )
    }
}
