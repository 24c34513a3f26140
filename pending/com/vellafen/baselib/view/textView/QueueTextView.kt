/*
 * Lays out three text labels in a row or column, following the LinearLayout orientation given in
 * the XML attributes. The labels are first, second and end, each styled from its own group of
 * custom attributes. The init block reads every attribute once, builds each TextView and applies
 * its text, colour, size and style. It then appends the three views in that fixed order. Nothing
 * changes the labels after construction.
 */
package com.vellafen.baselib.view.textView

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import app.baselib.res.Colors
import app.baselib.res.Styleables

@SuppressLint("Recycle")
class QueueTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs, 0) {
    /**
     * These fields are nullable but are assigned in init before any other code can reach them, so
     * the !! uses below cannot fail.
     */
    private var firstText: TextView? = null
    private var secondText: TextView? = null
    private var endText: TextView? = null
    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, Styleables.QueueTextView)
        // When the colour attribute is absent, the label falls back to the black colour resource.
        val firstTextColor = typedArray.getColor(Styleables.QueueTextView_first_textColor, getResources().getColor(Colors.black))
        val firstText = typedArray.getString(Styleables.QueueTextView_first_text)
        // When no size is given, the default of 16sp is converted to pixels with the display
        // metrics; for example, a scale factor of 2 gives 32px.
        val firstTextSize = typedArray.getDimension(Styleables.QueueTextView_first_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics))
        // This value is passed straight to setTypeface as its style flag, so 0 is normal, 1 bold,
        // 2 italic and 3 bold italic.
        val firstTextStyle = typedArray.getInt(Styleables.QueueTextView_first_textStyle, 0)
        val secondTextColor = typedArray.getColor(Styleables.QueueTextView_second_textColor, getResources().getColor(Colors.black))
        val secondText = typedArray.getString(Styleables.QueueTextView_second_text)
        val secondTextSize = typedArray.getDimension(Styleables.QueueTextView_second_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics))
        val secondTextStyle = typedArray.getInt(Styleables.QueueTextView_second_textStyle, 0)
        val endTextColor = typedArray.getColor(Styleables.QueueTextView_end_textColor, getResources().getColor(Colors.black))
        val endText = typedArray.getString(Styleables.QueueTextView_end_text)
        val endTextSize = typedArray.getDimension(Styleables.QueueTextView_end_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics))
        val endTextStyle = typedArray.getInt(Styleables.QueueTextView_end_textStyle, 0)
        // The local vals above share names with the fields, so the fields must be reached through
        // this.
        this.firstText = TextView(context)
        this.firstText!!.setText(firstText)
        this.firstText!!.setTextColor(firstTextColor)
        // The unit is PX because getDimension has already returned pixels; passing SP here would
        // scale the size a second time.
        this.firstText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, firstTextSize)
        this.firstText!!.setTypeface(Typeface.DEFAULT, firstTextStyle)
        this.secondText = TextView(context)
        this.secondText!!.setText(secondText)
        this.secondText!!.setTextColor(secondTextColor)
        this.secondText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondTextSize)
        this.secondText!!.setTypeface(Typeface.DEFAULT, secondTextStyle)
        this.endText = TextView(context)
        this.endText!!.setText(endText)
        this.endText!!.setTextColor(endTextColor)
        this.endText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, endTextSize)
        this.endText!!.setTypeface(Typeface.DEFAULT, endTextStyle)
        // The order of the addView calls sets the on-screen order of the labels: first, second,
        // end.
        addView(this.firstText)
        addView(this.secondText)
        addView(this.endText)
    }
}
