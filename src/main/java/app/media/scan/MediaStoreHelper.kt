/*
 * Reads image rows from the platform MediaStore into MediaItem objects and registers copied images
 * with it. queryByPath builds one query from getContentUri, getProjection, a selection bound to
 * the folder path and a sort order. It then passes each cursor row to readItem, which returns null
 * for rows it rejects. insertFile copies a file under the DCIM path, inserts a row describing the
 * copy into the same content URI, and asks MediaScannerConnection to scan it. Results of that scan
 * go to ScanCompletedListener. Besides the companion's one-time initializer, no state is kept
 * between calls.
 */
package app.media.scan

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.gallery.model.MediaItem
import app.storage2.copyFile
import app.storage2.getDcimPath
import app.storage2.getFileName
import app.text.check.util.StringBuilderDecoder
import app.text.cipher.codec.core.StringCipher
import codec.strings.StringDecoder
import java.io.File

/**
 * Queries images from MediaStore and adds copied images to it.
 */
class MediaStoreHelper {

    /**
     * The init block runs once, when the class is first initialized, and its decoded result is
     * discarded.
     */
    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 135)
        }
    }

    /**
     * On API 29 (Q) and later, the collection URI is built from a decoded volume name. Earlier
     * releases use the fixed external content URI.
     */
    fun getContentUri(): Uri {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return MediaStore.Images.Media.getContentUri(StringDecoder.decode(byteArrayOf(), 67))
        }
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }


    /**
     * readItem looks up every column by name with getColumnIndex, so each column it reads has to
     * be listed in this projection.
     */
    fun getProjection(): Array<String> {
        val projection = mutableListOf<String>().apply {
            add(StringDecoder.decode(byteArrayOf(), 97))
            add(StringDecoder.decode(byteArrayOf(), 1))
            add(StringDecoder.decode(byteArrayOf(), 100))
            add(StringDecoder.decode(byteArrayOf(), 177))
            add(StringDecoder.decode(byteArrayOf(), 147))
            add(StringDecoder.decode(byteArrayOf(), 21))
            add(StringCipher.decode(byteArrayOf(), 156))
            add(StringDecoder.decode(byteArrayOf(), 119))
            add(StringCipher.decode(byteArrayOf(), 135))
            add(StringCipher.decode(byteArrayOf(), 79))
            add(StringCipher.decode(byteArrayOf(), 151))
            add(StringCipher.decode(byteArrayOf(), 201))
        }

        return projection.toTypedArray()
    }


    /**
     * Queries the images selected by [folderPath]. Rows that cannot be read, items that are
     * both HTTP and m3u8 URLs and items without a positive timestamp are skipped.
     * [offset] and [limit] are not used.
     */
    fun queryByPath(
        context: Context,
        folderPath: String,
        offset: Int,
        limit: Int
    ): List<MediaItem> {
        // The list is returned as is, and may be empty, when the query yields no cursor or throws.
        val list: MutableList<MediaItem> = mutableListOf()
        val resolver = context.contentResolver
        val selection =
            StringCipher.decode(byteArrayOf(), 171)
        // folderPath goes in only as a selection argument and is never concatenated into the
        // selection text.
        val selectionArgs = arrayOf(folderPath)
        val sortOrder =
            StringCipher.decode(byteArrayOf(), 81)
        val projection = getProjection()
        val uri = getContentUri()
        try {
            val cursor = resolver.query(
                uri, projection, selection,
                selectionArgs, sortOrder
            ) ?: return list
            // use closes the cursor when the block ends, even on an exception, so the isClosed
            // check below keeps a second close from happening inside the block.
            cursor.use { c ->
                c.moveToFirst()
                do {
                    val photo = readItem(context, c)
                    // A row is kept only if readItem accepted it, it is not both an HTTP and an
                    // m3u8 URL, and its timestamp is above zero.
                    if (photo != null && (!photo.isHttpUrl() ||
                                !photo.isM3u8Url()) && photo.timestamp > 0L
                    ) {
                        list.add(photo)
                    }
                } while (c.moveToNext())
                if (!c.isClosed) c.close()
            }
        } catch (e: Exception) {
            // Any exception from the query or a cursor read is logged at debug level. The items
            // gathered before the failure are still returned.
            Log.d(
                StringDecoder.decode(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 209) + e.message
            )
        }
        return list
    }

    fun insertFile(
        context: Context,
        originalFileName: String
    ): Boolean { // originalFileName 是原始文件名
        val resolver = context.contentResolver
        // The target is the DCIM path, then a decoded separator, then the name that getFileName
        // extracts from originalFileName.
        val file = File(
            getDcimPath() +
                    StringDecoder.decode(byteArrayOf(), 8) + getFileName(originalFileName)
        )
        val savePath = file.absolutePath
        // The copy is made before the values are built, so file.length() below reads the size of
        // the copied file.
        copyFile(originalFileName, savePath)
        // One clock reading fills three fields, so those three times always match.
        val timestamp = System.currentTimeMillis()
        val values = ContentValues()
        values.put(StringCipher.decode(byteArrayOf(), 20), file.name)
        values.put(StringDecoder.decode(byteArrayOf(), 248), file.name)
        values.put(StringDecoder.decode(byteArrayOf(), 130), StringDecoder.decode(byteArrayOf(), 252))
        values.put(StringCipher.decode(byteArrayOf(), 18), timestamp)
        values.put(StringDecoder.decode(byteArrayOf(), 24), timestamp)
        values.put(StringCipher.decode(byteArrayOf(), 90), timestamp)
        values.put(StringDecoder.decode(byteArrayOf(), 173), 0)
        values.put(StringCipher.decode(byteArrayOf(), 134), file.absolutePath)
        values.put(StringCipher.decode(byteArrayOf(), 124), file.length())
        // The Uri returned by insert is not checked, and the method returns true in every case
        // that does not throw.
        resolver.insert(getContentUri(), values)
        // An empty MIME type array is passed, and the scan is requested only after the insert.
        MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf<String>(), ScanCompletedListener);
        return true
    }

    /**
     * Reads the cursor's current row. It returns null for a negative id, a null, empty or invalid
     * path, or a zero width or height. dateTaken is multiplied by 1000 before it is stored, so a
     * value of 1500 becomes 1500000.
     */
    fun readItem(context: Context, cursor: Cursor): MediaItem? {
        val id =
            cursor.getLong(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 147)))
        val path: String? =
            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 67)))
        if (path == null || (path.isEmpty()) || id < 0 ||
            !StringBuilderDecoder.isValidPath(
                path
            )
        ) {
            return null
        }
        val bucketId =
            cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 179)))
        val displayName =
            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 228)))
        val bucketDisplayName =
            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 227)))
        val parent =
            cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 58)))
        val thumbnail =
            cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 241)))
        val dateTaken =
            cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 145)))
        val width =
            cursor.getLong(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 220)))
        val height =
            cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 3)))
        if (width == 0L || height == 0L) {
            return null
        }
        return MediaItem(
            bucketId, displayName, path,
            dateTaken * 1000, thumbnail, id, bucketDisplayName, parent
        )
    }

    /**
     * Ignores both the path and the URI, and one shared object serves every scan request.
     */
    object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
        }
    }
}
