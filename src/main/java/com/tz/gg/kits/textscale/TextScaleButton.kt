/*
 * A button whose text size follows a shared scale value. A TextScaler helper holds the base size,
 * unit and current scale. The helper starts observing the scale when the view is attached, and its
 * observer is removed from ScaleStore's scale when the view is detached.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.store.scale.ScaleStore
import app.text.scale.TextScaler

class TextScaleButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatButton(context, attrs, defStyleAttr) {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : this(context, attrs, 0) {
    }

    @JvmField
    val helper: TextScaler = TextScaler(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor preview no observer is registered.
        if (!isInEditMode) {
            helper.observeScale()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            // Removing helper.scaleData stops scale changes from reaching this view after detach.
            ScaleStore.getInstance().scale.removeObserver(helper.scaleData)
        }
    }

    fun setBaseTextSize(baseTextSize: Float) {
        helper.baseTextSize = baseTextSize
        helper.textUnit = TypedValue.COMPLEX_UNIT_SP
        // The size applied is base times the current scale in sp. For example, a base of 14 with a
        // scale of 1.2 gives 16.8sp.
        helper.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize * helper.scale)
    }
}
