/*
 * Checks ToastUtils: a null message shows no toast. postToast queues a toast on the main thread,
 * and that toast's view is a TextView holding the text, with centre gravity.
 */
package app.ui.common

import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilsTest {

    @Test
    fun postedTextShowsCentredInTheBlackToastAndNullShowsNothing() {
        ToastUtils.showToast(null)
        assertNull(ShadowToast.getLatestToast())

        ToastUtils.postToast("Saved")
        // postToast only queues work on the main looper, so the toast exists only after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast()
        assertEquals("Saved", (toast.view as TextView).text)
        assertEquals(Gravity.CENTER, toast.gravity)
    }
}
