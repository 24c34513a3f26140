/*
 * Single-method contract resolving a name to one RecordKey; a lambda can implement it.
 */
package app.records.lookup

import app.records.model.RecordKey

fun interface RecordFinder {
    fun findByName(name: String): RecordKey
}
