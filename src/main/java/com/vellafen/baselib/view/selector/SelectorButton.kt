package com.vellafen.baselib.view.selector

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

/**
 * Dims the button to 80% opacity while it is pressed or selected, and returns it to full opacity
 * otherwise.
 */
class SelectorButton(context: Context) : AppCompatButton(context, null, 0) {
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        setAlpha(if (pressed) 0.8f else 1f)
    }

    /**
     * Both overrides write the same alpha, so whichever state changed last decides the opacity.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setAlpha(if (selected) 0.8f else 1f)
    }
}
