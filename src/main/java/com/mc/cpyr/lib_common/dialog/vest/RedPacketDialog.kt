/*
 * Shows a reward dialog that reads a value, an amount and a maximum from its arguments, then fills
 * the content text, an animated money view, a count label and a progress bar from them. All setup
 * runs in onActivityCreated, so the three fields hold their defaults until then. The action button
 * and the dismiss area each get a listener bound to this dialog, and onStop cancels the progress
 * bar's animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.base.lib.core.common.CacheViewModel.AppComponentHolder
import com.base.lib.core.common.CacheViewModel.ScreenInfo
import app.ui.animation.tween.ValueAnimatorTween
import app.module.common.lib.databinding.RedPacketViewBinding
import app.gift.dialog.BaseBindingDialogFragment
import app.dialog.vest.click.RedPacketCloseListener
import app.dialog.vest.click.RedPacketDismissListener
import app.dialog.vest.click.RedPacketObserveHandler
import app.progress.control.ProgressController
import com.mc.cpyr.lib_common.ext.zoomIn
import app.text.builder.decode.StringBuilderDecoder
import app.text.cipher.decode.impl.ByteDecoder
import codec.strings.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import common.util.ui.density.ArrayUtils

/**
 * 红包奖励弹窗
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialogFragment<RedPacketViewBinding>() {

    /**
     * Filled from the arguments in onActivityCreated; a value of zero switches the content to a
     * fixed text instead of the formatted one.
     */
    var value = 0F
    var money = 0F
    var max = ZERO

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RedPacketViewBinding {
        return RedPacketViewBinding.inflate(inflater, container, false)
    }

    override fun getDialogHeight(): Int {
        // Height is screen height minus status bar minus 74 dp; for example, a 2000 px screen, a
        // 60 px bar and density 3 give 2000 - 60 - 222 = 1718 px.
        val h = ScreenInfo.screenHeight() - ScreenInfo.statusBarHeight() - ArrayUtils.dp2px(AppComponentHolder.baseAppComponent.appContext(), 74)
        return h
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments the fields keep 0F and ZERO; a missing key also reads back as 0.
        arguments?.run {
            value = getFloat(StringDecoder.decode(byteArrayOf(), 10))
            money = getFloat(StringDecoder.decode(byteArrayOf(), 220))
            max = getInt(ByteDecoder.decode(byteArrayOf(), 223))
        }
        if (value == 0F) {
            binding.tvContent.text = StringDecoder.decode(byteArrayOf(), 82)
        } else {
            val spf = ProgressController.instance.formatValue(value)
            val text = StringBuilderDecoder.joinDecoded(byteArrayOf(), 60, StringBuilder(), spf)
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 223))
            var span: SpannableString = SpannableString(text)
            // A parsed color of 0 leaves the text without spans.
            if (color != 0) {
                val index = text.indexOf(spf)
                // The spans cover only the formatted value, and only if it is found in the joined
                // text.
                if (index >= 0) {
                    // The true flag makes 15 a dip size, not pixels.
                    span.setSpan(AbsoluteSizeSpan(15, true), index, index + spf.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(BackgroundColorSpan(color), index, index + spf.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.tvContent.text = span
        }

        ValueAnimatorTween(viewLifecycleOwner, RedPacketObserveHandler(this@RedPacketDialog)).apply {
            // Passes tvMoney, 1000L and the values 66.01F and money to the tween, which is tied to
            // the view lifecycle.
            start(binding.tvMoney, 1000L, 66.01F, money)
        }

        binding.tvCount.text =
            StringBuilderDecoder.appendDecoded(byteArrayOf(), 83, StringBuilder().append('满').append(max))
        binding.btnAction.text = StringDecoder.decode(byteArrayOf(), 46)

        binding.btnAction.setOnClickListener(RedPacketCloseListener(this@RedPacketDialog))
        binding.dismissView.setOnClickListener(RedPacketDismissListener(this@RedPacketDialog))
        binding.btnAction.zoomIn(fragment = this)

        // The progress bar receives the same money and max that the labels show.
        binding.cashProgress.setMMoney(money)
        binding.cashProgress.setMMax(max)
    }

    override fun onStop() {
        super.onStop()
        binding.cashProgress.run {
            // Cancelling and clearing the animator here keeps it from running while the dialog is
            // stopped.
            animator?.cancel()
            animator = null
        }
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ZERO = 0

        init {
            ByteDecoder.decode(byteArrayOf(), 159)
            ByteDecoder.decode(byteArrayOf(), 194)
            ByteDecoder.decode(byteArrayOf(), 200)
            ByteDecoder.decode(byteArrayOf(), 174)
        }
    }
}
