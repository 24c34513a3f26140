package app.award.model

import oOOO00o.oOooooO0.oOO00o0.oO0O0o00.OooOoO

data class ItemDescriptor(
    @OooOoO("t") val type: Int = -1,
    @OooOoO("n") val name: String? = null,
    @OooOoO("a") val count: Int = 0,
    @OooOoO("v") val value: Int = 0,
)
