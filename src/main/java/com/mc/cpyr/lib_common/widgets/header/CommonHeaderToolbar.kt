/*
 * Inflates the header toolbar layout into this frame and gives each of its two icons a click
 * listener built with this toolbar, while the host sets toolBarClickEvent to receive the clicks.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.header.ToolbarFirstClickListener
import app.ui.header.ToolbarSecondClickListener
import com.mc.cpyr.lib_common.R

/**
 * The common header's toolbar: its two icons report their clicks to [toolBarClickEvent].
 */
class CommonHeaderToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Receives the clicks of the toolbar's icons. */
    interface ToolBarClickEvent {
        fun onToolBarFirstClick()

        fun onToolBarSecondClick()
    }

    /**
     * Null until the host assigns a receiver, and it can be replaced at any time after inflation.
     */
    var toolBarClickEvent: ToolBarClickEvent? = null

    init {
        // Attaching to this view first is required: the two lookups below search this view's
        // children, and without them findViewById would return null and setOnClickListener would
        // throw.
        LayoutInflater.from(context).inflate(R.layout.libcommon_header_toolbar, this, true)
        findViewById<View>(R.id.toolbar_first_icon).setOnClickListener(ToolbarFirstClickListener(this))
        findViewById<View>(R.id.toolbar_second_icon).setOnClickListener(ToolbarSecondClickListener(this))
    }
}
