/*
 * Builds a floating money badge: it inflates a layout into itself, keeps the image and countdown
 * text views, starts a looping float animation and hands clicks to a SuspenseMoneyClickListener
 * built around this view. getDrawable exposes the image's drawable as a
 * TransitionHelper.DrawableSource. setCountDownGroup rewrites the countdown text and colours the
 * number in it. listener, money and positionTag are public fields that other code sets and reads.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.mc.cpyr.lib_common.R
import app.lottery.anim.TransitionHelper
import app.ui.suspense.SuspenseMoneyClickListener
import kotlin.random.Random

class SuspenseMoneyView(context: Context) :
    ConstraintLayout(context, null, 0), TransitionHelper.DrawableSource {

    private val imageView: AppCompatImageView
    private val countDownTextView: AppCompatTextView

    var listener: OnMoneyClickListener? = null
    var money: String = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 36)
    var positionTag = ""

    //动画
    var translationYAnim: ObjectAnimator? = null

    init {
        // Passing this as root attaches the layout's views directly to this ConstraintLayout and
        // returns this view.
        val inflate = View.inflate(
            context,
            R.layout.libcommon_view_cornucopia_suspense_money,
            this
        )
        val moneyTv: AppCompatTextView = inflate.findViewById(R.id.viewMoneyTv)
        imageView = inflate.findViewById(R.id.viewMoneyBg)
        val group: Group = inflate.findViewById(R.id.viewMoneyCountDownGroup)
        countDownTextView = inflate.findViewById(R.id.viewMoneyCountDownTv)

        //浮动动画
        translationYAnim = ObjectAnimator.ofFloat(
            inflate, o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 49), -8f, 8f, -8f
        )
        // The keyframes -8, 8, -8 run over 1500 ms and repeat forever (-1) with RESTART; the last
        // value equals the first, so each restart continues without a jump.
        translationYAnim?.duration = 1500
        translationYAnim?.repeatCount = -1
        translationYAnim?.repeatMode = ValueAnimator.RESTART
        translationYAnim?.interpolator = AccelerateDecelerateInterpolator()
        // A random start delay of 0 to 1000 ms, inclusive, puts each instance at a different
        // phase.
        translationYAnim?.startDelay = (0L..1000L).random(Random)
        translationYAnim?.start()

        // Clicks go to SuspenseMoneyClickListener, which receives this view; the listener field is
        // not called here.
        setOnClickListener(SuspenseMoneyClickListener(this))
    }

    override fun getDrawable(): Drawable {
        return imageView.drawable
    }

    /**
     * 设置倒计时文字，并高亮其中的数字
     */
    fun setCountDownGroup(value: Int) {
        val second = oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 69) + value + ""
        // Only the value is highlighted, and indexOf finds its first occurrence, so matching
        // digits earlier in the prefix would get the colour instead.
        val keywords = arrayOf<String>("$value")
        val highLightColor = Color.parseColor(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 191))
        val spannableString = SpannableString(second)
        // A parsed colour of 0 is fully transparent, so no span is added in that case.
        if (highLightColor != 0) {
            for (keyword in keywords) {
                if (keyword != null) {
                    var startIndex = second.indexOf(keyword)
                    if (startIndex >= 0){
                        spannableString.setSpan(
                            ForegroundColorSpan(highLightColor),
                            startIndex,
                            startIndex + keyword.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        startIndex += keyword.length
                    }else{
                        break
                    }
                }
            }
        }
        // The text is set even when no span was added.
        countDownTextView.text = spannableString
    }

    fun interface OnMoneyClickListener {
        fun onMoneyClick(view: View, money: String, positionTag: String, isCountDown: Boolean)
    }
}
