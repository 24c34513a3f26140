package app.storage.core.data.record

/** A stored config record: named text values. */
class DocumentRecord(private val values: Map<String, String>) {

    fun getString(key: String, defaultValue: String): String = values[key] ?: defaultValue
}
