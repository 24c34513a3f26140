/*
 * Checks that creating CacheClearer through WidgetViewModelFactory, then clearing its
 * ViewModelStore, empties the items registered in the shared GuideStore singleton.
 */
package app.widget.scene

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.guide.model.GuideItem
import app.guide.store.GuideStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CacheClearerTest {

    @Test
    fun theGuidesAreForgottenWhenTheViewModelsScopeEnds() {
        val store = ViewModelStore()
        ViewModelProvider(store, WidgetViewModelFactory()).get(CacheClearer::class.java)
        GuideStore.instance.register(GuideItem(7) { true })
        // The store is a process-wide singleton, so a size of one here assumes no earlier code
        // left items registered.
        assertEquals(1, GuideStore.instance.items.size)

        // Clearing the store calls onCleared on each ViewModel it holds, which is where
        // CacheClearer must empty the guides.
        store.clear()

        assertTrue(GuideStore.instance.items.isEmpty())
    }
}
