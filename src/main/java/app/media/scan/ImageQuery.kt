/*
 * Turns the current row of an image cursor into a GalleryEntry, then counts how many
 * external-storage image rows match that row's id. readImageInfo reads three columns from the
 * cursor the caller passes in. It then runs its own MediaStore query, using the column list that
 * getProjection builds. The caller keeps ownership of its cursor and that cursor's position; only
 * the second cursor is opened and closed here.
 */
package app.media.scan

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.gallery.model.GalleryEntry
import app.text.builder.ByteTextBuilder
import app.text.cipher.Base64Decoder
import TelreVex.text.StringDecoder

class ImageQuery {

    fun readImageInfo(context: Context, cursor: Cursor): GalleryEntry {
        val info = GalleryEntry()
        // The caller must already have the cursor on a row, since nothing here moves it; the id
        // read here is reused below as the query's only selection argument.
        val imageId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 199)))
        val imagePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 210)))
        val selectionPrefix = StringDecoder.decode(byteArrayOf(), 4)
        val imageName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 186)))

        info.key = imageId
        info.value = imagePath
        info.label = imageName

        // Counts the rows the selection matches for this id
        val duplicateQuery = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            getProjection(),
            ByteTextBuilder.StringBuilderDecoder.appendDecoded(byteArrayOf(74, 117), 119, ByteTextBuilder.StringBuilderDecoder.newBuilder(selectionPrefix)),
            arrayOf(imageId),
            null
        )
        // When the resolver returns null, count keeps whatever default GalleryEntry gives it; use
        // closes the cursor after the block, even if reading count throws.
        duplicateQuery?.use {
            info.count = it.count
            if (!it.isClosed) {
                it.close()
            }
        }
        return info
    }

    /**
     * Projection columns for the image query
     */
    fun getProjection(): Array<String> {
        // The four columns are added in this order and form the projection of the count query in
        // readImageInfo.
        val projection: MutableList<String> = ArrayList()
        projection.add(StringDecoder.decode(byteArrayOf(), 68))
        projection.add(Base64Decoder.decodeWithKey(byteArrayOf(), 20))
        projection.add(Base64Decoder.decodeWithKey(byteArrayOf(), 102))
        projection.add(StringDecoder.decode(byteArrayOf(), 163))
        return projection.toTypedArray()
    }
}
