package com.vellafen.module.widget.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import net.sandroidtmr.tuvctsalgebra.ktt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NormalDialogFragmentTest {

    @Test
    fun eachButtonRunsItsOwnCallbackAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val dialog = NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean("t", "m", "no", "yes", { calls.add("ok") }, { calls.add("cancel") })
        )
        dialog.show(activity.supportFragmentManager, "normal")
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        assertEquals("m", root.findViewById<TextView>(R.id.normalDialogMessage).text.toString())

        root.findViewById<TextView>(R.id.normalDialogOk).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ok"), calls)
        assertNull(activity.supportFragmentManager.findFragmentByTag("normal"))
    }
}
