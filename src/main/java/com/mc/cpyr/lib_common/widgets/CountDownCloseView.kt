package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.FrameLayout

/** A dialog's close button with the countdown [timer] that may hold it back; its dialog cancels the timer on leaving. */
class CountDownCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var timer: CountDownTimer? = null
}
