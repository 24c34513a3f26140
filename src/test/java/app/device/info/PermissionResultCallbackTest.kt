/*
 * Feeds single PermissionResults to PermissionResultCallback and records what it passes to its
 * consumer. A plain denial reports false and shows a PermissionDialogFragment tagged with the
 * activity's toString. A grant reports true, and a permanent denial reports false, both without
 * that dialog.
 */
package app.device.info

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.permission.request.PermissionResult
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
import permission.dialog.PermissionDialogFragment

@RunWith(RobolectricTestRunner::class)
class PermissionResultCallbackTest {

    /**
     * Each call builds its own activity, so one answer's fragment lookups cannot see another's
     * dialog. Idling lets a posted dialog transaction run.
     */
    private fun answer(result: PermissionResult): Pair<FragmentActivity, MutableList<Boolean>> {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        PermissionResultCallback<Any>({ results.add(it) }, activity).accept(result)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to results
    }

    @Test
    fun aDeniedPermissionShowsThePermissionDialog() {
        val (activity, results) = answer(PermissionResult("p", granted = false, permanentlyDenied = false))

        assertEquals(listOf(false), results)
        val dialog = activity.supportFragmentManager.findFragmentByTag(activity.toString()) as PermissionDialogFragment
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun grantedOrDeniedForGoodAnswersWithoutTheDialog() {
        val (granted, yes) = answer(PermissionResult("p", granted = true, permanentlyDenied = false))
        assertEquals(listOf(true), yes)
        assertNull(granted.supportFragmentManager.findFragmentByTag(granted.toString()))

        // A permanent denial still reports false, but unlike a plain denial it adds no dialog.
        val (denied, no) = answer(PermissionResult("p", granted = false, permanentlyDenied = true))
        assertEquals(listOf(false), no)
        assertNull(denied.supportFragmentManager.findFragmentByTag(denied.toString()))
    }
}
