/*
 * Shows a NormalDialogFragment built from a DialogBean of title, message, two button labels and ok
 * and cancel callbacks, then checks that the message is bound and that OK runs only its own
 * callback and removes the dialog.
 */
package com.vellafen.module.widget.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import net.sandroidtmr.tuvctsalgebra.ktt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NormalDialogFragmentTest {

    @Test
    fun okRunsItsCallbackAloneAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Every callback run is recorded, so a stray cancel call would show as a second entry.
        val calls = mutableListOf<String>()
        val dialog = NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean("Delete", "3 files", "No", "Yes", { calls += "ok" }, { calls += "cancel" })
        )
        dialog.show(activity.supportFragmentManager, "confirm")
        ShadowLooper.idleMainLooper()
        val view = dialog.requireView()
        assertEquals("3 files", view.findViewById<TextView>(R.id.normalDialogMessage).text.toString())
        view.findViewById<TextView>(R.id.normalDialogOk).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("ok"), calls)
        // isAdded false means the fragment has left the FragmentManager; the idle before it lets
        // the dismissal complete.
        assertFalse(dialog.isAdded)
    }
}
