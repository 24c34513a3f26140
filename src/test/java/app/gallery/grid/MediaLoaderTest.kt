package app.gallery.grid

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaLoaderTest {

    /**
     * The device's videos. Their column names are hidden strings (all ""), so this store answers the names in the
     * order the video reader asks for them: id, name, type, title, album, path, size, date added.
     */
    class VideoStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            object : MatrixCursor(arrayOf("id", "name", "type", "title", "album", "path", "size", "date")) {
                var asked = 0
                override fun getColumnIndex(columnName: String) = asked++ % columnCount
            }.apply {
                addRow(arrayOf(1L, "empty.mp4", "video/mp4", "empty", "Camera", "/dcim/empty.mp4", 0L, 1_600_000_000L))
                addRow(arrayOf(2L, "clip.mp4", "video/mp4", "clip", "Camera", "/dcim/clip.mp4", 2048L, 1_700_000_000L))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun videosListOnlyNonEmptyFilesWithTheirSizeWhereTheGalleryReadsIt() {
        Robolectric.buildContentProvider(VideoStoreProvider::class.java).create(MediaStore.AUTHORITY)

        val videos = MediaLoader.getInstance().queryItems(RuntimeEnvironment.getApplication(), Int.MIN_VALUE.toString(), 100, 0)

        // the gallery item's `timestamp` is its file size (the removal's recycle record and total read it so),
        // the field before `url` its date, as the image reader fills them
        assertEquals(listOf("/dcim/clip.mp4"), videos.map { it.subtitle })
        assertEquals(2048L, videos[0].timestamp)
        assertEquals(1_700_000_000L, videos[0].size)
    }
}
