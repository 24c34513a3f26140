/*
 * Groups records into a map keyed by a label taken from each record's name, with every list headed
 * by a placeholder RecordDetails built for that label. Records whose resolved URL falls under the
 * label's directory path are left out, since the placeholder already covers that path. Installed
 * packages that have no group yet then get a placeholder-only entry, named with the app label read
 * from PackageManager.
 */
package app.cleanup

import android.content.pm.PackageManager
import app.api.core.url.UrlResolver
import app.base.di.AppComponentHolder
import app.text.cipher.Base64Decoder
import app.records.model.RecordDetails
import app.storage2.FileManager
import core.text.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

object AppGrouper {
    val enabled = AtomicBoolean(true)
    val running = AtomicBoolean(false)
    val staticText = TextDecoder.decode(ByteArray(0), 11)

    /**
     * Both passes write into the same map, so a record group always wins over a package
     * placeholder for the same key, and list order follows the first record seen for each label.
     */
    fun groupByPackage(packages: List<String>, records: List<RecordDetails>): Map<String, MutableList<RecordDetails>> {
        val groups = mutableMapOf<String, MutableList<RecordDetails>>()

        for (record in records) {
            val label = labelOrEmpty(record)

            // The first record for a label creates the group, so its placeholder is always element
            // 0 and later records are appended after it.
            if (!groups.containsKey(label)) {
                // Create a new placeholder RecordDetails to represent the app folder
                val appName = labelOrEmpty(record)
                val parentRecord = RecordDetails(
                    0L,
                    appName,
                    record.title,
                    1,
                    0,
                    Base64Decoder.decodeWithKey(ByteArray(0), 143),
                    FileManager.getDirPath(appName),
                    "",
                    1
                )
                groups[label] = mutableListOf(parentRecord)
            }

            val appName = labelOrEmpty(record)
            // This uses the same label-based path as the placeholder, so the prefix check below
            // compares against that placeholder's directory.
            val appPath = FileManager.getDirPath(appName)

            // Resolve record URL
            val resolver = UrlResolver
            val url = resolver.resolveUrl(record)

            // Records whose URL starts with the app's album path (ignoring case)
            // are already covered by the placeholder record and are not added.
            if (url != null && url.startsWith(appPath, true)) {
                continue
            }

            // The group was created above for every label, so this add always finds a list.
            groups[label]?.add(record)
        }

        // Process installed packages that have no records
        for (pkg in packages) {
            // Record groups are keyed by name label, so a package is only treated as covered when
            // some record's name equals the package string.
            if (!groups.containsKey(pkg)) {
                // Get App Name from PackageManager
                val context = AppComponentHolder.baseAppComponent.context()
                // A package unknown to PackageManager gets an empty app name instead of failing
                // the whole grouping.
                val appName = try {
                    val pm = context.packageManager
                    val info = pm.getPackageInfo(pkg, 0) // 0 = no flags needed

                    info.applicationInfo.loadLabel(context.packageManager).toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }

                val placeholder = RecordDetails(
                    0L,
                    pkg,
                    appName,
                    1,
                    0,
                    Base64Decoder.decodeWithKey(ByteArray(0), 87),
                    FileManager.getDirPath(pkg),
                    "",
                    1
                )

                groups[pkg] = mutableListOf(placeholder)
            }
        }

        return groups
    }

    /**
     * Null, empty or sentinel names all map to one shared key, so records named "x", null and ""
     * form two groups: "x" and the empty key.
     */
    fun labelOrEmpty(record: RecordDetails): String {
        val name = record.name
        return if (name.isNullOrEmpty() || name == TextDecoder.decode(ByteArray(0), 59)) "" else name
    }
}
