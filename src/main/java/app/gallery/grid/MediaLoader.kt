/*
 * Reads media rows through the ContentResolver and turns them into MediaItem lists. Both loaders
 * pick a content URI and add a one-argument folder filter unless the folder is the Int.MIN_VALUE
 * sentinel. They then query with a sort order, map each row through a helper and keep only items
 * with a positive timestamp. They differ in their URL test. One lazily created instance is shared
 * through getInstance.
 */
package app.gallery.grid

import android.content.Context
import android.util.Log
import app.gallery.model.MediaItem
import app.media.scan.ImageQuery
import app.media.scan.MediaStoreHelper
import app.media.scan.VideoFileIndexer
import app.media.scan.VideoMetadataReader
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder

class MediaLoader {

    private val mediaSource = MediaStoreHelper()
    val videoQueryHelper = VideoMetadataReader()
    private val cursorMapper = VideoFileIndexer()
    val imageQueryHelper = ImageQuery()

    fun loadMediaItems(context: Context, folder: String, pageSize: Int, offset: Int): List<MediaItem> {

        val mediaUri = mediaSource.getContentUri()
        val projection = mediaSource.getProjection()

        var selection: String? = null
        var selectionArgs: Array<String>? = null

        // The string form of Int.MIN_VALUE, "-2147483648", means no folder filter: selection and
        // args stay null and every row is queried. Any other value becomes the single selection
        // argument.
        if (folder != Int.MIN_VALUE.toString()) {
            selection = Base64Decoder.decodeWithKey(byteArrayOf(), 0x81)
            selectionArgs = arrayOf(folder)
        }

        val orderBy = Base64Decoder.decodeWithKey(byteArrayOf(), 0xA0)
        val mediaItems = mutableListOf<MediaItem>()

        try {
            val cursor = context.applicationContext.contentResolver.query(
                mediaUri,
                projection,
                selection,
                selectionArgs,
                orderBy
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Rows the helper cannot map come back null and are skipped.
                    val item = mediaSource.readItem(context, cursor) ?: continue
                    // An item is kept unless it is both an HTTP URL and an m3u8 URL, so a plain
                    // HTTP link passes.
                    if (!item.isHttpUrl() || !item.isM3u8Url()) {
                        if (item.timestamp > 0) {
                            mediaItems.add(item)
                        }
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            // A failure while querying or reading is only logged at debug level, and items added
            // before it are still returned.
            Log.d(Base64Decoder.decodeWithKey(byteArrayOf(), 0x1F), StringDecoder.decode(byteArrayOf(), 0x37) + e.message)
        }

        return mediaItems
    }

    /**
     * Follows the same flow as loadMediaItems, but against the video content URI with a
     * nine-column projection, and maps rows through the video indexer.
     */
    fun queryItems(context: Context, folder: String, pageSize: Int, offset: Int): List<MediaItem> {

        val contentResolver = context.applicationContext.contentResolver
        val metadataUri = cursorMapper.getVideoContentUri()

        var selection: String? = null
        var selectionArgs: Array<String>? = null

        if (folder != Int.MIN_VALUE.toString()) {
            selection = Base64Decoder.decodeWithKey(byteArrayOf(), 0x76)
            selectionArgs = arrayOf(folder)
        }

        val metaProjection = arrayListOf(
            StringDecoder.decode(byteArrayOf(), 0x74),
            Base64Decoder.decodeWithKey(byteArrayOf(), 0xC9),
            StringDecoder.decode(byteArrayOf(), 0x22),
            Base64Decoder.decodeWithKey(byteArrayOf(), 0x37),
            StringDecoder.decode(byteArrayOf(), 0x69),
            StringDecoder.decode(byteArrayOf(), 0xEB),
            Base64Decoder.decodeWithKey(byteArrayOf(), 0x5D),
            Base64Decoder.decodeWithKey(byteArrayOf(), 0xCF),
            Base64Decoder.decodeWithKey(byteArrayOf(), 0x92)
        ).toTypedArray()
        val orderBy = Base64Decoder.decodeWithKey(byteArrayOf(), 0xFE)
        val mediaItems = mutableListOf<MediaItem>()

        try {
            // use closes the cursor when the block ends or throws. A null cursor skips the block,
            // and an empty list is returned.
            contentResolver.query(
                metadataUri,
                metaProjection,
                selection,
                selectionArgs,
                orderBy
            )?.use { metaCursor ->
                metaCursor.moveToFirst()
                do {
                    val raw = cursorMapper.readVideoInfo(context, metaCursor)
                    // This is the opposite test to loadMediaItems: a row is kept when it is an
                    // HTTP or an m3u8 URL and its timestamp is positive.
                    if (raw.isHttpUrl() || raw.isM3u8Url()) {
                        if (raw.timestamp > 0) {
                            mediaItems.add(raw)
                        }
                    }
                } while (metaCursor.moveToNext())
                if (!metaCursor.isClosed) {
                    metaCursor.close()
                }
            }
        } catch (e: Exception) {
            Log.d(Base64Decoder.decodeWithKey(byteArrayOf(), 0xF9), Base64Decoder.decodeWithKey(byteArrayOf(), 0xCF) + e.message)
        }

        return mediaItems
    }

    companion object {
        fun getInstance(): MediaLoader = lazyLoader.value

        /**
         * NONE adds no locking. The one instance is built on the first getInstance call and reused
         * afterwards.
         */
        private val lazyLoader: Lazy<MediaLoader> = lazy(LazyThreadSafetyMode.NONE) {
            MediaLoader()
        }

        // Decodes one string when the class is loaded; the result is unused.
        init {
            StringDecoder.decode(byteArrayOf(), 0x52)
        }
    }
}
