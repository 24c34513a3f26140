/*
 * Closes the withdraw dialog from its close button after passing a string from oO0O0o00.oo00Oo00
 * to EventDispatcher.onMessage. MoneyTaskCloseListener uses onEvent instead.
 */
package app.dialog.vest.click

import android.view.View
import app.debug.cache.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import o0O0ooO0.oOoOo0oo.oO0O0o00

/**
 * 提现弹窗关闭按钮点击事件监听器
 */
class WithdrawCashCloseListener(
    val dialog: WithdrawCashDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.onMessage(oO0O0o00.oo00Oo00(byteArrayOf(), 230))
        dialog.dismiss()
    }
}
