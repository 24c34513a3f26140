package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** The gold that a reward dialog pays: one number ([getMyselfGold]) that [setGoldNum] fills. */
class MySelfGoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val goldText = TextView(context).also { addView(it) }

    fun getMyselfGold(): TextView = goldText

    fun setGoldNum(gold: Float) {
        goldText.text = "+$gold"
    }
}
