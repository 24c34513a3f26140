/*
 * Checks that AppManagerLoadingDialog sets an animation on its loading icon when shown and clears
 * it when dismissed. A plain activity is used as the host.
 */
package com.vellafen.module.cleanup

import android.app.Activity
import android.widget.ImageView
import com.vellafen.module.cleanup.ui.appManager.widget.AppManagerLoadingDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppManagerLoadingDialogTest {

    @Test
    fun spinsWhileShownAndStopsOnDismiss() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = AppManagerLoadingDialog(activity)
        dialog.show()
        // The icon is looked up only after show(), once the dialog's content view exists.
        val icon = dialog.findViewById<ImageView>(R.id.iv_loading)
        assertTrue(dialog.isShowing)
        assertNotNull(icon.animation)
        dialog.dismiss()
        assertFalse(dialog.isShowing)
        // After dismiss the icon has no animation at all, not merely a stopped one.
        assertNull(icon.animation)
    }
}
