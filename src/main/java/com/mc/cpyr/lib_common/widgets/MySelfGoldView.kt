package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.cash.overlay.GoldObserveLambda
import app.ui.animation.tween.ValueAnimatorTween

/**
 * The gold that a reward dialog pays: [setGoldNum] counts its number ([getMyselfGold]) up to the gold with a tween
 * that follows the lifecycle owner the dialog sets on this view ([GoldObserveLambda] shows the tween's values).
 */
class MySelfGoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val goldText = TextView(context).also { addView(it) }

    fun getMyselfGold(): TextView = goldText

    fun setGoldNum(gold: Float) {
        val owner = ViewTreeLifecycleOwner.get(this)!!
        ValueAnimatorTween(owner, GoldObserveLambda(owner, this, gold)).start(this, 1000L, 0f, gold)
    }
}
