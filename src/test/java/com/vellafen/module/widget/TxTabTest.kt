/*
 * Builds a TxTab in a Robolectric activity from one TabData holding two sort subscriptions, opens
 * its popup and clicks the second row, expecting only that row's action to run, the active mark to
 * move to it alone and the popup to close.
 */
package com.vellafen.module.widget

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.connection.Subscription
import net.sandroidtmr.tuvctsalgebra.ktt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TxTabTest {

    @Test
    fun theTabsDropDownRunsTheChosenSortAndMarksItAlone() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var chosen = ""
        val tab = TxTab(activity)
        activity.setContentView(tab)
        tab.setupWithTabLayout(TxTab.TabData("Sort", listOf(
            Subscription("size", true) { chosen = "size" },
            Subscription("date", false) { chosen = "date" }
        )))

        tab.showSortPopWindow()
        // Idling runs whatever opening the popup posted, before its list is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = tab.popWindow!!.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView makes view holders only during layout, so without this measure and layout
        // the lookup for position 1 returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Sort", tab.titleView!!.text.toString())
        assertEquals("date", chosen)
        // Size started active and date not; after the click the flags must read false, true.
        assertEquals(listOf(false, true), tab.popWindow!!.adapter.items.map { it.active })
        assertFalse(tab.popWindow!!.isShowing)
    }
}
