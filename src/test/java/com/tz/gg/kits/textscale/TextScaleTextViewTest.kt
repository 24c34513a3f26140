/*
 * Checks that TextScaleTextView scales its text size by the stored scale level only while it is
 * attached to a window. Starting from the base size, level 3 gives base × 1.3 and level 1 gives
 * the base again. Once the view is swapped out of the content, a further change of level leaves
 * its size untouched.
 */
package com.tz.gg.kits.textscale

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.store.scale.ScaleStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextScaleTextViewTest {

    @Test
    fun textFollowsTheStoredScaleWhileAttached() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = TextScaleTextView(activity)
        val base = view.textSize
        // The level is set before the view is attached. The view picks it up once attached and the
        // looper runs: for example, 14 px becomes 18.2 px.
        ScaleStore.getInstance().scaleLive.update(3)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(base * 1.3f, view.textSize, 0.01f)
        ScaleStore.getInstance().scaleLive.update(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(base, view.textSize, 0.01f)
        // Replacing the content detaches the view, so the later update to 3 must not reach it.
        activity.setContentView(android.widget.FrameLayout(activity))
        ScaleStore.getInstance().scaleLive.update(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(base, view.textSize, 0.01f)
    }
}
