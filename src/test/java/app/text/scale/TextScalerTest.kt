/*
 * Checks that a TextView observed by TextScaler is sized from the stored scale level: level 3
 * gives 1.3 times its base size and level 1 gives the base size. The level is read first and put
 * back at the end, since ScaleStore is a singleton.
 */
package app.text.scale

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.store.scale.ScaleStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextScalerTest {

    @Test
    fun theTextFollowsTheStoredScaleLevel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val text = TextView(activity).apply { textSize = 10f }
        // textSize reads back in pixels, so the base is the 10 sp converted for this display.
        val base = text.textSize
        TextScaler(text, activity, null, 0).observeScale()
        val stored = ScaleStore.getInstance().scaleLive
        val level = stored.value!!

        stored.update(3)
        // Level 3 multiplies the base by 1.3, so a base of 10 px becomes 13 px.
        assertEquals(base * 1.3f, text.textSize, 0.01f)
        stored.update(1)
        assertEquals(base, text.textSize, 0.01f)
        // Puts back the level that was found at the start.
        stored.update(level)
    }
}
