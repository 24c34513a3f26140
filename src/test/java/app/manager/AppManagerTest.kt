package app.manager

import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModelProvider
import app.manager.installtime.TabSelectionListener
import app.settings.store.SettingsState
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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

        SearchTextWatcher(activity).afterTextChanged(SpannableStringBuilder("cam"))
        assertEquals("cam", activity.viewModel.title.value)
    }
}
