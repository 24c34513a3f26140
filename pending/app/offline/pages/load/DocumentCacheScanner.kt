/*
 * Collects the files of an offline cache folder and publishes them as one MenuEntry with a
 * MediaItem child per file. execute picks the source by platform level. On Android 11 and up it
 * walks the document tree saved in shared preferences (listTreeDocuments feeding walkTree); below
 * that it lists a folder under external storage (listCacheFiles). Both turn each file into a
 * TrackMetadata keyed by its last-modified time. Nothing is kept between calls, so every run
 * rescans storage.
 */
package app.offline.pages.load

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.core.base.di.app.holder.AppComponentHolder
import app.media.KeyValue
import app.media.MediaItem
import app.media.MenuEntry
import app.media.TrackMetadata
import app.storage2.FileManager
import app.offline.pages.base.PageTask
import app.text.builder.decode.StringBuilderDecoder
import app.text.cipher.keyed.impl.KeyedStringDecoder
import java.io.File
import lib.reactive.core.functions.Consumer
import o0O0ooO0.oOoOo0oo.oO0O0o00

class DocumentCacheScanner : PageTask() {

    // Lists the cache folder on external storage directly (used below Android 11).
    fun listCacheFiles(): List<TrackMetadata>? {
        val files: MutableList<TrackMetadata> = ArrayList<TrackMetadata>()

        val builder = StringBuilderDecoder.startBuilder(FileManager.getExternalStoragePath())
        val path = StringBuilderDecoder.decodeWithBuilder(
            byteArrayOf(), 92, builder
        )

        val file = File(path)

        // A missing folder gives null, which execute treats as no files; an existing folder whose
        // listing fails (listFiles returns null) gives an empty list instead.
        if (!file.exists()) return null

        val musicFiles = file.listFiles()

        if (musicFiles != null) {
            for (f in musicFiles) {
                // The title is the part of the name after the first occurrence of the marker
                // string; when the marker is absent, indexOf returns -1, so substring(0) keeps the
                // whole name.
                val titleIndex = f.getName().indexOf(oO0O0o00.oo00Oo00(byteArrayOf(), 176))

                val title = f.getName().substring(titleIndex + 1)

                val id = f.lastModified()
                val src = StringBuilderDecoder.withSeparator(path, '/')
                    .append(f.getName())
                    .toString()
                // durationMs receives the file's byte length, which execute later sums into the
                // entry's count.
                val durationMs = f.length()
                val album = f.getName()
                files.add(TrackMetadata(id, src, durationMs, title, album))
            }
        }

        return files
    }

    /**
     * When any step inside the try throws, including the !! checks in the tree walk, this returns
     * false without calling resultSink; otherwise the sink gets the filled root exactly once and
     * true is returned.
     */
    override fun execute(resultSink: Consumer<MenuEntry?>): Boolean {
        val root = MenuEntry(
            4,
            KeyedStringDecoder.decodeWithKey(byteArrayOf(), 230),
            oO0O0o00.oo00Oo00(byteArrayOf(), 235),
            null,
            keyValue = KeyValue(
                KeyedStringDecoder.decodeWithKey(byteArrayOf(), 149),
                KeyedStringDecoder.decodeWithKey(byteArrayOf(), 145)
            )
        )

        try {
            val all: MutableList<TrackMetadata> = ArrayList<TrackMetadata>()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                all.addAll(listTreeDocuments())
            } else {
                val files = listCacheFiles()
                if (files != null) all.addAll(files)
            }

            var totalLength: Long = 0

            val children = ArrayList<MediaItem>()
            for (meta in all) {
                children.add(
                    MediaItem(
                        kind = 0,
                        progress = 100,
                        artist = meta.artist,
                        title = meta.title,
                        id = meta.id,
                        size = meta.durationMs,
                        album = meta.album
                    )
                )

                // Sums byte lengths: two files of 3000 and 5000 bytes give a count of 8000.
                totalLength += meta.durationMs
            }
            root.count = totalLength
            root.children = children
        } catch (ex: Exception) {
            return false
        }

        resultSink.accept(root)

        return true
    }

    // Reads the persisted tree URI and walks its matching subfolders (Android 11 and up).
    fun listTreeDocuments(): MutableList<TrackMetadata> {
        val result = ArrayList<TrackMetadata>()
        // When no URI is stored, the empty default is parsed; if fromTreeUri then yields null, the
        // !! throws, and execute's catch turns that into false.
        val prefs = AppComponentHolder.baseAppComponent.getApplication().getSharedPreferences(
            KeyedStringDecoder.decodeWithKey(byteArrayOf(), 59),
            Context.MODE_PRIVATE
        )
        val uriStr = prefs.getString(
            oO0O0o00.oo00Oo00(byteArrayOf(), 98), ""
        )
        val treeUri = Uri.parse(uriStr)
        val page =
            DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.getApplication(), treeUri)!!
        val pageDoc = page.uri
        if (pageDoc != null) {
            val pageDocs = DocumentFile.fromTreeUri(
                AppComponentHolder.baseAppComponent.getApplication(), pageDoc
            )!!.listFiles()
            for (sub in pageDocs) {
                // Only direct subdirectories whose document id equals this exact concatenation are
                // walked; all other children, files included, are skipped.
                if (sub.isDirectory() && DocumentsContract.getDocumentId(sub.getUri()) ==
                    oO0O0o00.oo00Oo00(byteArrayOf(), 226) +
                    KeyedStringDecoder.decodeWithKey(byteArrayOf(), 50)
                ) {
                    val entries = sub.getUri()
                    walkTree(entries, object : Consumer<TrackMetadata> {
                        override fun accept(t: TrackMetadata) {
                            result.add(t)
                        }
                    })
                }
            }
        }

        return result
    }

    // Descends into subfolders until the folder with the expected document id is found,
    // then reports each file in it to the consumer.
    fun walkTree(treeUri: Uri, consumer: Consumer<TrackMetadata>) {
        val root =
            DocumentFile.fromTreeUri(
                AppComponentHolder.baseAppComponent.getApplication(),
                treeUri
            )!!
        val docsFiles = root.listFiles()
        for (file in docsFiles) {
            // Files sitting beside subfolders at this level are ignored; only directories are
            // examined.
            if (file.isDirectory()) {
                // A folder with the expected id ends the descent: its files are reported and its
                // own subfolders are not visited. Any other folder is searched recursively, so
                // recursion depth follows folder depth.
                if (DocumentsContract.getDocumentId(file.getUri()) ==
                    oO0O0o00.oo00Oo00(byteArrayOf(), 226) +
                    oO0O0o00.oo00Oo00(byteArrayOf(), 133)
                ) {
                    val trackDocs = DocumentFile.fromTreeUri(
                        AppComponentHolder.baseAppComponent.getApplication(), file.getUri()
                    )!!.listFiles()

                    for (doc in trackDocs) {
                        if (doc.isFile()) {
                            val fileName: String? = doc.getName()
                            val title: String = if (fileName != null) {
                                fileName.substring(
                                    fileName.indexOf(oO0O0o00.oo00Oo00(byteArrayOf(), 176)) + 1
                                )
                            } else {
                                ""
                            }

                            // Tree entries carry an empty src string and pass the document URI as
                            // the last argument, whereas listCacheFiles puts the built path into
                            // src.
                            val entry = TrackMetadata(
                                doc.lastModified(), "",
                                doc.length(), title, doc.getName()!!,
                                doc.getUri()
                            )

                            consumer.accept(entry)
                        }
                    }
                } else {
                    walkTree(file.getUri(), consumer)
                }
            }
        }
    }

    /**
     * Returns true without touching storage or the given entry.
     */
    override fun clearCache(root: MenuEntry): Boolean {
        return true
    }
}
