/*
 * Stores string values as one file per key, in a subdirectory of the app's files directory.
 * getEntry hands out a cached Entry for each key and creates the directory on a cache miss. put
 * and getString then lock that Entry, so a read and a write of the same key do not interleave. A
 * read of an absent file surfaces as NoSuchElementException, and each write replaces the file's
 * whole content.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import android.util.LruCache
import app.feed.list.ui.KeyValueStore
import app.text.cipher.core.util.ResourceStrings
import o0O0ooO0.oOoOo0oo.oO0O0o00
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException

class FileDiskKv(context: Context) : KeyValueStore {

    private val appContext: Context = context.applicationContext

    /**
     * Holds at most 16 Entry objects; an evicted key gets a fresh Entry on its next lookup.
     */
    private val cache = LruCache<String, Entry>(16)

    fun getEntry(key: String): Entry {
        synchronized(cache) {
            var entry: Entry? = cache.get(key)
            if (entry == null) {
                val cfgDir = File(appContext.filesDir, oO0O0o00.oo00Oo00(byteArrayOf(), 189))
                if (!cfgDir.exists()) {
                    cfgDir.mkdirs()
                }
                entry = Entry(cfgDir, key)
                cache.put(key, entry)
            }
            return entry
        }
    }

    override fun get(key: String): String {
        try {
            return getEntry(key).getString()
        } catch (error: Exception) {
            // Any failure, including a key that was never written, is reported as a missing
            // element.
            throw NoSuchElementException(ResourceStrings.decode(byteArrayOf(), 159))
        }
    }

    @Throws(IOException::class)
    override fun put(key: String, value: String) {
        getEntry(key).apply {
            synchronized(this) {
                if (!file.exists()) {
                    file.createNewFile()
                }
                file.sink().buffer().use {
                    it.writeUtf8(value)
                }
            }
        }
    }

    class Entry(
        private val dir: File,
        private val key: String
    ) {

        val file: File by lazy {
            File(dir, key)
        }

        @Synchronized
        @Throws(java.io.IOException::class)
        fun getString(): String {
            if (file.exists().not()) {
                throw java.io.IOException(oO0O0o00.oo00Oo00(byteArrayOf(), 72) + key + "]")
            }
            if (file.length() > 0) {
                file.source().buffer().use {
                    val result = it.readUtf8()
                    if (result.isNotEmpty()) {
                        return result
                    }
                }
            }
            // An empty or zero-length file reads as an empty string instead of failing.
            return ""
        }

    }

}
