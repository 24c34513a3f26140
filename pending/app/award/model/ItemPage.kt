package app.award.model

import oOOO00o.oOooooO0.oOO00o0.oO0O0o00.OooOoO

data class ItemPage(
    @OooOoO("aos") val startIndex: Int = 0,
    @OooOoO("acs") val count: Int = 0,
    @OooOoO("data") val items: List<ItemDescriptor>? = null,
) {
    companion object
}
