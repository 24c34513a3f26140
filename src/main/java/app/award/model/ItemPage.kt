package app.award.model

import com.google.gson.annotations.SerializedName as OooOoO

data class ItemPage(
    @OooOoO("aos") val startIndex: Int = 0,
    @OooOoO("acs") val count: Int = 0,
    @OooOoO("data") val items: List<ItemDescriptor>? = null,
) {
    companion object
}
