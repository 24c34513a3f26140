/*
 * Gson maps a response into an error code, a message and a nested ConfigData payload. Every field
 * is nullable, so a key missing from the JSON leaves null instead of failing.
 */
package com.mc.cpyr.lib_common.http.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DrawConfigBean(
    @SerializedName("errmsg")
    val errmsg: String?,
    @SerializedName("error")
    val error: Int?,
    @SerializedName("data") val data: ConfigData?) : Serializable {
    /**
     * The lists are typed as Any, so Gson fills them with generic maps and values, not with a
     * dedicated class.
     */
    data class ConfigData(
        @SerializedName("timestamp") var timestamp: String?,
        @SerializedName("loginDays") var loginDays: Int?,
        @SerializedName("descriptionUrl") var descriptionUrl: String?,
        @SerializedName("withdrawActivity") var withdrawActivity: ArrayList<Any>?,
        @SerializedName("withdrawHistory") var withdrawHistory: ArrayList<Any>?,
        @SerializedName("sign") var sign: String?,
    )
}
