/*
 * Gson-mapped page of item entries that carries a start index, a count and an optional item list.
 */
package app.award.model

import com.google.gson.annotations.SerializedName

data class ItemPage(
    @SerializedName("aos") val startIndex: Int = 0,
    @SerializedName("acs") val count: Int = 0,
    @SerializedName("data") val items: List<ItemDescriptor>? = null,
) {
    companion object
}
