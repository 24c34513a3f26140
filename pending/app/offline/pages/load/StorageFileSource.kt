/*
 * Gathers stored files into one menu entry, choosing the source by platform level: on Android 11
 * and later it reads a document tree the user granted, and on older versions it reads a folder
 * under the cache path. Each source turns every file it finds into a TrackMetadata record. execute
 * then maps those records to MediaItem children, adds up their sizes, and hands the finished entry
 * to the consumer only if no exception was thrown.
 */
package app.offline.pages.load

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.core.common.di.component.holder.AppComponentHolder
import app.media.KeyValue
import app.media.MediaItem
import app.media.MenuEntry
import app.media.TrackMetadata
import app.offline.cache.CacheFileLocator
import app.offline.pages.base.PageTask
import app.text.builder.ByteTextBuilder
import app.text.cipher.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

class StorageFileSource : PageTask() {

    /**
     * The tree URI comes from private preferences, and a missing key parses to an empty Uri. Only
     * top-level directories whose document id equals the two decoded parts joined together are
     * walked.
     */
    fun listTreeFiles(): List<TrackMetadata> {
        val prefs = AppComponentHolder.baseAppComponent.application.getSharedPreferences(
            StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 59),
            Context.MODE_PRIVATE
        )
        val tree = Uri.parse(prefs.getString(common.strings.StringDecoder.decodeString(byteArrayOf(), 98), ""))

        val treeFile = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application, tree)
        val treeDoc = treeFile?.uri
        val tracks = mutableListOf<TrackMetadata>()
        // Tracks are appended in the order walkTree reports them.
        val consumer = Consumer<TrackMetadata> { tracks.add(it) }
        if (treeDoc != null) {
            // The tree is rebuilt from its own URI, and the `!!` turns a null result into an
            // exception that execute catches.
            val freshTree = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application, treeDoc)!!
            for (doc in freshTree.listFiles()) {

                if (doc.isDirectory && DocumentsContract.getDocumentId(doc.uri) == common.strings.StringDecoder.decodeString(byteArrayOf(), 149) + common.strings.StringDecoder.decodeString(byteArrayOf(), 143)) {
                    walkTree(doc.uri) { consumer.accept(it) }
                }
            }
        }
        return tracks
    }

    // Descends through subfolders; the files of the folder with the matching document id are reported
    fun walkTree(root: Uri, consumer: Consumer<TrackMetadata>) {
        // A null DocumentFile here throws, which ends the whole listing inside execute's try
        // block.
        val rootDoc = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application, root)!!
        for (doc in rootDoc.listFiles()) {
            if (doc.isDirectory) {
                // A matching folder is not recursed into, so only its direct files are reported
                // and any nested folders inside it are skipped.
                if (DocumentsContract.getDocumentId(doc.uri) == common.strings.StringDecoder.decodeString(byteArrayOf(), 149) + StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 54)) {
                    val songs = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application, doc.uri)!!
                    for (song in songs.listFiles()) {
                        if (song.isFile)
                            consumer.accept(
                                TrackMetadata(
                                    song.lastModified(),
                                    "",
                                    song.length(),
                                    song.name?.let { it.substring(it.indexOf(common.strings.StringDecoder.decodeString(byteArrayOf(), 139)) + 1) } ?: "",
                                    song.name!!,
                                    song.uri
                                )
                            )
                    }
                } else
                    walkTree(doc.uri) { consumer.accept(it) }
            }
        }
    }

    /**
     * Returns null when the folder is missing. It returns an empty list when the folder exists but
     * is empty or cannot be listed.
     */
    fun listLocalFiles(): List<TrackMetadata>? {
        val files = mutableListOf<TrackMetadata>()
        val folder = ByteTextBuilder.StringBuilderDecoder.decodeWithBuilder(
            byteArrayOf(), 121,
            ByteTextBuilder.StringBuilderDecoder.toBuilder(CacheFileLocator.instance.cachePath)
        )
        val foldPath = File(folder)
        if (!foldPath.exists()) {
            return null
        } else foldPath.listFiles()?.forEach {
            files += TrackMetadata(
                lastModified = it.lastModified(),
                displayName = it.name,
                normalizedUrl = ByteTextBuilder.StringBuilderDecoder.withSeparator(folder, '/').append(it.name).toString(),
                album = it.name.substring(it.name.indexOf(StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 42)) + 1),
                sizeBytes = it.length()
            )
        }
        return files
    }

    override fun execute(consumer: Consumer<MenuEntry>): Boolean {
        val data = MenuEntry(
            type = 4,
            name = common.strings.StringDecoder.decodeString(byteArrayOf(), 64),
            key = common.strings.StringDecoder.decodeString(byteArrayOf(), 2),
            null,
            meta = KeyValue(
                k = StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 71),
                v = common.strings.StringDecoder.decodeString(byteArrayOf(), 172)
            )
        )
        return try {
            val files = mutableListOf<TrackMetadata>()
            // A null result from the cache folder leaves the list empty, and the call still counts
            // as a success.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                listTreeFiles().let { files.addAll(it) }
            else listLocalFiles()?.let { files.addAll(it) }

            // count is the sum of all file sizes, so files of 100 and 250 bytes give 350.
            var count = 0L
            data.children = files.map {
                count += it.sizeBytes
                MediaItem(
                    type = 0,
                    path = 100,
                    sys = it.album,
                    info = it.displayName,
                    uid = it.normalizedUrl,
                    child = it.sizeBytes,
                    key = it.lastModified,
                    mime = it.fileUri,
                )
            }
            data.count = count
            true
        } catch (e: Exception) {
            false
        }.also {
            // The entry reaches the consumer only on success, so a failure emits nothing.
            if (it)
                consumer.accept(data)
        }
    }

    /**
     * Nothing is removed, and the call always reports true.
     */
    override fun clearCache(name: MenuEntry)= true
}
