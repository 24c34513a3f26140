/*
 * Opens the tools route in ContainerActivity and checks the page's list and click handling. The
 * list must hold eight ToolItems typed 111 to 811 in steps of 100, each with a non-zero
 * retryCount. A first tap on the item at index 5 must start an activity, select it and stamp a
 * positive time, a second tap unselects it, and a tap on index 1 must end in a showing dialog.
 */
package com.vellafen.sceneslib.tools

import android.content.Intent
import android.os.Looper
import app.cleanup.tools.menu.adapter.ToolsMenuAdapter
import app.cleanup.tools.model.ToolItem
import app.container.ContainerActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ToolsPageTest {

    @Test
    fun theToolsPageListsItsToolsAndATapOpensTheSystemPage() {
        val app = RuntimeEnvironment.getApplication()
        // the container's extra key is a hidden string, "" at run time
        val intent = Intent(app, ContainerActivity::class.java).putExtra("", "/cleanupx/fragment/tools")
        // Started, not resumed: once shown, the page's title bar reads a hidden colour ("").
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).create().start().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ToolsFragment>().single()

        val adapter = page.mBinding.recyclerView.adapter as MultiTypeAdapter
        val tools = adapter.items.map { it as ToolItem }
        assertEquals(listOf(111, 211, 311, 411, 511, 611, 711, 811), tools.map { it.type })
        assertTrue(tools.all { it.retryCount != 0 })

        // The delegate's listener is called directly rather than through a view tap, so no row
        // needs to be laid out.
        val click = (adapter.types.getType<Any>(0).delegate as ToolsMenuAdapter).onItemClickListener!!
        val font = tools[5]
        click.onItemClick(null, 5, font)
        // nextStartedActivity removes the recorded start as it returns it, so each launch is read
        // once.
        assertNotNull(shadowOf(activity).nextStartedActivity)
        assertTrue(font.selected)
        assertTrue(font.time > 0)
        click.onItemClick(null, 5, font)
        assertFalse(font.selected)

        // Plain Android has no calendar page to open: the failure prompt shows.
        click.onItemClick(null, 1, tools[1])
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
