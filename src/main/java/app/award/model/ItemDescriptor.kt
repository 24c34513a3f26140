/*
 * Gson maps the short JSON keys onto one item's type, name, count and value, and uses defaults
 * when a key is absent.
 */
package app.award.model

import com.google.gson.annotations.SerializedName

data class ItemDescriptor(
    @SerializedName("t") val type: Int = -1,
    @SerializedName("n") val name: String? = null,
    @SerializedName("a") val count: Int = 0,
    @SerializedName("v") val value: Int = 0,
)
