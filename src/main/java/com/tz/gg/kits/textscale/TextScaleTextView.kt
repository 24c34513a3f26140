/*
 * A text view that follows a shared text scale. It keeps the TextScaler helper in the same way as
 * the button variant. Observation starts in onAttachedToWindow, and the observer is removed from
 * ScaleStore's scale in onDetachedFromWindow. Each of these two transitions is also logged through
 * Log2.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.store.scale.ScaleStore
import app.network.log.Log2
import app.text.scale.TextScaler
import app.util.text.codec.StringDecoder
import guard.text.StringCipher

class TextScaleTextView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : this(context, attrs, 0) {
    }
    /**
     * This helper keeps the base size, unit and scale, and is created with this view's constructor
     * arguments.
     */
    @JvmField
    val helper: TextScaler = TextScaler(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log2.info((StringCipher.decode(byteArrayOf(), 70)), (StringCipher.decode(byteArrayOf(), 160)))
        // Edit-mode previews skip observation, so no observer is registered for them.
        if (!isInEditMode) {
            helper.observeScale()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log2.info((StringDecoder.decode(byteArrayOf(), 186)), (StringCipher.decode(byteArrayOf(), 120)))
        if (!isInEditMode) {
            // This undoes the observation that onAttachedToWindow registers, so a detached view no
            // longer receives scale updates.
            ScaleStore.getInstance().scale.removeObserver(helper.scaleData)
        }
    }

    fun setBaseTextSize(baseTextSize: Float) {
        helper.baseTextSize = baseTextSize
        helper.textUnit = TypedValue.COMPLEX_UNIT_SP
        // The new size is applied right away as base times scale in sp. For example, a base of 16
        // with a scale of 0.9 gives 14.4sp.
        helper.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize * helper.scale)
    }

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 219)
        }
    }
}
