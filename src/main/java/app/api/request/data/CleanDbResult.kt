/*
 * Response body for cleanDb; Gson fills fields, missing ones keep defaults.
 */
package app.api.request.data

data class CleanDbResult(
    var ver: Int = 0,
    var ip: String? = null,
    var country: String? = null,
    var code: Long = 0L
)
