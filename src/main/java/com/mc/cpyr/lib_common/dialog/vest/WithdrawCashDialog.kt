/*
 * Shows a full-width dialog that presents a withdrawal amount against a maximum, read from the
 * fragment arguments. `onActivityCreated` does all the setup: it reads both amounts, builds a
 * headline with the truncated maximum enlarged and coloured, appends the application label to a
 * description, and picks the button text by comparing the amounts. It then feeds both values to
 * the progress view. Both click listeners receive the dialog itself.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.facade.annotation.Route

import com.base.lib.core.common.CacheViewModel.AppComponentHolder
import com.base.lib.core.common.CacheViewModel.ScreenInfo
import app.debug.cache.EventDispatcher
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.databinding.WithdrawCashViewBinding
import app.gift.dialog.BaseBindingDialogFragment
import app.dialog.vest.click.WithdrawCashCloseListener
import app.dialog.vest.click.WithdrawCashCopyListener
import com.mc.cpyr.lib_common.ext.zoomIn
import com.text.builder.util.TextHelper
import com.text.cipher.core.decode.StringDecoder
import common.util.ui.density.ArrayUtils
import secure.strings.StringDecryptor

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialogFragment<WithdrawCashViewBinding>() {

    @JvmField
    var money: Float = DEFAULT_VALUE.toFloat()

    /**
     * Target amount. Shown with `toInt()`, which truncates, so 29.9 displays as "29".
     */
    @JvmField
    var maxMoney: Float = DEFAULT_VALUE.toFloat()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WithdrawCashViewBinding {
        // Passing `false` inflates the layout without attaching it to `container`.
        return DataBindingUtil.inflate<WithdrawCashViewBinding>(
            inflater,
            R.layout.libcommon_dialog_withdraw_cash,
            container,
            false
        )
    }

    /**
     * Screen height minus status bar minus 74dp; e.g. 2340 − 80 − 222 (74dp at density 3) =
     * 2038px.
     */
    override fun getDialogHeight(): Int {
        val stautsBarHeight = ScreenInfo.statusBarHeight()
        return ScreenInfo.screenHeight() - stautsBarHeight - ArrayUtils.dp2px(
            AppComponentHolder.baseAppComponent.appContext(),
            74
        )
    }

    /**
     * Transparent, so only the layout's own background is drawn.
     */
    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.onMessage(StringDecryptor.decrypt(byteArrayOf(), 93))
        // With null arguments the block is skipped and both fields keep 0; `getFloat` also yields
        // 0 for a missing key.
        arguments?.apply {
            money = getFloat(StringDecoder.decode(byteArrayOf(), 11))
            maxMoney = getFloat(StringDecoder.decode(byteArrayOf(), 7))
        }
        val maxText = maxMoney.toInt().toString()
        val builder = StringBuilder()
        // `maxText` is appended into `builder`, so the resulting `moneyStr` is expected to contain
        // it for the span search below.
        TextHelper.appendDecoded(byteArrayOf(), 147, builder, maxText)
        val moneyStr = TextHelper.decodeToString(byteArrayOf(), 203, builder)
        // `parseColor` throws on an unrecognised string; a result of 0 (fully transparent) skips
        // all highlighting.
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 240))
        val spannableString = SpannableString(moneyStr)
        if (color != 0) {
            // Only the first occurrence is styled; for example, maxText "30" found at index 5
            // spans [5, 7). `indexOf` returns -1 if absent, and then nothing is styled.
            val startIndex = moneyStr.indexOf(maxText)
            startIndex.takeIf { it >= 0 }?.also {
                // The `true` flag makes 63 a dip size, not pixels.
                spannableString.setSpan(
                    AbsoluteSizeSpan(63, true),
                    it,
                    it + maxText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextHelper.setColorSpan(
                    color,
                    spannableString,
                    it,
                    it + maxText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.amountText.text = spannableString

        // The description is a decoded prefix followed by the app label.
        val desc = TextHelper.decodeToString(byteArrayOf(), 226, StringBuilder().apply {
            append(StringDecryptor.decrypt(byteArrayOf(), 64))
            // Application label; empty when it cannot be resolved
            val packageName: String? =
                try {
                    val packageManager = AppComponentHolder.baseAppComponent.appContext().packageManager;
                    val packageInfo = packageManager.getPackageInfo(
                        AppComponentHolder.baseAppComponent.appContext().packageName,
                        0,
                    );
                    // `labelRes` is 0 when the label is a literal string; `getString(0)` then
                    // throws and the catch yields "".
                    val labelRes = packageInfo.applicationInfo.labelRes
                    AppComponentHolder.baseAppComponent.appContext().resources.getString(labelRes)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            append(packageName);
        })
        binding.descText.text = desc

        // Equality counts as reaching the maximum and selects the first text.
        if (money >= maxMoney) {
            binding.withdrawButton.text =
                StringDecryptor.decrypt(byteArrayOf(), 112)
        } else {
            binding.withdrawButton.text =
                StringDecryptor.decrypt(byteArrayOf(), 35)
        }
        binding.withdrawButton.zoomIn(this)
        binding.withdrawButton.setOnClickListener(
            WithdrawCashCopyListener(
                this@WithdrawCashDialog
            )
        )
        binding.closeView.setOnClickListener(
            WithdrawCashCloseListener(
                this@WithdrawCashDialog
            )
        )
        // The progress view receives the float amount but a truncated integer maximum.
        binding.progressView.setMMoney(money)
        binding.progressView.setMMax(maxMoney.toInt())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Initial value for both `money` and `maxMoney`.
         */
        @JvmField
        val DEFAULT_VALUE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 64)
            StringDecoder.decode(byteArrayOf(), 107)
            StringDecryptor.decrypt(byteArrayOf(), 127)
        }
    }
}
