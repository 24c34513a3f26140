/*
 * Builds one menu folder from files found on device storage and hands it to the caller's callback.
 * A local walker starts at a folder under the storage root, enters each subfolder whose name fully
 * matches a pattern, then enters one child folder with a fixed name and passes each plain file
 * there to a filter. Files that pass the prefix or suffix test are collected into a list. That
 * list is then turned into media items, which are attached to the folder before the callback runs
 * once.
 */
package app.offline.pages.load

import app.common.strings.helper.core.StringConcat
import app.common.text.cipher.core.TextCipher
import app.offline.gallery.model.GalleryMediaItem
import app.offline.pages.media.Flist
import app.media.KeyValue
import app.offline.pages.media.MediaItem
import app.media.MenuEntry
import app.offline.pages.base.PageTask
import app.offline.pages.storage.paths.StoragePaths
import java.io.File
import protect.strings.StringDecryptor
import shared.util.func.callbacks.Consumer

class FileScanner : PageTask() {

    /**
     * Everything runs synchronously. The walk, the conversion and the single callback all finish
     * before true is returned, and true is returned even when no file is found.
     */
    override fun execute(findFolderCallBack: Consumer<MenuEntry>): Boolean {
        // children starts as null and is replaced only after the scan, so the folder is complete
        // when it reaches the callback.
        val folder = MenuEntry(
            type = 3,
            id = StringDecryptor.decrypt(byteArrayOf(), 64),
            name = TextCipher.decode(byteArrayOf(), 233),
            icon = KeyValue(
                TextCipher.decode(byteArrayOf(), 103),
                TextCipher.decode(byteArrayOf(), 160)
                ),
            children = null
            )
        val flist = ArrayList<Flist>()

        // Only three fixed levels are visited (root, matching subfolders, named child folder), and
        // files in deeper folders are never reached.
        fun fileWalk(d: String, regex: String, findFile: (File) -> Unit) {
            val file = File(d)
            // null when the root folder does not exist
            val dire: ArrayList<String>? = if (file.exists()) {
                val f = ArrayList<String>()
                // listFiles can return null, for example on an I/O error, so an unlistable root
                // gives an empty list rather than null.
                file.listFiles()?.let { files ->
                    for (ff in files) {
                        // matches needs the whole name to fit the pattern: a pattern "a.*" accepts
                        // "abc" but not "xabc".
                        if (ff.name.matches(regex.toRegex()) && ff.exists() && ff.isDirectory) {
                            f.add("$d/${ff.name}")
                        }
                    }
                }
                f
            } else {
                null
            }

            dire?.let { files ->
                for (path in files) {
                    File(path).let { file ->
                        if (file.exists() && file.canRead() && file.isDirectory) {
                            file.listFiles()?.let { childFiles ->
                                for (ff in childFiles) {
                                    if (ff.isDirectory ) {
                                        // Only a child folder with exactly this name is opened,
                                        // and its own subfolders are skipped by the isFile test
                                        // below.
                                        if(ff.name == StringDecryptor.decrypt(byteArrayOf(), 160)){
                                            ff.listFiles()?.let { files ->
                                                for(i in files) {
                                                    if (i.isFile) {
                                                        findFile(i)
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }

                        }

                    }
                }

            }
        }

        val rootDir = StringConcat.appendDecoded(byteArrayOf(), 147, StringConcat.startBuilder(StoragePaths.rootPath()))
        fileWalk(rootDir, TextCipher.decode(byteArrayOf(), 191)) { file ->
            // keep only files with one of the accepted prefixes or suffixes
            if (file.absolutePath.startsWith(TextCipher.decode(byteArrayOf(), 16)) ||
                file.absolutePath.startsWith(StringDecryptor.decrypt(byteArrayOf(), 158)) ||
                file.absolutePath.endsWith(TextCipher.decode(byteArrayOf(), 12)) ||
                file.absolutePath.endsWith(StringDecryptor.decrypt(byteArrayOf(), 95)) ||
                file.absolutePath.endsWith(StringDecryptor.decrypt(byteArrayOf(), 107)) ||
                file.absolutePath.endsWith(TextCipher.decode(byteArrayOf(), 89)) ||
                file.absolutePath.endsWith(StringDecryptor.decrypt(byteArrayOf(), 138))
            ) {
                // The loop below reads these values back through Flist's id, duration and title.
                flist.add(Flist(file.lastModified(), file.absolutePath, file.length()))
            }
        }

        val children = ArrayList<MediaItem>()
        var duration = 0L
        // Each collected file becomes one item. Its gallery id is drawn at random from 1 to
        // Long.MAX_VALUE, so the same file gets a different id on each scan.
        for (f in flist) {
            children.add(
                MediaItem(
                    position = 0,
                    type = 3,
                    category = TextCipher.decode(byteArrayOf(), 115),
                    subtitle = StringDecryptor.decrypt(byteArrayOf(), 124),
                    id = f.id,
                    duration = f.duration,
                    title = f.title,
                    galleryItem = GalleryMediaItem(
                        id = (1..Long.MAX_VALUE).random(),
                        displayName = f.title,
                        mimeType = StringDecryptor.decrypt(byteArrayOf(), 152)
                    )
                )
            )
            // This keeps a running sum of the items' duration values: 3 and 5 give 8.
            duration += f.duration

        }

        // count receives that sum, not the number of items.
        folder.count = duration
        folder.children = children
        findFolderCallBack.accept(folder)

        return true
    }

    /**
     * The scan keeps no state between runs, so this reports success for any entry without doing
     * any work.
     */
    override fun clearCache(menuEntry: MenuEntry): Boolean {
        return true
    }

}
