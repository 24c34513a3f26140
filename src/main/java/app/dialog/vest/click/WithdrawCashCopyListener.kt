/*
 * Handles the withdraw dialog's button. It reads the button text, sends a message through
 * EventDispatcher.onMessage, then dismisses the dialog.
 */
package app.dialog.vest.click

import android.view.View
import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import o0O0ooO0.oOoOo0oo.oO0O0o00

/**
 * 提现弹窗按钮点击事件监听器
 */
class WithdrawCashCopyListener(
    val dialog: WithdrawCashDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val expected = Base64Decoder.decode(byteArrayOf(), 98)
        val copyButton = dialog.binding.withdrawButton
        // 比较按钮文字，结果未被使用
        expected == copyButton.text

        // The message is sent on every click, whatever the button's text is, and always before
        // dismissal.
        EventDispatcher.onMessage(oO0O0o00.oo00Oo00(byteArrayOf(), 233))

        dialog.dismiss()
    }
}
