package com.vellafen.gallery.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal strip that settles its items on its centre: when a scroll comes to rest the item nearest the
 * centre is the selected one ([OnItemSelectedListener]); a tap on an item is reported ([OnItemClickListener]).
 */
class GalleryLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    interface OnItemSelectedListener {
        fun onItemSelected(parent: RecyclerView, item: View?, position: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(recyclerView: RecyclerView, view: View, position: Int)
    }

    var onItemSelectedListener: OnItemSelectedListener? = null
    var onItemClickListener: OnItemClickListener? = null
    private var recyclerView: RecyclerView? = null

    /** Lays [recyclerView] out with this manager, snapping to the centre and reporting taps. */
    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.layoutManager = this
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        val taps = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return false
                onItemClickListener?.onItemClick(recyclerView, child, getPosition(child))
                return false
            }
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                taps.onTouchEvent(e)
                return false
            }
        })
    }

    /** The item whose centre is nearest the strip's centre, or null when the strip is empty. */
    private fun centerChild(): View? {
        val center = width / 2
        return (0 until childCount).mapNotNull { getChildAt(it) }
            .minByOrNull { Math.abs((getDecoratedLeft(it) + getDecoratedRight(it)) / 2 - center) }
    }

    // Called by the RecyclerView before its scroll listeners, so they see the new selection.
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        val parent = recyclerView ?: return
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val child = centerChild() ?: return
            onItemSelectedListener?.onItemSelected(parent, child, getPosition(child))
        }
    }
}
