package app.gift.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The gold that a reward dialog pays, shown as a number with its sign. */
class GoldNumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setGoldNum(gold: Float) {
        text = "+$gold"
    }
}
