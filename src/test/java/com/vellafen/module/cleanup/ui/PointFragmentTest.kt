/*
 * Checks the page routed at /cl/fragment/point. Once added to an activity, it fills in its count
 * text and its list. With nothing loaded or granted in the test, it lists two entries. The count
 * is polled for up to 10 s, and the main looper is idled between checks so that posted results
 * land.
 */
package com.vellafen.module.cleanup.ui

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.cleanup.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PointFragmentTest {

    @Test
    fun routedPageListsTheEntriesThatNeedAttention() {
        // ARouter returns the fragment for this path. The cast fails if the route resolves to
        // anything else.
        val fragment = ARouter.getInstance().build("/cl/fragment/point").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val count = fragment.requireView().findViewById<TextView>(R.id.count_text)
        val end = System.currentTimeMillis() + 10_000
        // Empty text means the count has not arrived yet, and the loop ends as soon as it is set.
        while (count.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // no plugin is loaded and the permission is not granted: two entries
        assertEquals("2", count.text.toString())
        // The list's adapter holds as many rows as the count text shows.
        assertEquals(2, fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
