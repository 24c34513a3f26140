/*
 * Contract for fetching RecordDetails lists by ids, by names, or all at once.
 */
package app.records.lookup

import app.records.model.RecordDetails

interface RecordStore {
    fun findByIds(ids: List<String>): List<RecordDetails>
    fun findAll(): List<RecordDetails>
    fun findByNames(names: List<String>): List<RecordDetails>
}
