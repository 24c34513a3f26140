package app.gallery.repository

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryViewModelTest {

    /** The device's media store: one row per image, its single column read under the (hidden, empty) column names. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("")).apply { ROWS.forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun bucketsListAllImagesFirstThenEachAlbumOnceThenAllVideos() {
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create(MediaStore.AUTHORITY)
        val model = GalleryViewModel(GalleryRepository())

        runBlocking { model.getBuckets(RuntimeEnvironment.getApplication()) }
        shadowOf(Looper.getMainLooper()).idle()

        val buckets = model.buckets.value!!
        assertEquals(listOf(Int.MIN_VALUE.toString(), "camera", "screens", Int.MIN_VALUE.toString()), buckets.map { it.key })
        // the all-images bucket shows the first image as its cover; each album counts its rows
        assertEquals("camera", buckets[0].label)
        assertEquals(ROWS.size, buckets[1].count)
        assertEquals("camera", buckets[3].label)
    }

    @Test
    fun anEmptyMediaStoreStillListsBothAllBuckets() {
        val model = GalleryViewModel(GalleryRepository())

        runBlocking { model.getBuckets(RuntimeEnvironment.getApplication()) }
        shadowOf(Looper.getMainLooper()).idle()

        // the empty cursors fail on their first read; the all-videos bucket is listed without a cover all the same
        assertEquals(listOf(Int.MIN_VALUE.toString(), Int.MIN_VALUE.toString()), model.buckets.value!!.map { it.key })
        assertEquals("", model.buckets.value!![1].label)
    }

    companion object {
        val ROWS = listOf("camera", "camera", "screens")
    }
}
