/*
 * Robolectric tests for LockScreenFragment. Each test hosts the fragment in a freshly set-up
 * FragmentActivity and reads its view binding. An optional boolean argument decides whether the
 * mask view shows. One test checks that the mask shows when asked for and that the close button
 * finishes the host activity. The other checks that the mask stays GONE when there is no argument
 * or the argument is false.
 */
package app.feature.battery.charge

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.lock.screen.feature.res.databinding.LockScreenBinding
import app.text.cipher.codec.core.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LockScreenFragmentTest {

    private fun open(masked: Boolean?): Pair<FragmentActivity, LockScreenFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LockScreenFragment()
        // A null flag leaves the fragment with no arguments Bundle at all, and the second test
        // expects that case to behave like false.
        if (masked != null) {
            // the argument's key is a hidden string ("" here)
            fragment.arguments = Bundle().apply { putBoolean(StringDecoder.decodeWithKey(byteArrayOf(), 232), masked) }
        }
        // commitNow runs the add synchronously, so the fragment's view and binding exist by the
        // time open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, LockScreenFragment.TAG).commitNow()
        return activity to fragment
    }

    @Test
    fun closeButtonLeavesTheLockScreen() {
        val (activity, fragment) = open(true)
        val binding = fragment.getBinding() as LockScreenBinding
        assertEquals(View.VISIBLE, binding.lscViewMask.visibility)

        binding.lscBtnClose.performClick()

        // Only the close click can have finished the freshly set-up activity, so isFinishing shows
        // that the button left the lock screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun maskStaysHiddenUnlessAskedFor() {
        assertEquals(View.GONE, (open(null).second.getBinding() as LockScreenBinding).lscViewMask.visibility)
        assertEquals(View.GONE, (open(false).second.getBinding() as LockScreenBinding).lscViewMask.visibility)
    }
}
