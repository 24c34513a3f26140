package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cash.overlay.CashProgressAnimator
import com.mc.cpyr.lib_common.R

/**
 * How far the balance ([setMMoney]) is from the cash-out amount ([setMMax]), in percent over two bars: the first
 * 30 points on the main bar, the rest on the tail bar; the amount label runs along with the animated value.
 */
class CashProgressLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    class Views(root: View) {
        val progressBar: ProgressBar = root.findViewById(R.id.progress_bar)
        val progressBarTail: ProgressBar = root.findViewById(R.id.progress_bar_tail)
        val amountText: TextView = root.findViewById(R.id.amount_text)
    }

    /** The value the bars show. */
    inner class Progress {
        fun set(value: Int) {
            views.progressBar.progress = value.coerceAtMost(views.progressBar.max)
            views.progressBarTail.progress = (value - views.progressBar.max).coerceAtLeast(0)
        }
    }

    val views: Views
    private val mProgress = Progress()
    var animator: ValueAnimator? = null
    private var money = 0f
    private var max = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.libcommon_view_cash_progress, this, true)
        views = Views(this)
    }

    fun getMProgress(): Progress = mProgress

    fun setMMoney(money: Float) {
        this.money = money
        views.amountText.text = money.toString()
        animateProgress()
    }

    fun setMMax(max: Int) {
        this.max = max
        animateProgress()
    }

    private fun animateProgress() {
        val total = views.progressBar.max + views.progressBarTail.max
        val target = if (max <= 0) 0 else (money / max * total).toInt().coerceIn(0, total)
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, target).apply {
            duration = 1000L
            addUpdateListener(CashProgressAnimator(this@CashProgressLayout))
            start()
        }
    }
}
