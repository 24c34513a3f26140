/*
 * Describes a flow as a source, a style, optional sense parameters and an ordered list of path
 * entries, each holding a path name and optionally an ad name. Every query first calls parser,
 * which lazily fills a name-to-item map, an ordered name list and a composite flow key, all
 * transient. Step lookups go through the ordered list, then the map. Equality and hashing rest
 * only on the flow key.
 */
package com.tz.gg.appproxy.config.bean

import guard.text.StringDecoder
import java.io.Serializable
import kotlin.jvm.Transient
import shield.text.builder.core.StringBuilderDecoder
import shield.text.codec.core.impl.TextDecoder

class FlowPath(
    val from: String,

    val style: String,

    val paths: List<String>,

    val senseParams: String = ""
) : Serializable {

    /**
     * Pair parsed from one path entry; equality and hash combine both names.
     */
    class PathItem(
        val pathName: String,
        val adName: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PathItem) return false
            return pathName == other.pathName && adName == other.adName
        }

        override fun hashCode(): Int {
            var result = pathName.hashCode()
            result = 31 * result + adName.hashCode()
            return result
        }

        override fun toString(): String {
            val s = StringBuilder()
            s.append(TextDecoder.decode(byteArrayOf(), 32))
                .append(pathName)
                .append(StringDecoder.decode(byteArrayOf(), 104)).append(adName)
            return StringBuilderDecoder.decodeAppend(byteArrayOf(-46), 251, s)
        }
    }

    @Transient
    private var pathNames = ArrayList<String>()

    @Transient
    private var pathHash: Map<String, PathItem> = emptyMap()

    @Transient
    private var cachedFlowKey = ""

    /**
     * The map is filled only while it is empty and the key only while it is empty, so with an
     * empty paths list no entries are parsed.
     */
    private fun parser() {

        if (paths.isNotEmpty() && pathHash.isNullOrEmpty()) {

            val hashMap = HashMap<String, PathItem>()
            pathNames = ArrayList()
            for (path in paths) {
                // an entry is a path name, optionally followed by its ad name
                val uname = if (!path.isNullOrEmpty()) {
                    // Segments after the second are dropped, and an entry without the separator
                    // gets an empty ad name.
                    val split = path.split(StringDecoder.decode(byteArrayOf(), 60))
                    when {
                        split.isEmpty() ->
                            PathItem("", "")
                        split.size == 1 ->
                            PathItem(split[0], "")
                        split.size > 1 ->
                            PathItem(split[0], split[1])
                        else ->
                            PathItem("", "")
                    }

                } else {
                    PathItem("", "")
                }
                // For duplicate path names the map keeps the last entry's ad name, while the list
                // keeps every occurrence, so step numbers still follow list positions.
                hashMap[uname.pathName] = uname
                pathNames.add(uname.pathName)
            }

            pathHash = hashMap
        }

        if (cachedFlowKey.isNullOrEmpty()) {
            // Blank sense params become an empty segment but keep their slot in the key.
            val trim = senseParams.trim()
            val sense = if (trim.isEmpty()) "" else trim
            // Raw entries go into the key, so the same path with a different ad name gives a
            // different key.
            cachedFlowKey = paths.joinToString(StringDecoder.decode(byteArrayOf(), 41)) { it }
            // from, style and sense params first, then all paths
            cachedFlowKey = arrayOf(from, style, sense).joinToString(TextDecoder.decode(byteArrayOf(), 133)) { it } + "/" + cachedFlowKey
        }
    }

    val flowKey: String
        get() {
            parser()
            return cachedFlowKey
        }

    fun containsStep(step: Int): Boolean = containsPath(getStepPath(step))

    /**
     * Empty names, such as those from blank entries, are rejected before the lookup.
     */
    fun containsPath(param: String): Boolean {
        parser()
        if (param.isEmpty()) {
            return false
        }
        return pathHash.containsKey(param)
    }

    /**
     * Steps count from 1: step 1 reads index 0, and step 0 or any step past the list gives an
     * empty string, which containsStep reports as absent.
     */
    fun getStepPath(step: Int) = run {
        parser()
        val idx = step - 1
        if (idx >= 0 && idx < pathNames.size) {
            val param = pathNames[idx]
            return@run param
        } else {
            return@run ""
        }
    }

    /**
     * Empty for an empty or unknown path and for an entry listed without an ad name.
     */
    fun getPathAdName(path: String) = run {
        parser()
        if (path.isEmpty()) {
            return@run ""
        }
        val item = pathHash[path]
        item?.adName ?: ""
    }

    fun getStepAdName(step: Int) = run {
        val stepPath = getStepPath(step)
        getPathAdName(stepPath)
    }

    val param: Map<String, String> get() = run {
        hashMapOf(TextDecoder.decode(byteArrayOf(), 214) to flowKey)
    }

    /**
     * Equal when the flow keys match, meaning same from, style, trimmed sense params and identical
     * entries in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FlowPath

        parser()
        other.parser()

        if (flowKey != other.flowKey) return false
        return true
    }

    override fun hashCode(): Int {
        parser()
        return flowKey.hashCode() * 31
    }
}
