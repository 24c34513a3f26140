package app.manager

import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModelProvider
import app.cleanup.appmanager.AppManagerAdapter
import app.manager.installtime.TabSelectionListener
import app.settings.store.SettingsState
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// The activity's onCreate stops at its hidden title colour (Color.parseColor("")), so its listeners run on the
// activity as built, with the view model the pages share.
@RunWith(RobolectricTestRunner::class)
class AppManagerTest {

    @Test
    fun tabChoiceSetsOneSortKeyAndSearchTextReachesThePages() {
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java).get()
        activity.viewModel = ViewModelProvider(activity).get(SettingsState::class.java)
        val tabs = TabLayout(activity).apply { addTab(newTab()); addTab(newTab()) }
        val listener = TabSelectionListener(activity)

        listener.onTabSelected(tabs.getTabAt(1))
        assertEquals(mapOf(5 to true), activity.viewModel.selectionState.value)
        listener.onTabSelected(tabs.getTabAt(0))
        assertEquals(mapOf(3 to true), activity.viewModel.selectionState.value)
        // the tab left behind opens no sort popup
        listener.onTabUnselected(tabs.getTabAt(1))
        assertNull(activity.popupWindow)

        SearchTextWatcher(activity).afterTextChanged(SpannableStringBuilder("cam"))
        assertEquals("cam", activity.viewModel.title.value)
    }

    @Test
    fun withNoAppCheckedTheUninstallButtonOnlySaysSo() {
        // every AppEntry checks UUID.fromString(""), a hidden string: no app row can be made, the list stays empty
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java).get()
        activity.viewModel = ViewModelProvider(activity).get(SettingsState::class.java)
        val adapter = AppManagerAdapter(mutableSetOf(), activity, useModifyDate = false)
        adapter.uninstallSelected()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(adapter.viewModel.loading.value!!)
    }
}
