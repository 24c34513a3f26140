/*
 * Shows a list of messages one at a time in a ViewFlipper. The constructor reads the XML
 * attributes into the text style, the gravity, an in/out animation pair and the flip interval.
 * buildMessageView turns one message into a TextView styled from those fields, reusing a child
 * that already sits in the next slot. Each built view is tagged with currentPosition, and position
 * reads that tag back from the shown view for click callbacks.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import com.mc.cpyr.lib_common.R

class MarqueeView<T> : ViewFlipper {
    /**
     * Index in messages of the item being built; buildMessageView copies it into each view's tag,
     * so it should be set before each build.
     */
    var currentPosition = 0 //位置
    /**
     * Milliseconds between flips; copied into flipInterval at the end of the constructor.
     */
    private var interval = 3000 //动画间隔
    var animDuration = 1000 //动画时间
    /**
     * Held in a density-independent unit because TextView.textSize reads the value as sp.
     */
    private var textSize = 14 //字号
    private var textColor = Color.BLACK //颜色
    private var gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL //内容位置
    private var inAnimRes = R.anim.libcommon_anim_bottom_in //入场动画
    private var outAnimRes = R.anim.libcommon_anim_top_out  //出场动画
    var messages: List<T> = ArrayList() //消息列表
    /**
     * True only when the XML supplied mvAnimDuration, which tells an explicit value apart from the
     * 1000 ms default.
     */
    var hasSetAnimDuration = false //是否已经设置过动画的持续时间
    private var itemClickListener: OnItemClickListener? = null
    private var singleLine = false //是否单行
    private var typeface: Typeface? = null //字体
    /**
     * Values 0 to 3 pick the bottom-in, top-in, right-in or left-in pair in the constructor; any
     * other value keeps the defaults.
     */
    private var direction = 0 //文字滚动动画方向
    var autoFlag = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MarqueeViewStyle, 0, 0
        )
        //动画间隔
        interval = typeArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval)
        hasSetAnimDuration = typeArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration)
        animDuration =
            typeArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration)
        singleLine = typeArray.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, singleLine)
        if (typeArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            textSize = typeArray.getDimension(
                R.styleable.MarqueeViewStyle_mvTextSize,
                textSize.toFloat()
            ).toInt()
            // getDimension returns pixels, and dividing by density converts them back, truncating
            // twice: 14dp at density 2.75 is 38.5px, stored as 38, then 38 / 2.75 = 13.8, which
            // becomes 13.
            textSize = (textSize / getContext().resources.displayMetrics.density).toInt()
        }
        textColor = typeArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor)
        val fontId = typeArray.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0)
        if (fontId != 0) {
            typeface = ResourcesCompat.getFont(context, fontId)
        }
        // An unknown gravity value matches no branch and keeps the initial LEFT | CENTER_VERTICAL.
        val gravityAttr = typeArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)
        //根据属性值重置Gravity
        when (gravityAttr) {
            0 -> {
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            }
            1 -> {
                gravity = Gravity.CENTER
            }
            2 -> {
                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            }
        }
        if (typeArray.hasValue(R.styleable.MarqueeViewStyle_mvDirection)) {
            direction = typeArray.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction)
            when (direction) {
                0 -> {
                    inAnimRes = R.anim.libcommon_anim_bottom_in
                    outAnimRes = R.anim.libcommon_anim_top_out
                }
                1 -> {
                    inAnimRes = R.anim.libcommon_anim_top_in
                    outAnimRes = R.anim.libcommon_anim_bottom_out
                }
                2 -> {
                    inAnimRes = R.anim.libcommon_anim_right_in
                    outAnimRes = R.anim.libcommon_anim_left_out
                }
                3 -> {
                    inAnimRes = R.anim.libcommon_anim_left_in
                    outAnimRes = R.anim.libcommon_anim_right_out
                }
            }
        } else {
            // Without the attribute, the same pair as direction 0 is set.
            inAnimRes = R.anim.libcommon_anim_bottom_in
            outAnimRes = R.anim.libcommon_anim_top_out
        }
        // Recycled only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        typeArray.recycle()
        //设置循环
        flipInterval = interval
    }

    /**
     * 构建文本消息
     */
    fun buildMessageView(o: T): TextView {
        // Takes the child after the displayed one, modulo 3; getChildAt returns null past the
        // child count, so new TextViews are made until the flipper holds enough children.
        var textView: TextView? = getChildAt((displayedChild + 1) % 3) as TextView?
        if (textView == null) {
            // Styling and the click listener are applied only to a new view; a reused child keeps
            // the style it was created with.
            textView = TextView(context)
            textView.gravity = gravity or Gravity.CENTER_VERTICAL
            textView.setTextColor(textColor)
            textView.textSize = textSize.toFloat()
            textView.includeFontPadding = true
            textView.isSingleLine = singleLine
            if (singleLine) {
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
            }
            if (typeface != null) {
                textView.typeface = typeface
            }
            // Reports position, read from the shown view's tag at click time, not the position
            // this view was built for.
            textView.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(position, it as TextView)
                }
            }
        }
        // Only CharSequence and MarqueeItem produce text; any other type shows an empty string.
        textView.text = when (o) {
            is CharSequence -> o
            is MarqueeItem -> o.displayText()
            else -> ""
        }
        // position later reads this tag back, so it must stay an Int.
        textView.tag = currentPosition
        return textView
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView)
    }

    companion object {
        const val DEFAULT_FLAG = 0 //默认的标志
    }

    val position: Int
        /**
         * 获取当前的显示的view的position
         */
        get() {
            val view = currentView
            // The cast throws if the shown view's tag is not an Int, as happens for a view not
            // built by buildMessageView.
            return view.tag as Int
        }
}
