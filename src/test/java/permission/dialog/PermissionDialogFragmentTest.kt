/*
 * Shows PermissionDialogFragment on a FragmentActivity and checks its two buttons: settings must
 * start an activity whose data names this app's package and remove the dialog, while dismiss must
 * remove it and start nothing. The show() helper sets AppContextHolder.application before anything
 * else and settles transactions and the looper, so each test starts with the dialog showing and
 * bound.
 */
package permission.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.storage2.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionDialogFragmentTest {

    private fun show(): Pair<FragmentActivity, PermissionDialogFragment> {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PermissionDialogFragment()
        dialog.show(activity.supportFragmentManager, PermissionDialogFragment.TAG)
        // Makes the show() commit run now instead of on a later loop.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun settingsButtonOpensTheAppsSettingsAndCloses() {
        val (activity, dialog) = show()
        assertTrue(dialog.dialog!!.isShowing)

        dialog.binding.settingsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // For an opaque URI such as package:a.b the scheme-specific part is a.b, which must equal
        // the activity's package name.
        assertEquals(activity.packageName, started.data!!.schemeSpecificPart)
        assertNull(activity.supportFragmentManager.findFragmentByTag(PermissionDialogFragment.TAG))
    }

    @Test
    fun dismissButtonClosesWithoutLeaving() {
        val (activity, dialog) = show()

        dialog.binding.dismissButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertNull(activity.supportFragmentManager.findFragmentByTag(PermissionDialogFragment.TAG))
    }
}
