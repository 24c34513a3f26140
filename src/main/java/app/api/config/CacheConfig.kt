/*
 * Mutable holder of a string, two flags and optional CleanDbParams.
 */
package app.api.config

import app.api.request.data.CleanDbParams

data class CacheConfig(
    var param: String = "",
    var method: Boolean = false,
    var cleanDbParams: CleanDbParams? = null,
    var search: Boolean = false
)
