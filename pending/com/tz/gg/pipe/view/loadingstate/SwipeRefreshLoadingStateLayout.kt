/*
 * A swipe-to-refresh container that also holds two extra children, an empty-state view and an
 * error-state view. Both are inflated in the init block from styled attributes and added after the
 * XML children in onFinishInflate. onMeasure and onLayout size and place only those two views,
 * after the base layout has done its work. Every call to setRefreshing hides both views unless a
 * restore is in progress. Clicking either view reports an empty or error reload to
 * onReloadingListener.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.ui.view.ext.views.hideView
import app.res.loadingstate.R
import z.hol.loadingstate.LoadingStateLayout

class SwipeRefreshLoadingStateLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    var emptyView: StateViewHolder
    var errorView: StateViewHolder
    var onReloadingListener: LoadingStateLayout.OnReloadingListener? = null
    /**
     * True only inside onRestoreInstanceState, so the refreshing flag can be set again without
     * hiding the state views.
     */
    private var restoring = false

    /**
     * Both lookups may be null when a custom layout lacks the platform icon or text1 ids, so
     * callers must use safe calls.
     */
    class StateViewHolder(val rootView: View) {
        var iconImage: ImageView? = rootView.findViewById(android.R.id.icon)
        var titleText: TextView? = rootView.findViewById(android.R.id.text1)

    }

    fun updateStateViews() {
        emptyView.rootView.hideView()
        errorView.rootView.hideView()
    }

    /**
     * Only SwipeLayoutParams pass, so every child gets margin-aware params and the cast in
     * onLayout holds.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p != null && p is SwipeLayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return SwipeLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return SwipeLayoutParams(context, attrs)
    }

    /**
     * The base layout runs first, then the two state views are placed again. Example: width 1080,
     * child 400 and leftMargin 20 give a centred left of 340, so the child spans 360 to 760. A
     * child wider than the parent starts at 0.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = measuredWidth
        val height = measuredHeight
        val count = childCount
        for (i in 0 until count) {
            val view = getChildAt(i)
            if (view === emptyView.rootView || view === errorView.rootView) {
                val lp = view.layoutParams as SwipeLayoutParams
                val childWidth = view.measuredWidth
                val childHeight = view.measuredHeight
                // state views are centered horizontally and placed below the top padding
                val left = if (width - childWidth > 0) (width - childWidth) / 2 else 0
                val top = paddingTop + lp.topMargin
                val right = left + lp.leftMargin + childWidth
                val bottom = top + childHeight
                view.layout(left + lp.leftMargin, top, right, bottom)
            }
        }
    }

    /**
     * Each state view gets the padded space as its limit. For example, 1080 wide with 16 padding
     * per side gives 1048. MATCH_PARENT fills that space exactly. Any other width or height is
     * measured AT_MOST within it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = childCount
        for (i in 0 until count) {
            val view = getChildAt(i)
            if (view === emptyView.rootView || view === errorView.rootView) {
                val lp = view.layoutParams
                val widthMode = if (lp.width == LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY
                else View.MeasureSpec.AT_MOST
                val heightMode = if (lp.height == LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY
                else View.MeasureSpec.AT_MOST
                val childWidthSpec = View.MeasureSpec.makeMeasureSpec(
                        measuredWidth - paddingLeft - paddingRight, widthMode)
                val childHeightSpec = View.MeasureSpec.makeMeasureSpec(
                        measuredHeight - paddingTop - paddingBottom, heightMode)
                view.measure(childWidthSpec, childHeightSpec)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // keep the current refreshing state across the restore without touching the state views
        restoring = true
        val refreshing = isRefreshing
        // The refreshing value is read before the base restore and set again after it, so the
        // current spinner state wins over the restored one.
        super.onRestoreInstanceState(state)
        isRefreshing = refreshing
        restoring = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        if (!restoring) {
            updateStateViews()
        }
    }

    /**
     * Foreign params are wrapped rather than rejected, so views added with plain LayoutParams
     * still end up as SwipeLayoutParams.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (checkLayoutParams(p)) p
        else SwipeLayoutParams(p)
    }

    /**
     * The state views are added only after the XML children, so they sit last in child order.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(emptyView.rootView)
        addView(errorView.rootView)
    }

    /**
     * This property is declared above the init block, so it is already set when init attaches it
     * to both views. when compares the views by equality, which for View is identity.
     */
    private val reloadClickListener = OnClickListener { view ->
        when (view) {
            emptyView.rootView -> {
                onReloadingListener?.onEmptyReload()
            }
            errorView.rootView -> {
                onReloadingListener?.onErrorReload()
            }
        }
    }

    class SwipeLayoutParams : MarginLayoutParams {
        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: LayoutParams?) : super(source)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRefreshLoadingStateLayout,
                R.attr.loadingStateStyle, 0)
        val emptyResId = a.getResourceId(
                R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout,
                R.layout.sls__layout_state_view)
        val errorResId = a.getResourceId(
                R.styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout,
                R.layout.sls__layout_state_view)
        val inflater = LayoutInflater.from(context)
        // Inflating with this as the parent but without attaching gives the views
        // SwipeLayoutParams built from their XML attributes, margins included.
        val emptyView = inflater.inflate(emptyResId, this, false)
        this.emptyView = StateViewHolder(emptyView)
        val errorView = inflater.inflate(errorResId, this, false)
        this.errorView = StateViewHolder(errorView)
        this.emptyView.rootView.setOnClickListener(reloadClickListener)
        this.errorView.rootView.setOnClickListener(reloadClickListener)
        val emptyIconResId = a.getResourceId(
                R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon, 0)
        // An id of 0 means no icon attribute was given, so the layout's own image is kept.
        if (emptyIconResId != 0) {
            this.emptyView.iconImage?.setImageResource(emptyIconResId)
        }
        val emptyText = a.getText(
                R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyText)
        // Text is replaced only when the attribute is present and non-empty.
        if (!TextUtils.isEmpty(emptyText)) {
            this.emptyView.titleText?.text = emptyText
        }
        val errorIconResId = a.getResourceId(
                R.styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon, 0)
        if (errorIconResId != 0) {
            this.errorView.iconImage?.setImageResource(errorIconResId)
        }
        val errorText = a.getText(
                R.styleable.SwipeRefreshLoadingStateLayout_lsErrorText)
        if (!TextUtils.isEmpty(errorText)) {
            this.errorView.titleText?.text = errorText
        }
        a.recycle()
        // Neither this view nor its parent's dispatch saves its instance state.
        isSaveEnabled = false
        isSaveFromParentEnabled = false
        // Both state views start hidden.
        updateStateViews()
    }
}
