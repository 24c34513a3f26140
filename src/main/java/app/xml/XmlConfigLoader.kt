/*
 * Loads a flat XML document of named text elements into an ordered list and a map keyed by tag
 * name. Reading entries triggers load whenever the list is still empty. load opens the subclass's
 * stream and hands the first element to parseEntries, which collects child names and texts until
 * the root closes. Both collections are then replaced together, and any failure is logged and
 * leaves the list empty.
 */
package app.xml

import android.content.Context
import app.framework.base.app.di.holder.AppComponentHolder
import app.common.support.diag.core.report.ErrorLogger
import app.text.builder.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import java.io.InputStream
import java.io.InputStreamReader
import secure.strings.ByteArrayXorDecoder

/**
 * Reads an XML document whose root element holds simple text elements. The document is
 * parsed on first access; entries are kept as a list and keyed by their tag name.
 */
abstract class XmlConfigLoader {

    abstract val rootTag: String
    abstract fun openStream(): InputStream

    data class Entry(val name: String, var text: String)

    /**
     * Reads the document from the application's assets at assetPath, using the shared context.
     */
    class AssetXmlLoader(
        val assetPath: String,
        override val rootTag: String,
    ) : XmlConfigLoader() {
        override fun openStream(): InputStream =
            context.assets.open(assetPath)
    }

    val context: Context get() = AppComponentHolder.baseAppComponent.getContext()

    /**
     * This reads only the map, so it returns "" until entries has been read and a load has
     * succeeded; unknown names also give "".
     */
    fun getText(name: String): String = entriesByName[name]?.text ?: ""

    /**
     * When tag names repeat, the later entry replaces the earlier one here, while entries keeps
     * both.
     */
    val entriesByName = HashMap<String, Entry>(16)

    var entries: List<Entry> = mutableListOf<Entry>()
        get() {
            // An empty list, whether from a failure or from a document with no child elements,
            // makes every later read try to load again.
            if (field.isEmpty()) {
                try {
                    load()
                } catch (e: Exception) {
                    ErrorLogger.logError(
                        e,
                        StringBuilderDecoder.appendAndBuild(
                            byteArrayOf(), 128,
                            StringBuilder()
                                .append(ByteArrayXorDecoder.decryptToString(byteArrayOf(), 125))
                                .append(rootTag)
                        )
                    )
                }
            }
            return field
        }
        private set

    fun load() {
        val factory = org.xmlpull.v1.XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setFeature(Base64Decoder.decodeWithKey(byteArrayOf(), 106), false)
        openStream().use { stream ->
            InputStreamReader(stream, ByteArrayXorDecoder.decryptToString(byteArrayOf(), 248)).use { reader ->
                parser.setInput(reader)
                // Stops on the first element; parseEntries requires it to be rootTag and throws
                // otherwise.
                while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) { /* skip prolog */ }
                val parsed = parseEntries(parser)
                // Locking on this replaces the list and the map as one step, so readers never see
                // them disagree.
                synchronized(this) {
                    this.entries = parsed
                    entriesByName.clear()
                    parsed.forEach { entriesByName[it.name] = it }
                }
            }
        }
    }

    fun parseEntries(parser: org.xmlpull.v1.XmlPullParser): List<Entry> {
        parser.require(org.xmlpull.v1.XmlPullParser.START_TAG, null, rootTag)
        val out = mutableListOf<Entry>()
        var current: Entry? = null
        // The loop ends only at the end tag named rootTag; other end tags are handled in the body.
        while (parser.next() != org.xmlpull.v1.XmlPullParser.END_TAG ||
               parser.name != rootTag) {
            when (parser.eventType) {
                org.xmlpull.v1.XmlPullParser.START_TAG -> {
                    if (current != null) skipRemainder(parser)
                    current = Entry(parser.name, "")
                }
                org.xmlpull.v1.XmlPullParser.END_TAG -> {
                    // An entry is recorded when its element closes, and one with no text keeps "".
                    if (current != null) out.add(current)
                    current = null
                }
                // Only the last text event before the end tag is kept.
                org.xmlpull.v1.XmlPullParser.TEXT    -> if (current != null) current.text = parser.text.orEmpty()
            }
        }
        return out
    }

    private fun skipRemainder(parser: org.xmlpull.v1.XmlPullParser) {
        check(parser.eventType == org.xmlpull.v1.XmlPullParser.START_TAG)
        // Counts nesting so the parser stops on the end tag that matches the starting element.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                org.xmlpull.v1.XmlPullParser.END_TAG   -> depth--
                org.xmlpull.v1.XmlPullParser.START_TAG -> depth++
            }
        }
    }

    companion object
}
