/*
 * Gson-mapped response envelope with a status, a message, a numeric code and an optional typed
 * payload; outside code can read these properties but cannot assign them.
 */
package app.auth.session

import com.google.gson.annotations.SerializedName

/**
 * API 响应结果实体
 */
class ApiResponse<T> {
    /** 响应状态 */
    @SerializedName("status")
    var status: String = ""
        private set

    /** 响应消息 */
    @SerializedName("message")
    var message: String = ""
        private set

    /** 响应结果码 */
    @SerializedName("code")
    var code: Int = 0
        private set

    /** 响应数据 */
    @SerializedName("data")
    var data: T? = null
        private set
}
