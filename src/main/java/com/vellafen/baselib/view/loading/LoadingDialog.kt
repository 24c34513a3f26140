/*
 * Shows a centred, content-sized loading dialog that can carry an optional message line below the
 * progress layout. The message is stored first so that it can be set before the dialog is shown.
 * onCreate inflates the layout, finds the text view, and then pushes the stored message through
 * setMessage.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.baselib.res.Ids
import app.baselib.res.Layouts
import app.baselib.res.Styles

class LoadingDialog(context: Context) : Dialog(context, Styles.BaseLoadingDialog) {
    /**
     * This holds the latest message even before onCreate runs, so that onCreate can apply it once
     * the view exists.
     */
    private var message: String? = null
    private var loadingText: TextView? = null
    fun setMessage(message: String?) {
        this.message = message
        // Before onCreate, loadingText is null, so only the stored value changes.
        if (loadingText != null) {
            val hasMessage = !TextUtils.isEmpty(message)
            if (hasMessage) {
                loadingText!!.text = message
            }
            // A null or empty message hides the label with GONE, so it takes no space. The label's
            // previous text is kept but not shown.
            loadingText!!.visibility = if (hasMessage) View.VISIBLE else View.GONE
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window != null) {
            val attrs = window!!.attributes
            if (attrs != null) {
                attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attrs.width = ViewGroup.LayoutParams.WRAP_CONTENT
                attrs.gravity = Gravity.CENTER
            }
        }
        // The layout is inflated with no parent, so its size and gravity come from the params
        // passed to setContentView below.
        val rootView = View.inflate(getContext(), Layouts.base_progress_loading, null)
        loadingText = rootView.findViewById(Ids.loading_text_tv)
        val layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        setContentView(rootView, layoutParams)
        setMessage(message)
    }

}
