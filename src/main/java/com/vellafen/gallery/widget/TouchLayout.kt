/*
 * A LinearLayout that takes every down, move, up, cancel and outside touch event itself and logs
 * each one; any other action, or a null event, goes to the normal LinearLayout handling.
 */
package com.vellafen.gallery.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import app.text.cipher.Base64Decoder
import lib.cipher.StringDecoder

class TouchLayout : LinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returning true for ACTION_DOWN is what makes this view receive the rest of the gesture, and
     * since the five listed actions never reach super, the default click and long-press handling
     * does not run for them.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var handler = true
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d(Base64Decoder.decodeWithKey(byteArrayOf(), 213),
                    StringDecoder.decodeString(byteArrayOf(), 101)
                )
            }
            MotionEvent.ACTION_MOVE -> {
                // Each move logs the current x and y, which are relative to this view, joined into
                // one message.
                Log.d(Base64Decoder.decodeWithKey(byteArrayOf(), 194),
                    Base64Decoder.decodeWithKey(byteArrayOf(),
                        113) + event.x + Base64Decoder.decodeWithKey(byteArrayOf(), 114) + event.y)
            }
            MotionEvent.ACTION_UP -> {
                Log.d(Base64Decoder.decodeWithKey(byteArrayOf(), 71),
                    Base64Decoder.decodeWithKey(
                        byteArrayOf(), 220)
                )
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(Base64Decoder.decodeWithKey(byteArrayOf(), 252),
                    StringDecoder.decodeString(byteArrayOf(), 88)
                )
            }
            MotionEvent.ACTION_OUTSIDE -> {
                Log.d(Base64Decoder.decodeWithKey(byteArrayOf(), 60),
                    Base64Decoder.decodeWithKey(byteArrayOf(), 220))
            }
            else -> {
                // Actions outside the five above, such as an extra finger going down or up, take
                // whatever the default handling returns.
                handler = super.onTouchEvent(event)
            }
        };
        return handler
    }
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
