package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.log.ErrorLogger
import com.mc.cpyr.lib_common.R

/**
 * A dialog's close button with the countdown [timer] that may hold it back; its dialog cancels the timer on leaving.
 * While a countdown runs, [countdownText] shows the [remainingCount]; at its end the [closeIcon] shows instead.
 */
class CountDownCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var timer: CountDownTimer? = null

    var remainingCount = 0

    val countdownText = TextView(context).also { addView(it) }

    val closeIcon = ImageView(context).also {
        it.setImageResource(R.drawable.libcommon_lottery_red_packet_close_icon)
        addView(it)
    }

    companion object {
        @JvmStatic
        fun getLogger(view: CountDownCloseView): ErrorLogger.Logger = ErrorLogger.create(view.javaClass.simpleName)
    }
}
