/*
 * Mutable report settings with defaults, carrying a list of slots described by range, level and
 * selection.
 */
package app.wx.model

data class ReportConfig(var enabled: Boolean = true, var intervalSec: Int = 30, var batchSize: Int = 30, var timestamp: Long = System.currentTimeMillis(), var items: List<Slot>) {
    data class Slot(var start: Int, var end: Int, var level: Int, var selected: Boolean)
}
