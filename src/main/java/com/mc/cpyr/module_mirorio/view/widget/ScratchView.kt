/*
 * Shows a scratch card: an image from the outter_bg attribute is drawn first, then a mask bitmap
 * on top that the user's finger erases. onMeasure creates and fills the mask and sets up the
 * stroke paint, onTouchEvent adds finger movement to one shared Path and asks for a redraw, and
 * onDraw cuts that Path out of the mask before drawing it. The Path is never reset, so every
 * stroke made so far is erased again on each frame. onMeasure must run before onDraw, because
 * onDraw reads maskBitmap.
 */
package com.mc.cpyr.module_mirorio.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.common.core.lib.util.log.ErrorLogger
import app.text.cipher.Base64Decoder
import com.mc.cpyr.module_mirorio.R

class ScratchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) { 
 
    /**
     * The erasable top layer. A new one is made on every measure pass.
     */
    private var maskBitmap: Bitmap? = null 
    private var maskCanvas: Canvas? = null 
 
 
    /**
     * Last touch point in whole pixels. ACTION_MOVE compares against it to skip tiny moves.
     */
    private var lastX: Int = 0 
    private var lastY: Int = 0 

    /**
     * onMeasure sets the stroke style. onDraw sets the erasing xfermode.
     */
    private val paint = Paint() 
 
 
    /**
     * Holds every stroke since the view was created. Each ACTION_DOWN starts a new subpath in it.
     */
    private val scratchPath = Path() 

    //外底图
    private var outerBitmap:Bitmap? = null
 
 
    private val log get() = ErrorLogger.getLogger(ScratchView::class.java.simpleName) 
 
    init { 
        val array = context.obtainStyledAttributes(attrs,R.styleable.ScratchView)
        val drawable = array.getDrawable(R.styleable.ScratchView_outter_bg)

        if(drawable != null){
            val w = drawable.intrinsicWidth
            val h = drawable.intrinsicHeight
            if(drawable is BitmapDrawable){
                //直接使用
                outerBitmap = if(w!=drawable.intrinsicWidth || h != drawable.intrinsicHeight){
                    Bitmap.createScaledBitmap(drawable.bitmap, w, h, true)
                }else{
                    drawable.bitmap
                }
            }else{
                //绘制得到
                val bounds = drawable.bounds
                // Keeps the drawable's own bounds so that drawing it into the offscreen bitmap at
                // 0,0,w,h does not change it for good. The bounds are put back after the draw.
                val oLeft = bounds.left
                val oTop = bounds.top
                val oRight = bounds.right
                val oBottom = bounds.bottom
                outerBitmap = Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888)
                drawable.setBounds(0,0,w,h)
                drawable.draw(Canvas(outerBitmap!!))
                drawable.setBounds(oLeft,oTop,oRight,oBottom)
            }
        }
        // The TypedArray is recycled once the drawable has been read.
        array.recycle()
    } 
 
    override fun onDraw(canvas: Canvas?) { 
        super.onDraw(canvas) 
 
        /** 画下层底图涂层 */ 
        canvas?.drawBitmap(outerBitmap!!,0f,0f,null) 

        /** 画上层刮层 */ 
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) 
        // DST_OUT clears mask pixels wherever the stroke lands. Because this draws into the mask
        // bitmap itself, scratched areas stay clear.
        maskCanvas?.drawPath(scratchPath, paint) 
        if (canvas != null) { 
            canvas.drawBitmap(maskBitmap!!, 0f, 0f, null) 
        } 
    } 
 
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) { 
        super.onMeasure(widthMeasureSpec, heightMeasureSpec) 

        /** 初始化上层刮层 */ 
        maskBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888) 
        maskCanvas = Canvas(maskBitmap!!) 
 
        paint.isAntiAlias = true 
        paint.isDither = true 
        paint.style = Paint.Style.STROKE 
        paint.strokeJoin = Paint.Join.ROUND 
        paint.strokeCap = Paint.Cap.ROUND
        // An 80 px stroke with round joins and caps, so a single touch clears a round spot.
        paint.strokeWidth = 80f 
        // Fills the whole mask with one colour, parsed from a string decoded at runtime. This
        // hides the image below until it is scratched.
        maskCanvas!!.drawColor(Color.parseColor(Base64Decoder.decodeWithKey(byteArrayOf(), 186))) 
    } 
 
    override fun onTouchEvent(event: MotionEvent): Boolean { 
        val action = event.action 
        val x = event.x.toInt() 
        val y = event.y.toInt() 
        when(action) { 
            MotionEvent.ACTION_DOWN -> { 
                lastX = x 
                lastY = y 
                // Begins a new subpath at the press point, so separate strokes are not joined.
                scratchPath.moveTo(lastX.toFloat(), lastY.toFloat()) 
            } 
            MotionEvent.ACTION_MOVE -> { 
                val dx: Int = Math.abs(x - lastX) 
                val dy: Int = Math.abs(y - lastY) 
                 
                // Example: from (100,100) to (105,101), dx is 5, which is over 3, so a segment is
                // added. lastX and lastY change whether or not a segment was added, so the test
                // compares against the previous event, not the last point drawn.
                if (dx > 3 || dy > 3) 
                    scratchPath.lineTo(x.toFloat(), y.toFloat()) 

                lastX = x 
                lastY = y 
            } 
        } 

        // Redraws after every event. Returning true keeps the MOVE events coming after a DOWN.
        invalidate() 
        return true 
    } 
}
