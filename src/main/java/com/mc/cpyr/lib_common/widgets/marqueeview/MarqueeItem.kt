package com.mc.cpyr.lib_common.widgets.marqueeview

/** A message that a MarqueeView shows by the text it gives. */
interface MarqueeItem {
    fun displayText(): CharSequence
}
