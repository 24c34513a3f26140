/*
 * Handles clicks on the open-ad dialog's close control: each click is logged, and the dialog
 * closes only when its params report success.
 */
package ad.dialog.open

import android.view.View
import app.process.util.Logger
import app.text.cipher.StringDecoder

/**
 * 关闭对话框监听器类
 * 
 * 处理对话框关闭按钮的点击事件，支持可关闭状态的验证
 * 
 * @param dialog 开屏广告对话框实例
 */
class CloseDialogListener(private val dialog: OpenAdDialogFragment) : View.OnClickListener {
    /**
     * 处理关闭对话框的点击事件
     * 
     * 验证当前广告是否允许关闭，如果允许则设置结果码并关闭对话框
     * 
     * @param v 被点击的视图
     */
    override fun onClick(v: View?) {
        Logger.info(
            StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 142),
            StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 69)
        )
        if (dialog.params.success) { // 如果当前广告可以被关闭，则移除界面
            // Result code -2 is set before dismissal.
            dialog.resultCode = -2
            dialog.dismissAllowingStateLoss()
        }
    }
}
