/*
 * Inflates a tab row with a title and an arrow icon and pairs it with a SortPopWindow that lists
 * the tab's subscriptions. setupWithTabLayout fills both the title and the popup's list.
 * showSortPopWindow drops the popup below the tab and switches the arrow to its up image.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.core.inject.component.holder.AppComponents
import app.guard.calls.reflect.ReflectiveCalls
import app.lib.R
import app.model.connection.Subscription
import app.ui.popup.TabDismissListener

class TxTab(context: Context) : LinearLayout(context) {

    data class TabData(var title: String, var items: List<Subscription>)

    var titleView: TextView? = null
    var arrowView: ImageView? = null
    var tabData: TabData? = null

    var popWindow: SortPopWindow? = null

    init {
        // Passing true attaches the layout to this tab, so the returned view is the tab itself and
        // the lookups below search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_tabs, this, true)
        titleView = view.findViewById(R.id.tab_name)
        arrowView = view.findViewById(R.id.expand_icon)
        popWindow = SortPopWindow(context)
        popWindow!!.setOnDismissListener(TabDismissListener(this))
    }

    fun setupWithTabLayout(tabData: TabData?) {
        this.tabData = tabData;
        titleView?.text = tabData?.title

        // A null tabData blanks the title but leaves the popup's earlier items in place.
        tabData?.let {
            popWindow?.let { popWindow ->
                popWindow.adapter.setItems(it.items)
                popWindow.adapter.notifyDataSetChanged()
            }

        }
    }

    fun showSortPopWindow() {
        // Vertical offset example: a returned density of 2.75 gives (2.75 * 18 + 0.5).toInt() = 50
        // pixels, because the added 0.5 rounds to the nearest pixel instead of truncating.
        popWindow?.showAsDropDown(
            this,
            0,
            // 18dp converted to pixels
            (ReflectiveCalls.invokeForMetrics(
                byteArrayOf(), 226, AppComponents.baseAppComponent.context().resources
            ).density * 18.0f + 0.5f).toInt()
        )
        arrowView?.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_white)
    }


}
