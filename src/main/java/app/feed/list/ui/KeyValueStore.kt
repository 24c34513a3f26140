/*
 * String key-value store contract in which get declares NoSuchElementException and put declares
 * IOException.
 */
package app.feed.list.ui

import java.io.IOException
import java.util.NoSuchElementException

interface KeyValueStore {
    @Throws(NoSuchElementException::class)
    fun get(key: String): String
    @Throws(IOException::class)
    fun put(key: String, value: String)
}
