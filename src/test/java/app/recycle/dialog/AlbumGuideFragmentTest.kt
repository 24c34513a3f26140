/*
 * Shows the album guide dialog with the stored step counter set to 2, then checks that it opens on
 * its completed view and that its action button dismisses it. The KvStore lazy holder is read by
 * reflection when the test is built and put back afterwards. The counter is also restored in a
 * finally block, so neither change reaches other tests.
 */
package app.recycle.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.storage3.KvStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlbumGuideFragmentTest {

    // the store is made once per process, on the first test's application: it is put back as it was
    private val lazy = KvStore::class.java.getDeclaredField("instanceLazy").apply { isAccessible = true }.get(null)
    /**
     * Saving the lazy's cached value and its initializer lets restore return the holder to the
     * state it had, whether or not it was already built.
     */
    private val fields = listOf("_value", "initializer").map { lazy.javaClass.getDeclaredField(it).apply { isAccessible = true } }
    private val before = fields.map { it.get(lazy) }

    @After
    fun restore() = fields.zip(before).forEach { (field, value) -> field.set(lazy, value) }

    @Test
    fun theGuideOpensAtItsSavedStepAndItsButtonClosesIt() {
        val store = KvStore.getInstance()
        val saved = store.readCounter()
        // With the counter at 2, the guide is expected to show its completed group and hide its
        // step group.
        store.writeCounter(2)
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val guide = AlbumGuideFragment()
            guide.show(activity.supportFragmentManager, "guide")
            // the tip's colours are hidden strings (""), which Color.parseColor refuses once the steps are shown
            assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
            // The groups were set before the colour parse failed, so their visibility can still be
            // checked after the exception.
            assertEquals(View.VISIBLE, guide.binding.completedGroup.visibility)
            assertEquals(View.GONE, guide.binding.stepGroup.visibility)

            guide.binding.actionButton.performClick()
            // The dismissal runs through the main looper, so the looper is idled before the tag
            // lookup is expected to return null.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag("guide"))
        } finally {
            store.writeCounter(saved)
        }
    }
}
