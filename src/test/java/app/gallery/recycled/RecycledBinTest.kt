/*
 * Robolectric tests for the recycle bin screen, the preview screen and restoring items. Before
 * each test, reflection replaces the value held by GalleryDataBase's lazy delegate with
 * BinDatabase, whose BinDao keeps records in memory and republishes every LiveData on each change.
 * The shared RecycledManager selection is also cleared before each test. After each test the saved
 * database value is put back. The kept helper writes a real file and inserts its record, and tests
 * idle the main looper so posted LiveData values reach the screens.
 */
package app.gallery.recycled

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.dao.RecordDao
import org.robolectric.RuntimeEnvironment
import app.cleanup.R
import app.gallery.grid.ImageGridFragment
import app.gallery.grid.recycle.job.CleanupTask
import app.gallery.manager.RecycledManager
import app.gallery.preview.PreviewActivity
import app.gallery.recycle.job.CleanupJob
import app.gallery.recycle.model.RecycledItem
import app.recycle.dialog.RecycledConfirmDialog
import com.vellafen.gallery.datebase.GalleryDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecycledBinTest {

    /**
     * The program's database runs hidden SQL (every statement is ""), which SQLite refuses: the recycle bin's records
     * are kept here in memory, answering the DAO's queries as its SQL words them.
     */
    class BinDao : RecordDao {
        /**
         * Public so that BinDatabase.clearAllTables can empty the same list the DAO reads.
         */
        val records = ArrayList<RecycledItem>()
        private val all = MutableLiveData<List<RecycledItem>>()
        /**
         * One LiveData per file name, created on the first observe and then reused. A null name is
         * a valid key of its own.
         */
        private val byName = HashMap<String?, MutableLiveData<List<RecycledItem>>>()
        /**
         * Newest first by dateAdded. For example, items added at 2000 and 1000 come out in that
         * order.
         */
        private fun sorted() = records.sortedByDescending { it.dateAdded }
        /**
         * postValue delivers only once the main looper runs. Every change refreshes the full list
         * and each per-name list.
         */
        private fun publish() {
            all.postValue(sorted())
            byName.forEach { (name, live) -> live.postValue(sorted().filter { it.displayName == name }) }
        }
        /**
         * Removing before adding replaces an equal record instead of keeping two copies. The
         * returned row id is the record's mediaId.
         */
        override fun insert(record: RecycledItem): Long { records.remove(record); records.add(record); publish(); return record.mediaId }
        override fun getAll(): List<RecycledItem> = sorted()
        /**
         * Publishing on observe gives a new observer the current records without waiting for a
         * change.
         */
        override fun observeAll(): LiveData<List<RecycledItem>> = all.also { publish() }
        override fun observeByName(fileName: String?): LiveData<List<RecycledItem>> =
            byName.getOrPut(fileName) { MutableLiveData() }.also { publish() }
        /**
         * Removes every record with that id. An unknown id changes nothing but still republishes.
         */
        override fun deleteById(id: Long) { records.removeAll { it.mediaId == id }; publish() }
    }

    class BinDatabase(private val dao: BinDao) : GalleryDataBase() {
        override fun getGalleryDao(): RecordDao = dao
        /**
         * No SQLite helper is ever built, so every query must go through the in-memory DAO.
         */
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = throw UnsupportedOperationException()
        override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this)
        override fun clearAllTables() = dao.records.clear()
    }

    private val dao = BinDao()

    /**
     * Reads the static Kotlin lazy delegate behind the database getter, so its held value can be
     * swapped.
     */
    private val lazy = GalleryDataBase::class.java.getDeclaredField("databaseLazy\$delegate").apply { isAccessible = true }.get(null)
    private val value = lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
    /**
     * The value in place before the test is saved so that restore can put it back.
     */
    private val before = value.get(lazy)

    @After
    fun restore() = value.set(lazy, before)

    @Before
    fun binDatabase() {
        value.set(lazy, BinDatabase(dao))
        // RecycledManager is a singleton, so selections would otherwise carry over from one test
        // to the next.
        RecycledManager.getInstance().setSelectedItems(emptyList())
    }

    /**
     * Writes a real file of size bytes to the cache dir, then records it with dateAdded 1000 times
     * id. A higher id therefore sorts first; for example, id 2 at 2000 comes before id 1 at 1000.
     */
    private fun kept(id: Long, name: String, size: Int): RecycledItem {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.writeBytes(ByteArray(size) { it.toByte() })
        return RecycledItem(id, file.path, size.toLong(), "", 1_000L * id).also { dao.insert(it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun binListsItsItemsAndTheirSelectionEnablesTheButtons() {
        val first = kept(1, "a.jpg", 10)
        val second = kept(2, "b.jpg", 20)
        val activity = Robolectric.buildActivity(RecycledActivity::class.java).setup().get()
        idle()
        // the pager holds the two pages, one tab each
        assertEquals(2, activity.supportFragmentManager.fragments.filterIsInstance<ImageGridFragment>().size)
        assertEquals(2, activity.binding.tabLayout.tabCount)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ImageGridFragment>().first()
        val grid = page.mBinding.recyclerView
        // Newest first, so the item with id 2 leads.
        assertEquals(listOf(second, first), page.adapter.items)
        assertEquals(View.GONE, page.mBinding.emptyLayout.visibility)
        // Half alpha marks the buttons as disabled while nothing is checked.
        assertEquals(0.5f, activity.binding.primaryButton.alpha)

        // An explicit measure and layout make the grid create its view holders, so position 0 has
        // a view to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // Position 0 holds the newest item, second, so the click checks only that item.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemLayout).performClick()
        idle()
        assertEquals(listOf(second), RecycledManager.getInstance().getSelectedItems())
        assertEquals("1张", page.mBinding.countView.text.toString())

        page.mBinding.selectAllCheckbox.performClick()
        idle()
        assertEquals(setOf(first, second), RecycledManager.getInstance().getSelectedItems()!!.toSet())
        assertEquals("2张", page.mBinding.countView.text.toString())
        // Both tabs' names are hidden (""), so the buttons wait for a checked item of the other kind too
        assertEquals(0.5f, activity.binding.primaryButton.alpha)
        // An item with no path stands for the other tab's kind.
        val video = RecycledItem(3, null, 5, null, 3)
        RecycledManager.getInstance().applySelection(listOf(video), false)
        idle()
        assertEquals(1.0f, activity.binding.primaryButton.alpha)
        assertEquals(1.0f, activity.binding.secondaryButton.alpha)
    }

    @Test
    fun deleteButtonConfirmsThenDeletesTheCheckedItemsForGood() {
        val item = kept(1, "a.jpg", 10)
        val activity = Robolectric.buildActivity(RecycledActivity::class.java).setup().get()
        idle()
        // both tabs' names are hidden (""): an item of each kind enables the buttons; the open tab's is deleted
        RecycledManager.getInstance().applySelection(listOf(item, RecycledItem(3, null, 5, null, 3)), false)
        idle()
        // The delete button opens the confirm dialog instead of deleting at once.
        activity.binding.secondaryButton.performClick()
        // the dialog's message colours are hidden strings (""), which Color.parseColor refuses once its view is made
        assertThrows(StringIndexOutOfBoundsException::class.java) { idle() }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RecycledConfirmDialog>().single()
        // Only the open tab's checked item goes to the dialog; the other kind's item is left out.
        assertEquals(listOf(item), dialog.items)

        dialog.binding.deleteButton.performClick()
        // a disabled button takes no tap: no second deletion starts while this one runs
        assertFalse(dialog.binding.deleteButton.isEnabled)
        // Deletion finishes off the main thread, so this polls for up to five seconds until the
        // item leaves the selection.
        val end = System.currentTimeMillis() + 5000
        while (RecycledManager.getInstance().getSelectedItems()!!.contains(item) && System.currentTimeMillis() < end) {
            Thread.sleep(20); idle()
        }
        // The file on disk, its bin record and its selection entry are all gone afterwards.
        assertFalse(File(item.path!!).exists())
        assertTrue(dao.getAll().isEmpty())
        assertFalse(RecycledManager.getInstance().getSelectedItems()!!.contains(item))
    }

    @Test
    fun emptyBinShowsItsEmptyText() {
        val activity = Robolectric.buildActivity(RecycledActivity::class.java).setup().get()
        idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ImageGridFragment>().first()
        // With no records the empty layout shows and the loading view is gone.
        assertEquals(View.VISIBLE, page.mBinding.emptyLayout.visibility)
        assertEquals(View.GONE, page.mBinding.loadingView.visibility)
    }

    @Test
    fun previewOpensAtItsItemWithPageNumberAndSize() {
        val first = kept(1, "a.jpg", 10)
        val second = kept(2, "b.jpg", 2048)
        // The extras' keys are hidden strings (""): the item's key is the page kind's key too, so only the item is put.
        val extras = Bundle().apply { putParcelable("", first) }
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewActivity::class.java).putExtra("", extras)
        val controller = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup()
        idle()
        val activity = controller.get()
        // The preview lists the bin newest first and opens at the passed item: first is at index
        // 1, so the indicator reads index plus one over size, 2/2.
        assertEquals(listOf(second, first), activity.mediaItems)
        assertEquals(1, activity.currentIndex)
        assertEquals("2/2", activity.findViewById<TextView>(R.id.pageIndicator).text.toString())
        // The info text shows the 10-byte file's size.
        assertEquals("10B", activity.findViewById<TextView>(R.id.infoText).text.toString())

        activity.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun restoreMovesTheKeptCopyBackAndEmptiesTheRecord() {
        val item = kept(3, "c.jpg", 30)
        // Restoring moves the cache copy to the DCIM folder under its own name and deletes the
        // record. A true result means it succeeded.
        assertTrue(CleanupTask(CleanupJob.TaskRunner(item)).execute())
        val restored = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "c.jpg")
        assertEquals(30L, restored.length())
        assertFalse(File(item.path!!).exists())
        assertTrue(dao.getAll().isEmpty())
        // an item whose copy is gone stays in the bin
        val lost = RecycledItem(4, File(restored.parentFile, "none.jpg").path, 1, "", 1).also { dao.insert(it) }
        assertFalse(CleanupTask(CleanupJob.TaskRunner(lost)).execute())
        assertEquals(listOf(lost), dao.getAll())
        // a photo of the same name in the camera folder stays: the copy comes back under a free name
        val again = kept(5, "c.jpg", 40)
        assertTrue(CleanupTask(CleanupJob.TaskRunner(again)).execute())
        assertEquals(30L, restored.length())
        assertEquals(40L, File(restored.parentFile, "c_1.jpg").length())
    }
}
