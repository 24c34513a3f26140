/*
 * Mutable holder of a title, a value and a count, defaulting to zero.
 */
package app.api.request.data

data class CleanDbParams(
    var title: String? = null,
    var value: String? = null,
    var count: Int = 0
)
