/*
 * Builds a GalleryEntry from the current row of a media cursor, then runs a second MediaStore
 * video query, filtered by that row's first column value, to fill in the entry's count. The column
 * names, URL and selection pattern are produced by StringDecoder and ByteTextBuilder at call time.
 * getProjection supplies the column list for that second query.
 */
package app.media.scan

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.gallery.model.GalleryEntry
import app.text.builder.ByteTextBuilder
import app.text.cipher.StringDecoder

class VideoMetadataReader {
    @SuppressLint("Range")
    fun fromCursor(context: Context, cursor: Cursor): GalleryEntry {
        val galleryEntry = GalleryEntry()
        // The cursor must already be positioned on a row, because each read uses its current
        // position.
        val string = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeWithKey(byteArrayOf(), 71)))
        val string2 = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeWithKey(byteArrayOf(), 56)))
        val encryptedPattern = StringDecoder.decodeWithKey(byteArrayOf(), 4)
        val string3 = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeWithKey(byteArrayOf(), 107)))
        galleryEntry.setKey(string)
        galleryEntry.setValue(string2)
        galleryEntry.setLabel(string3)
        galleryEntry.setUrl(StringDecoder.decodeWithKey(byteArrayOf(), 7))
        // Counts the videos that match the entry's key
        context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, getProjection(), ByteTextBuilder.buildSelection(byteArrayOf(), 162, ByteTextBuilder.createBuilder(encryptedPattern)), arrayOf<String?>(string), null)?.use { cursor2 ->
            galleryEntry.count = cursor2.getCount()
            if (!cursor2.isClosed) {
                cursor2.close()
            }
        }
        // If the query returns null, the use block is skipped and count keeps GalleryEntry's
        // default value.
        return galleryEntry
    }

    /**
     * Each call builds a new three-element array.
     */
    fun getProjection(): Array<String?> {
        val arrayList = ArrayList<String?>()
        arrayList.add(StringDecoder.decodeWithKey(byteArrayOf(), 211))
        arrayList.add(StringDecoder.decodeWithKey(byteArrayOf(), 191))
        arrayList.add(StringDecoder.decodeWithKey(byteArrayOf(), 75))
        return arrayList.toTypedArray<String?>()
    }
}
