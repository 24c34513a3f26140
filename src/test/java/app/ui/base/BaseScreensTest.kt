/*
 * Checks the set-up order of two base classes. A LoadingActivity subclass and a
 * BaseLoadingFragment subclass each record their hook calls in a list, and the test compares those
 * lists with the expected order. The fragment test also runs hide and show transactions and opens
 * and closes the loading dialog.
 */
package app.ui.base

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    /**
     * Its hooks only record that they were called. initView also records whether loading_text_tv
     * can be found, which is true only once the layout is in place.
     */
    class Screen : LoadingActivity() {
        val calls = mutableListOf<String>()
        override fun getLayoutId() = R.layout.base_progress_loading
        override fun initView() { calls += "view:" + (findViewById<android.view.View>(R.id.loading_text_tv) != null) }
        override fun initData(savedInstanceState: Bundle?) { calls += "data" }
    }

    /**
     * Same recording subclass for the fragment base class, without any view lookup.
     */
    class Page : BaseLoadingFragment() {
        val calls = mutableListOf<String>()
        override fun getLayoutRes() = R.layout.base_progress_loading
        override fun initView() { calls += "view" }
        override fun initData() { calls += "data" }
    }

    @Test
    fun loadingActivityReadsDataThenSetsUpItsLayout() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        // "data" before "view:true" shows that initData runs first and that the layout is already
        // inflated when initView runs.
        assertEquals(listOf("data", "view:true"), screen.calls)
    }

    @Test
    fun loadingFragmentInitialisesOnceWhenFirstVisibleAndTogglesItsDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Page()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Idling runs any posted first-visible work before the calls are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("data", "view"), page.calls)

        // hiding and showing again does not set the page up a second time
        activity.supportFragmentManager.beginTransaction().hide(page).commitNow()
        activity.supportFragmentManager.beginTransaction().show(page).commitNow()
        assertEquals(listOf("data", "view"), page.calls)

        page.showLoading("wait")
        // ShadowDialog keeps the most recently created dialog, which here is the one showLoading
        // opened.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        // The message given to showLoading is written into the dialog's loading_text_tv.
        assertEquals("wait", dialog.findViewById<android.widget.TextView>(R.id.loading_text_tv).text.toString())
        page.hideLoading()
        assertFalse(dialog.isShowing)
    }
}
