/*
 * Shows a dialog, registered under an ARouter path, that reports an earned amount against a
 * maximum. Once the activity is created it reads both amounts from the arguments and sends a
 * message through CornucopiaEventDispatcher. It then fills the money label, a content line and the
 * action button with span-styled text built from decoded strings. Both amounts go to the binding's
 * progress view, whose animator is cancelled and released in onStop. Clicks on the action button
 * and on the close icon go to separate listener classes that receive this fragment.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

import java.util.Locale

import core.framework.base.app.di.holder.AppComponentHolder
import core.framework.base.app.di.holder.ScreenInfo
import app.debug.cache.AppProxy
import core.runtime.app.state.CornucopiaEventDispatcher
import app.text.cipher.Base64Decoder
import core.text.builder.strings.StringBuilderDecoder
import core.common.module.ui.databinding.MoneyTaskViewBinding
import com.mc.cpyr.lib_common.ext.zoomIn
import app.gift.dialog.BaseBindingDialogFragment
import app.dialog.vest.click.MoneyTaskCloseListener
import app.dialog.vest.click.MoneyTaskClickListener

import util.android.ui.size.DensityUtils

import support.strings.StringDecoder

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialogFragment<MoneyTaskViewBinding>(){
    /**
     * Both amounts stay 0 when no arguments bundle is set, so the dialog then shows zero values.
     */
    private var money: Float = 0.toFloat()
    private  var maxMoney: Float = 0.toFloat()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MoneyTaskViewBinding {
        return MoneyTaskViewBinding.inflate(inflater, container, false)
    }

    /**
     * Full screen width minus 74 dp, which leaves a margin around the dialog.
     */
    override fun dialogWidth(): Int {
        return ScreenInfo.screenWidth() - DensityUtils.dp2px(AppComponentHolder.baseAppComponent.context(), 74)
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The amounts must be read before any text is built, because every label below derives
        // from them.
        arguments?.let {
            money = it.getFloat(StringDecoder.decode(byteArrayOf(), 2))
            maxMoney = it.getFloat(Base64Decoder.decode(byteArrayOf(), 60))
        }
        CornucopiaEventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 167))
        val money = String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 150), this.money)
        val moneyText = money+""
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 201))
        val moneySpannableString = SpannableString(moneyText)
        // Color.parseColor returns 0 only for fully transparent black, and in that case no size or
        // color span is applied.
        color.takeIf { it != ZERO }?.let {
            val index = moneyText.indexOf(money)
            if (index >= 0) {
                val endIndex = index + money.length
                // The true flag makes 63 a dip size, so it scales with screen density.
                moneySpannableString.setSpan(AbsoluteSizeSpan(63, true), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                StringBuilderDecoder.setColorSpan(it, moneySpannableString, index, index + money.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.tvMoney.text = moneySpannableString
        val leftContent = Base64Decoder.decode(byteArrayOf(), 63)
        // Clamped so the remaining amount never goes negative, e.g. max 20 and money 3.5 give
        // 16.5, while money 25 gives 0.
        val remainingMoney = if(maxMoney>=this.money) maxMoney-this.money else 0.00f
        val remainingMoneyText = String.format(Locale.getDefault(), leftContent, remainingMoney)
        // Truncates toward zero, so 20.9 becomes "20".
        val maxMoneyStr = maxMoney.toInt().toString()
        val builder = StringBuilder()
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 54, builder, remainingMoneyText)
        // The content line reads as decoded text plus the remaining amount, then decoded text, the
        // whole-number maximum and the '元' suffix.
        val contentText = builder.append(StringDecoder.decode(byteArrayOf(), 53)).append(maxMoneyStr).append('元').toString()

        val stringSpan = SpannableString(contentText)
        val fontColor = Color.parseColor(Base64Decoder.decode(byteArrayOf(), 242))
        fontColor.takeIf { it != ZERO }?.let {val argsList = listOf(remainingMoneyText,maxMoneyStr) // 存储特殊词在数组里，以便于匹配

        for (args in argsList) {
                if(args!=null){
                    // Coloring stops at the first word that is not found, so any later words stay
                    // uncolored.
                    val index = contentText.indexOf(args)
                    if(index<0){
                        break
                    }
                    StringBuilderDecoder.setColorSpan(fontColor, stringSpan, index, index + args.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        binding.tvContent.text = stringSpan
        val text1 = StringDecoder.decode(byteArrayOf(), 33)
        // The button keeps the plain decoded label only while AppProxy reports it is started;
        // otherwise that label is extended with further decoded text.
        binding.btnAction.text = if (AppProxy.instance.isStarted()) text1 else {
            StringBuilderDecoder.buildDecoded(byteArrayOf(), 106, StringBuilder(), text1)
        }
        binding.btnAction.setOnClickListener(MoneyTaskClickListener(this))
        binding.ivClose.setOnClickListener(MoneyTaskCloseListener(this))
        binding.btnAction.zoomIn(this)
        // The progress view receives the exact float amount, but only a whole-number maximum.
        binding.cashProgress.setMMoney(this.money)
        binding.cashProgress.setMMax(maxMoney.toInt())
    }

    /**
     * Cancelling and nulling the animator here stops it from running against a dialog that is no
     * longer visible.
     */
    override fun onStop() {
        super.onStop()
        binding.cashProgress.animator?.cancel()
        binding.cashProgress.animator = null
    }

    companion object {
        /**
         * Stands for a parsed color of 0, which disables span styling.
         */
        const val ZERO = 0

        init {
            Base64Decoder.decode(byteArrayOf(), 220)
            Base64Decoder.decode(byteArrayOf(), 208)
            StringDecoder.decode(byteArrayOf(), 27)
        }
    }
}
