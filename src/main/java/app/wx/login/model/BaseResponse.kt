package app.wx.login.model

import com.google.gson.annotations.SerializedName

/**
 * 基础请求结果类
 *
 */
open class BaseResponse(
    @SerializedName("errcode") private val errCode: Int? = 0,
    @SerializedName("errmsg") private val errMsg: String? = ""
)
