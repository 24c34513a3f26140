/*
 * Drives EasyPopup, which is built with chained setters and finished by apply(). apply inflates
 * the content view and hands it to the view listener, and showAtAnchorView displays the popup.
 * computeX and computeY give offsets from a position code, the anchor's size and the popup's size.
 * With focus and outside touch disabled, the back key still closes the popup and calls the dismiss
 * listener once.
 */
package app.ui.popup.listener

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.tz.gg.zz.lock.v.popup.EasyPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasePopupTest {

    @Test
    fun aModalPopupBindsItsViewsShowsAtTheAnchorAndClosesOnBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(anchor) })
        // A manual layout gives the anchor a known 100 by 40 size for the offset checks.
        anchor.layout(0, 0, 100, 40)
        var bound: View? = null
        var dismissed = 0
        val popup = EasyPopup()
            .setContentView(activity, android.R.layout.simple_list_item_1)
            .setFocusAndOutsideEnable(false)
            .setOnViewListener { view, _ -> bound = view }
            .setOnDismissListener { dismissed++ }
            .apply()

        assertSame(popup.contentView, bound)
        popup.showAtAnchorView(anchor, 2, 0)
        assertTrue(popup.isShowing())
        // placed above the anchor: its own height plus the anchor's
        assertEquals(-(40 + 25), popup.computeY(anchor, 1, 25, 0))
        // For position code 2 and a popup 30 wide, the x offset here equals the anchor's width,
        // 100.
        assertEquals(100, popup.computeX(anchor, 2, 30, 0))

        // The content view consumes the back key and dismisses the popup, even though outside
        // touches are turned off.
        assertTrue(popup.contentView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(popup.isShowing())
        assertEquals(1, dismissed)
    }
}
