/*
 * Closes the task dialog from its close button. It first passes the string from
 * Base64Decoder.decode to EventDispatcher.onEvent, so the event is reported before dismissal.
 */
package app.dialog.vest.click

import android.view.View
import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog

/**
 * 任务弹窗关闭按钮点击事件监听器
 */
class MoneyTaskCloseListener(
    val dialog: MoneyTaskDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.onEvent(Base64Decoder.decode(byteArrayOf(), 108))
        dialog.dismiss()
    }
}
