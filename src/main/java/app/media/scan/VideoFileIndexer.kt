/*
 * Reads video rows from MediaStore into MediaItem objects and registers a copied file with the
 * video collection. readVideoInfo only reads the current row of a cursor that the caller positions
 * and owns. insertAndScan copies a source file into the DCIM directory through storage2 and
 * inserts a ContentValues row for the copy into the URI that getVideoContentUri chooses. It then
 * logs the returned URI and asks MediaScannerConnection to scan the new path. The scan result goes
 * to ScanCompletedListener, which does nothing with it.
 */
package app.media.scan

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.gallery.model.MediaItem
import app.text.cipher.Base64Decoder
import TelreVex.text.StringDecoder
import java.io.File

open class VideoFileIndexer {

    companion object {
        init {
            Base64Decoder.decodeWithKey(byteArrayOf(), 69)
        }
    }

    /**
     * Reads eight columns from the current row and looks each one up by name on every call; the
     * cursor must already be positioned on a row.
     */
    open fun readVideoInfo(context: Context, cursor: Cursor): MediaItem {
        val videoId = cursor.getLong(cursor.getColumnIndex(Base64Decoder.decodeWithKey(byteArrayOf(), 94)))
        val videoName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 48)))
        val videoType = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 201)))
        val title = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 37)))
        val album = cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeWithKey(byteArrayOf(), 234)))
        val data = cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeWithKey(byteArrayOf(), 233)))
        val size = cursor.getLong(cursor.getColumnIndex(Base64Decoder.decodeWithKey(byteArrayOf(), 160)))
        val dateAdded = cursor.getLong(cursor.getColumnIndex(Base64Decoder.decodeWithKey(byteArrayOf(), 130)))
        return MediaItem(
            mediaId = videoId,
            title = videoName,
            url = videoType,
            size = dateAdded,
            mimeType = album,
            timestamp = size,
            subtitle = data,
            thumbnailUrl = title
        )
    }

    open fun insertAndScan(context: Context, keyString: String): Boolean {
        val cr: ContentResolver = context.contentResolver
        val externalDir: String = app.storage2.getDcimPath()
        val name: String = app.storage2.getFileName(keyString)
        // The target path joins the DCIM path, a decoded string and the source's file name, so two
        // sources with the same file name map to the same target file.
        val target = File(externalDir + StringDecoder.decode(byteArrayOf(), 196) + name)
        val valueString: String = target.getAbsolutePath()
        app.storage2.copyFile(keyString, valueString)
        // One timestamp, taken after the copy, is written to three columns so they all hold the
        // same value.
        val time: Long = System.currentTimeMillis()
        val image = ContentValues()
        image.put(StringDecoder.decode(byteArrayOf(), 191), target.getName())
        image.put(Base64Decoder.decodeWithKey(byteArrayOf(), 127), target.getName())
        image.put(Base64Decoder.decodeWithKey(byteArrayOf(), 187), Base64Decoder.decodeWithKey(byteArrayOf(), 123))
        image.put(Base64Decoder.decodeWithKey(byteArrayOf(), 48), time)
        image.put(Base64Decoder.decodeWithKey(byteArrayOf(), 133), time)
        image.put(Base64Decoder.decodeWithKey(byteArrayOf(), 116), time)
        image.put(StringDecoder.decode(byteArrayOf(), 230), target.getAbsolutePath())
        // The size is read from the copy after copyFile returns, and File.length gives 0 if the
        // file does not exist.
        image.put(StringDecoder.decode(byteArrayOf(), 229), target.length())
        // insert returns null if the provider rejects the row; the method still logs that result,
        // starts the scan and returns true.
        val uri: Uri? = cr.insert(getVideoContentUri(), image)
        Log.d(StringDecoder.decode(byteArrayOf(), 87), Base64Decoder.decodeWithKey(byteArrayOf(), 215) + uri)
        // Completion is reported later to the shared ScanCompletedListener, so this method returns
        // without waiting for the scan.
        MediaScannerConnection.scanFile(context, arrayOf<String>(target.getPath()), emptyArray<String>(), ScanCompletedListener)
        return true
    }

    object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
            // no-op
        }
    }

    fun getVideoContentUri(): Uri {
        val contentUri: Uri
        // From API 29 (Q) the collection URI is built for a named volume; older releases use the
        // fixed external-content URI.
        contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(StringDecoder.decode(byteArrayOf(), 254))
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        return contentUri
    }
}
