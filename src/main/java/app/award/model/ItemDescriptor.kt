package app.award.model

import com.google.gson.annotations.SerializedName as OooOoO

data class ItemDescriptor(
    @OooOoO("t") val type: Int = -1,
    @OooOoO("n") val name: String? = null,
    @OooOoO("a") val count: Int = 0,
    @OooOoO("v") val value: Int = 0,
)
