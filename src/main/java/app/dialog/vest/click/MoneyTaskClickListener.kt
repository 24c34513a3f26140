/*
 * Handles the task dialog's watch-ad button. It reports an event, asks AdDisplayHelper to show an
 * ad through the dialog's child fragment manager, and reacts to the AdStatus the callback
 * delivers. Ordinal 3 reports a second event and registers SourceActionHandler with
 * SourceStatus.observeSource. Ordinal 6 stores result code -2 and closes the dialog. Ordinal 7
 * shows an info toast built from R.string.get_award_err. Any other ordinal is ignored.
 */
package app.dialog.vest.click

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.R
import app.ad.callback.AdDisplayHelper
import app.base.component.CacheViewModel
import app.debug.cache.EventDispatcher
import app.lottery.anim.SourceStatus
import app.text.cipher.Base64Decoder
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR
import o0O0ooO0.oOoOo0oo.oO0O0o00

/**
 * 任务弹窗看广告按钮点击事件监听器
 */
class MoneyTaskClickListener(
    val dialog: MoneyTaskDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.onEvent(Base64Decoder.decode(byteArrayOf(), 254))
        AdDisplayHelper.showAd(
            oO0O0o00.oo00Oo00(byteArrayOf(), 205),
            dialog.childFragmentManager
        ) { status: AdStatus ->
            // 按广告状态序号处理结果
            when (status.ordinal) {
                3 -> {
                    EventDispatcher.onEvent(oO0O0o00.oo00Oo00(byteArrayOf(), 175))

                    SourceStatus.observeSource(SourceActionHandler)
                }

                6 -> {
                    // The code is stored before dismissal, so it is already set when the dialog
                    // closes.
                    dialog.setResultCode(-2)
                    dialog.dismissAllowingStateLoss()
                }

                7 -> {
                    // Unlike ordinal 6, this branch leaves the dialog open and only informs the
                    // user.
                    val message = dialog.getString(R.string.get_award_err)
                    dialog.binding.imageButton
                    val application = CacheViewModel.baseAppComponent.application()
                    Toasty.custom(
                        application,
                        message,
                        AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                        ContextCompat.getColor(application, ToastyR.color.infoColor),
                        ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                        0,
                        true,
                        true
                    ).show()
                }
            }
        }
    }
}
