/*
 * Shows a reward dialog that displays an amount, offers a ProgressController load to collect a
 * multiplied value, and reports events as the user acts. onActivityCreated reads amount and status
 * from the arguments and takes multiplier from LottieConfig. updateAmount and updateActionButton
 * then redraw the title and button from those three fields. Status 1 means the reward is still
 * pending and 2 means it has been collected. A load callback with ordinal 5 switches status to 2,
 * adds the multiplied amount through LottieConfig and refreshes the balance title. Closing, or
 * clicking the image at status 2, sets result code -3 and dismisses.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.core.di.component.holder.AppComponentHolder
import app.common.lib.base.R
import app.ad.callback.AdDisplayHelper as ProgressController
import app.common.lib.base.award.SourceHolder
import app.progress.control.ProgressController as LottieConfig
import app.common.lib.base.databinding.LibcommonDialogAwardBinding
import app.common.lib.base.dialog.BaseDialogFragment
import app.event.core.report.EventReporter
import app.debug.cache.AppProxy
import app.text.cipher.core.impl.TelreVex
import app.text.span.util.StringBuilderDecoder
import core.util.ext.android.dp
import core.util.ext.android.lazyValue
import support.graphics.content.res.DrawableResolver
import support.strings.StringDecoder
import toast.message.styled.ToastHelper
import toast.message.styled.R as ToastR

@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseDialogFragment<LibcommonDialogAwardBinding>() {

    /**
     * Built from StateFactory on first access of value, which happens only inside the one-shot
     * layout listener, so each dialog instance gets a single GuideAnimator.
     */
    private val stateHolder = lazyValue(StateFactory)

    /**
     * Filled from the arguments; stays 0 when no arguments are passed.
     */
    private var amount: Float = 0f
    private var status = 1
    /**
     * Stays 1 until onActivityCreated reads it from LottieConfig, which happens before the first
     * updateAmount call.
     */
    private var multiplier = 1

    /**
     * Runs once when the class is first loaded; the return values are discarded.
     */
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 97)
            TelreVex.decrypt(byteArrayOf(), 190)
            StringDecoder.decode(byteArrayOf(), 46)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LibcommonDialogAwardBinding {
        return LibcommonDialogAwardBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    private fun updateAmount(forceShowAll: Boolean) {
        val amountText = LottieConfig
            .instance()
            .formatValue(
                if (1 == status)
                    amount * multiplier
                else
                    amount
            )

        val showAll =
            if (forceShowAll)
                LottieConfig.instance().formatValue(amount * multiplier)
            else
                amountText

        // The pending line is visible only while the reward is uncollected.
        binding.pendingView.visibility = if (1 == status)
            View.VISIBLE
        else
            View.GONE

        // Shows the raw Float, not the formatted text, so 0.5 appears as "0.5".
        binding.pendingView.text = "${StringDecoder.decode(byteArrayOf(), 127)}$amount"


        val amountPre = if (1 == status) {
            TelreVex.decrypt(byteArrayOf(), 144)
        } else {
            StringDecoder.decode(byteArrayOf(), 191)
        }

        // showAll is passed on separately so parseColor can find exactly this substring in the
        // composed title.
        val fullText = "$amountPre${showAll}元"
        val highlightColor = Color.parseColor(TelreVex.decrypt(byteArrayOf(), 181))
        binding.titleText.text = parseColor(fullText, showAll, highlightColor)
    }


    /**
     * Styles the first occurrence of amountText at 39 dip with the given colour. Example: prefix
     * "AB" and amount "1.50" give a span from 2 to 6. A colour of 0, or amountText not found,
     * returns the text unstyled.
     */
    private fun parseColor(
        fullText: String,
        amountText: String,
        highlightColor: Int
    ): SpannableString {

        return SpannableString(fullText).apply {
            if (highlightColor != 0) {
                val startIndex = fullText.indexOf(amountText)
                if (startIndex >= 0) {
                    val endIndex = startIndex + amountText.length
                    // 大号字体
                    setSpan(
                        AbsoluteSizeSpan(39, true),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // 高亮颜色
                    setSpan(
                        ForegroundColorSpan(highlightColor),
                        startIndex,
                        startIndex + amountText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

    }

    /**
     * Order matters: the arguments and multiplier must be set before updateActionButton and
     * updateAmount read them further down.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing keys fall back to the current amount and to status 1.
        arguments?.let {
            amount = it.getFloat(StringDecoder.decode(byteArrayOf(), 60), amount)
            status = it.getInt(TelreVex.decrypt(byteArrayOf(), 36), 1)
        }

        if (1 == status) {
            EventReporter.report(StringDecoder.decode(byteArrayOf(), 129))
        } else {
            SourceHolder.withSource(SourceClickHandler)
        }

        multiplier = LottieConfig.instance().multiplier()


        // Sizes are only known after layout, so the guide animation starts from the first layout
        // pass.
        binding.containerLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // Removing the listener first ensures show runs once, even if later layout passes
                // occur.
                v.removeOnLayoutChangeListener(this)
                // magnetX is half the image width minus dp(requireActivity(), 40), measured after
                // layout.
                val magnetX = binding.imageView.width / 2 - dp(
                    requireActivity(),
                    40
                )
                val magnetY = dp(requireActivity(), 10)
                stateHolder.value.show(
                    binding.containerLayout,
                    binding.imageView,
                    magnetX,
                    magnetY
                )
            }
        })

        // Reports by status and source, then sets result code -3. dismissAllowingStateLoss lets
        // the close still succeed after the state has been saved.
        binding.closeView.setOnClickListener {
            SourceHolder.withSource { source ->
                if (1 == status) {
                    EventReporter.report(TelreVex.decrypt(byteArrayOf(), 222))
                } else {
                    // Only ordinals 3, 4, 5 and 9 report anything; any other source closes
                    // silently.
                    when (source.ordinal) {
                        3 -> EventReporter.report(StringDecoder.decode(byteArrayOf(), 204))
                        4 -> EventReporter.report(TelreVex.decrypt(byteArrayOf(), 188))
                        5 -> EventReporter.report(TelreVex.decrypt(byteArrayOf(), 63))
                        9 -> {
                            // 逐字节异或还原字符串
                            val bytes = byteArrayOf()
                            var index = 25
                            while (index >= 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                index--
                            }
                            bytes[0] = (155.toByte().toInt() xor bytes[0].toInt()).toByte()
                            EventReporter.report(String(bytes, Charsets.UTF_8))
                        }
                    }
                }
            }
            setResultCode(-3)
            dismissAllowingStateLoss()
        }

        // True only when the dialog opens already collected, so the button shows the collected
        // label.
        val isLoaded = 2 == status

        LottieConfig
            .instance()
            .formatValue(amount * 2)

        updateActionButton(isLoaded)
        updateAmount(false)


        // The balance title is filled by calling flush and then reading currentValue; the ordinal
        // 5 callback repeats this after adding progress.
        val config = LottieConfig.instance()
        config.flush()
        val formattedBalance = config.formatValue(config.currentValue())
        setTitleText(formattedBalance)

        binding.imageView.setOnClickListener {

            // A collected reward cannot be loaded again; the click reports through
            // RedeemSourceHandler and closes the dialog.
            if (2 == status) {
                SourceHolder.withSource(RedeemSourceHandler)
                setResultCode(-3)
                dismissAllowingStateLoss()
            } else {
                EventReporter.report(StringDecoder.decode(byteArrayOf(), 126))
                ProgressController.load(
                    TelreVex.decrypt(byteArrayOf(), 16),
                    childFragmentManager
                ) {
                    // The callback result is matched by ordinal; only 5 and 7 react.
                    when (it.ordinal) {
                        5 -> {
                            // Status must change first so the button and amount redraw in the
                            // collected state.
                            status = 2
                            updateActionButton(true)
                            // Captured as the multiplied value, e.g. 0.5 × 3 = 1.5, which is what
                            // addProgress adds to the balance.
                            val oldAmount = amount * multiplier
                            updateAmount(true)
                            LottieConfig.instance().addProgress(oldAmount)
                            // 同步更新标题余额
                            val config = LottieConfig.instance()
                            config.flush()
                            val balanceText = config.formatValue(config.currentValue())
                            setTitleText(balanceText)
                        }
                        7 -> {
                            // Builds the toast with the application context and the toast
                            // library's info icon and colours.
                            val msg = getString(R.string.get_award_err)
                            val dys = AppComponentHolder.baseAppComponent.application()
                            ToastHelper.makeText(
                                dys, msg,
                                DrawableResolver.getDrawable(dys, ToastR.drawable.ic_info_outline_white_24dp),
                                ContextCompat.getColor(dys, ToastR.color.infoColor),
                                ContextCompat.getColor(dys, ToastR.color.defaultTextColor),
                                0, true, true
                            ).show()
                        }
                    }
                }
            }
        }

        // Registers binding.frameLayout with ProgressController under this fragment; the callback
        // is empty, so results are ignored.
        ProgressController.observe(
            StringDecoder.decode(byteArrayOf(), 248),
            binding.frameLayout,
            this
        ) { }
    }

    /**
     * The close view's timer is cancelled and cleared before the view is destroyed, so no pending
     * tick reaches it afterwards.
     */
    override fun onDestroyView() {
        binding.closeView.let {
            it.timer?.cancel()
            it.timer = null
        }
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun updateActionButton(isLoaded: Boolean) {
        if (isLoaded) {
            binding.actionButton.text = StringDecoder.decode(byteArrayOf(), 216)
            binding.actionButton.setCompoundDrawables(null, null, null, null)
        } else {
            var text = StringDecoder.decode(byteArrayOf(), 108)
            if (!AppProxy.isStarted()) {
                text = StringBuilderDecoder.decodeInto(byteArrayOf(), 106, StringBuilder(), text)
            }
            binding.actionButton.text = text
        }
    }

    /**
     * Writes to titleView, the balance line, which is separate from titleText, the highlighted
     * amount.
     */
    private fun setTitleText(balance: String) {
        binding.titleView.text = "${TelreVex.decrypt(byteArrayOf(), 54)}$balance"
    }
}
