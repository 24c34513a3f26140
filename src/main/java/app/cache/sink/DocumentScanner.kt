/*
 * loadStats walks each package's records, turns every record's resolved path into a document id
 * under the granted tree, sums sizes through documentSize's recursive queries, and reports one
 * MenuEntry per package to the callback on the calling thread. BaseScanner's flags gate the walk:
 * a pending skip consumes itself, and clearing active stops the loop before the next package.
 */
package app.cache.sink

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import app.api.core.url.UrlResolver
import app.base.di.AppComponentHolder
import app.media.MediaItem
import app.media.MenuEntry
import app.records.model.RecordDetails
import io.reactivex.rxjava3.functions.Consumer

/**
 * The apps' folder sizes from Android 11 on, where other apps' folders are read through the document tree that the
 * user granted (see `app.wallpaper.util.checkPermissionOrNavigate`): each record's folder is a document below the
 * tree's root; without a grant nothing is reported.
 */
class DocumentScanner : BaseScanner() {

    override fun loadStats(infoList: Map<String, List<RecordDetails>>, param: Int, callback: Consumer<MenuEntry>) {
        // getAndSet also clears the flag, so one set skips exactly one scan.
        if (skipNextScan.getAndSet(false)) return
        active.set(true)

        val context = AppComponentHolder.baseAppComponent.context()
        val resolver = context.contentResolver
        // Takes the first persisted read grant; with none, active is reset and the callback never
        // fires.
        val tree = resolver.persistedUriPermissions.firstOrNull { it.isReadPermission }?.uri ?: run {
            active.set(false)
            return
        }
        val rootId = DocumentsContract.getTreeDocumentId(tree)

        for ((key, list) in infoList) {
            // Checked only between packages: clearing active mid-package lets that package finish
            // its queries and report, then the loop returns.
            if (!active.get()) return

            val resultList = mutableListOf<MediaItem>()
            var totalSize = 0L
            var name = ""
            for (item in list) {
                // The entry's label is the first non-null, non-empty title among the package's
                // records.
                if (name.isEmpty()) name = item.title ?: ""
                val filename = UrlResolver.resolveUrl(item)
                if (filename.isNullOrEmpty()) continue
                // trim strips slashes at both ends: rootId "R" and filename "/x/cache/" give
                // "R/x/cache".
                val documentId = rootId + "/" + filename.trim('/')
                val size = documentSize(tree, documentId)
                // Missing, empty or unreadable folders give 0 and add no child, so a package can
                // still be reported with no children and count 0.
                if (size > 0) {
                    totalSize += size
                    val uri = DocumentsContract.buildDocumentUriUsingTree(tree, documentId)
                    resultList.add(buildResult(key, item, filename, size, param, uri))
                }
            }

            var icon: Drawable? = null
            try {
                val pm = context.packageManager
                // A null applicationInfo leaves icon null, the same as a package that is not
                // installed.
                icon = pm.getPackageInfo(key, 0).applicationInfo?.loadIcon(pm)
            } catch (e: PackageManager.NameNotFoundException) {
                // not installed: no icon
            }

            callback.accept(
                MenuEntry(label = name, hint = key, icon = icon, count = totalSize, children = resultList, rank = param)
            )
        }
        // Reached only after every package was handled; the early returns above leave the flag as
        // they found it.
        active.set(false)
    }

    /** The size of a document: a file's length, or the sum over a folder's children; 0 when it is not there. */
    private fun documentSize(tree: Uri, documentId: String): Long {
        val resolver = AppComponentHolder.baseAppComponent.context().contentResolver
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_SIZE
        )
        // Any exception from the query counts as size 0 instead of ending the whole scan.
        val self = try {
            resolver.query(DocumentsContract.buildDocumentUriUsingTree(tree, documentId), columns, null, null, null)
        } catch (e: Exception) {
            null
        } ?: return 0L
        val isFolder = self.use { cursor ->
            if (!cursor.moveToFirst()) return 0L
            // Columns follow the order of the columns array: 1 is the MIME type, 2 the size;
            // anything not a folder returns its own size here.
            if (cursor.getString(1) != DocumentsContract.Document.MIME_TYPE_DIR) return cursor.getLong(2)
            true
        }
        if (!isFolder) return 0L
        var size = 0L
        val children = try {
            resolver.query(DocumentsContract.buildChildDocumentsUriUsingTree(tree, documentId), columns, null, null, null)
        } catch (e: Exception) {
            null
        } ?: return 0L
        children.use { cursor ->
            while (cursor.moveToNext()) {
                // Subfolders recurse by their document id from column 0, so files at every depth
                // are summed.
                size += if (cursor.getString(1) == DocumentsContract.Document.MIME_TYPE_DIR) {
                    documentSize(tree, cursor.getString(0))
                } else {
                    cursor.getLong(2)
                }
            }
        }
        return size
    }
}
